/*
 * Connects ProductsFragment's fields to views in the inflated layout and makes a tap on the header
 * call showLink; unbind clears all of this. Every lookup is a required one, so a missing id or
 * wrong view type fails as soon as the binding is built. The header view is also kept here, so
 * unbind can detach its listener after the fragment's fields are nulled.
 */
package com.alrinia.ui.fragment.product;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomToolBar;

public class ProductsFragment_ViewBinding implements Unbinder {
  private ProductsFragment target;

  /**
   * Same view as target.mHeaderView, kept so unbind can still reach it after nulling the
   * fragment's field.
   */
  private View headerView;

  public ProductsFragment_ViewBinding(final ProductsFragment target, View source) {
    this.target = target;

    target.mProductRangeRecycler = Utils.findRequiredViewAsType(source, R.id.product_range_recycler, "field 'mProductRangeRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.header_layout, "field 'mHeaderView' and method 'showLink'");
    target.mHeaderView = view;
    headerView = view;
    // A debouncing listener drops clicks that arrive before the previous one is handled, so a
    // quick double tap opens the link once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showLink(clickedView);
      }
    });
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
    target.mWhiteView = Utils.findRequiredView(source, R.id.empty_container, "field 'mWhiteView'");
    target.mSubContainer = Utils.findRequiredViewAsType(source, R.id.rl_sub_container, "field 'mSubContainer'", RelativeLayout.class);
    target.mSearchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'mSearchRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductsFragment target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductRangeRecycler = null;
    target.mHeaderView = null;
    target.mToolBar = null;
    target.mWhiteView = null;
    target.mSubContainer = null;
    target.mSearchRecycler = null;

    // Removing the listener stops the header view from holding a reference to the fragment through
    // its click callback.
    headerView.setOnClickListener(null);
    headerView = null;
  }
}
