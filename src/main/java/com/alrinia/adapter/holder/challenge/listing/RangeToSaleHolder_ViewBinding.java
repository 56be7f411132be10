/*
 * Wires RangeToSaleHolder's title and inner list fields to views found by id under source, and
 * clears them on unbind. Unbinding twice throws, because the target reference is dropped the first
 * time.
 */
package com.alrinia.adapter.holder.challenge.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class RangeToSaleHolder_ViewBinding implements Unbinder {
  private RangeToSaleHolder target;

  public RangeToSaleHolder_ViewBinding(RangeToSaleHolder target, View source) {
    this.target = target;

    // Throws at construction if the layout lacks this id or the view is not the expected type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", CustomTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first and the holder's views still cleared
    // afterwards.
    RangeToSaleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
  }
}
