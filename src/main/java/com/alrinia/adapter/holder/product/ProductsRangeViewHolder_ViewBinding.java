/*
 * Gives a ProductsRangeViewHolder its two title text views and circular image from the row layout,
 * and unbind drops all three references.
 */
package com.alrinia.adapter.holder.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomCircleImageView;

public class ProductsRangeViewHolder_ViewBinding implements Unbinder {
  private ProductsRangeViewHolder target;

  public ProductsRangeViewHolder_ViewBinding(ProductsRangeViewHolder target, View source) {
    this.target = target;

    // Both title views are required even though the holder shows only one at a time; the hidden
    // one must still exist in the layout.
    target.mTvNoName = Utils.findRequiredViewAsType(source, R.id.tv_libs_name_no_product, "field 'mTvNoName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_libs_name_product, "field 'mTvName'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.civ_product_image, "field 'mImageView'", CustomCircleImageView.class);
  }

  @Override
  public void unbind() {
    ProductsRangeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, target stays null, so unbind works only once.
    this.target = null;

    target.mTvNoName = null;
    target.mTvName = null;
    target.mImageView = null;
  }
}
