/*
 * Fills ProductCategoriesFragment's view fields by looking up each layout id in the given root
 * view, and sets them back to null in unbind. A target is held from construction until unbind, and
 * unbind can run only once.
 */
package com.alrinia.ui.fragment.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;
import com.alrinia.ui.view.scroller.CustomHorizontalRecycler;

public class ProductCategoriesFragment_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: non-null until unbind clears it.
   */
  private ProductCategoriesFragment target;

  public ProductCategoriesFragment_ViewBinding(ProductCategoriesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from source or the view has the wrong class.
    target.mCustomHorizontalRecycler = Utils.findRequiredViewAsType(source, R.id.chr_products, "field 'mCustomHorizontalRecycler'", CustomHorizontalRecycler.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
    target.mRelativeLayoutContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'mRelativeLayoutContainer'", RelativeLayout.class);
    target.mCustomTextViewCategory = Utils.findRequiredViewAsType(source, R.id.tv_product_category, "field 'mCustomTextViewCategory'", CustomTextView.class);
    target.mCustomTextViewSCategory = Utils.findRequiredViewAsType(source, R.id.tv_product_s_category, "field 'mCustomTextViewSCategory'", CustomTextView.class);
    target.mCustomTextViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mCustomTextViewProductName'", CustomTextView.class);
    target.mCustomTextViewProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'mCustomTextViewProductDesc'", CustomTextView.class);
    // mWhiteView is typed as a plain View, so only its presence is checked, not its class.
    target.mWhiteView = Utils.findRequiredView(source, R.id.empty_container, "field 'mWhiteView'");
    target.mSubContainer = Utils.findRequiredViewAsType(source, R.id.rl_sub_container, "field 'mSubContainer'", LinearLayout.class);
    target.mSearchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'mSearchRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductCategoriesFragment target = this.target;
    // A second unbind, or one after the target is cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the fragment's references to the views, so view fields must not
    // be used after unbind.
    target.mCustomHorizontalRecycler = null;
    target.mToolBar = null;
    target.mRelativeLayoutContainer = null;
    target.mCustomTextViewCategory = null;
    target.mCustomTextViewSCategory = null;
    target.mCustomTextViewProductName = null;
    target.mCustomTextViewProductDesc = null;
    target.mWhiteView = null;
    target.mSubContainer = null;
    target.mSearchRecycler = null;
  }
}
