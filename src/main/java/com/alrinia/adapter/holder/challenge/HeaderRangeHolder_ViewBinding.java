/*
 * Binds five text views from an inflated row to the fields of a HeaderRangeHolder, and later
 * clears them. The constructor looks up each view by id. unbind nulls the same fields and may run
 * only once for each binding.
 */
package com.alrinia.adapter.holder.challenge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class HeaderRangeHolder_ViewBinding implements Unbinder {

  private HeaderRangeHolder target;

  public HeaderRangeHolder_ViewBinding(HeaderRangeHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a CustomTextView; the
    // quoted field name only labels that error.
    target.mErrorMessage = Utils
        .findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mErrorMessage'",
            CustomTextView.class);
    target.mDate = Utils
        .findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", CustomTextView.class);
    target.mThresholdMax = Utils.findRequiredViewAsType(source, R.id.tv_max_gain, "field 'mThresholdMax'", CustomTextView.class);
    target.mMinUnits = Utils.findRequiredViewAsType(source, R.id.tv_min_units, "field 'mMinUnits'",
        CustomTextView.class);
    target.mEvolutionText = Utils
        .findRequiredViewAsType(source, R.id.tv_evolution, "field 'mEvolutionText'",
            CustomTextView.class);
  }

  @Override
  public void unbind() {
    HeaderRangeHolder target = this.target;
    // The first unbind nulls target, so a second call lands here and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mErrorMessage = null;
    target.mDate = null;
    target.mThresholdMax = null;
    target.mMinUnits = null;
    target.mEvolutionText = null;
  }
}
