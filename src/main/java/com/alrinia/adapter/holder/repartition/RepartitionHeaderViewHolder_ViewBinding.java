/*
 * Finds the header's points text view by id and assigns it to the RepartitionHeaderViewHolder.
 * unbind nulls that field again.
 */
package com.alrinia.adapter.holder.repartition;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class RepartitionHeaderViewHolder_ViewBinding implements Unbinder {
  private RepartitionHeaderViewHolder target;

  public RepartitionHeaderViewHolder_ViewBinding(RepartitionHeaderViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not a CustomTextView.
    target.mCustomTextViewPoints = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mCustomTextViewPoints'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    RepartitionHeaderViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomTextViewPoints = null;
  }
}
