/*
 * Looks up the categories text view and its container layout by id and stores them in a
 * ProductCategoriesHolder; unbind clears both.
 */
package com.alrinia.adapter.holder.product;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class ProductCategoriesHolder_ViewBinding implements Unbinder {
  private ProductCategoriesHolder target;

  public ProductCategoriesHolder_ViewBinding(ProductCategoriesHolder target, View source) {
    this.target = target;

    target.mProductCategories = Utils.findRequiredViewAsType(source, R.id.tv_categories, "field 'mProductCategories'", CustomTextView.class);
    // The container must be a LinearLayout, as the field type demands, or construction throws.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductCategoriesHolder target = this.target;
    // Reached only when unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductCategories = null;
    target.mContainer = null;
  }
}
