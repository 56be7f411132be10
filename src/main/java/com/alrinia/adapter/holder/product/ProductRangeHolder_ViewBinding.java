/*
 * Binds a ProductRangeHolder's circular image, title text and RelativeLayout container by id, then
 * releases them in unbind.
 */
package com.alrinia.adapter.holder.product;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomCircleImageView;
import com.alrinia.ui.view.CustomTextView;

public class ProductRangeHolder_ViewBinding implements Unbinder {
  private ProductRangeHolder target;

  public ProductRangeHolder_ViewBinding(ProductRangeHolder target, View source) {
    this.target = target;

    // Each view must exist under source with the class its field declares, for example the image
    // must be a CustomCircleImageView, or an exception ends construction.
    target.mProductRangeImage = Utils.findRequiredViewAsType(source, R.id.product_range_image, "field 'mProductRangeImage'", CustomCircleImageView.class);
    target.mProductRangeName = Utils.findRequiredViewAsType(source, R.id.product_range_title, "field 'mProductRangeName'", CustomTextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductRangeHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductRangeImage = null;
    target.mProductRangeName = null;
    target.mRelativeLayout = null;
  }
}
