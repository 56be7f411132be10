/*
 * Sets the single text field of a ProductDetailsItemsViewHolder from its layout and clears it on
 * unbind.
 */
package com.alrinia.adapter.holder.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class ProductDetailsItemsViewHolder_ViewBinding implements Unbinder {
  private ProductDetailsItemsViewHolder target;

  public ProductDetailsItemsViewHolder_ViewBinding(ProductDetailsItemsViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a CustomTextView.
    target.mTextViewItem = Utils.findRequiredViewAsType(source, R.id.tv_product_item, "field 'mTextViewItem'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsItemsViewHolder target = this.target;
    // Blocks a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewItem = null;
  }
}
