package com.alrinia.adapter.holder.challenge.listing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class ProductToSaleHolder_ViewBinding implements Unbinder {
  private ProductToSaleHolder target;

  public ProductToSaleHolder_ViewBinding(ProductToSaleHolder target, View source) {
    this.target = target;

    // The name is required. A missing view or a view of the wrong type throws here, naming the
    // field.
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ProductToSaleHolder target = this.target;
    // Unbinding twice throws because target is nulled before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
