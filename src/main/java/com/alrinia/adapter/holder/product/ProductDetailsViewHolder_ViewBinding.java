/*
 * Assigns the product image view found by id to a ProductDetailsViewHolder and nulls it on unbind,
 * which may run once.
 */
package com.alrinia.adapter.holder.product;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;

public class ProductDetailsViewHolder_ViewBinding implements Unbinder {
  private ProductDetailsViewHolder target;

  public ProductDetailsViewHolder_ViewBinding(ProductDetailsViewHolder target, View source) {
    this.target = target;

    // A layout missing this ImageView makes construction throw.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsViewHolder target = this.target;
    // target is null here only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
