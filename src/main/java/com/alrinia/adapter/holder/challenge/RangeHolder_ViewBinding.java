/*
 * Finds the title label and the product RecyclerView in a range row, stores them in a RangeHolder,
 * and clears both on unbind.
 */
package com.alrinia.adapter.holder.challenge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class RangeHolder_ViewBinding implements Unbinder {

  private RangeHolder target;

  public RangeHolder_ViewBinding(RangeHolder target, View source) {
    this.target = target;

    target.mTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", CustomTextView.class);
    // RangeHolder sets a layout manager on this view in its constructor, so it must be present.
    target.mRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.rv_products, "field 'mRecyclerView'",
            RecyclerView.class);
  }

  @Override
  public void unbind() {
    RangeHolder target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
  }
}
