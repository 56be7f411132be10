/*
 * Fills ProductCategoriesListFragment's view fields by looking up each layout id in a root view,
 * and clears them all in unbind. The held target shows whether binding is still active, so a
 * second unbind fails.
 */
package com.alrinia.ui.fragment.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomCircleImageView;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

public class ProductCategoriesListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which reads and clears it in one step.
   */
  private ProductCategoriesListFragment target;

  public ProductCategoriesListFragment_ViewBinding(ProductCategoriesListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if source has no view with that id
    // or the view is of another class.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'mRecyclerView'", RecyclerView.class);
    target.mProductRangeName = Utils.findRequiredViewAsType(source, R.id.range_name, "field 'mProductRangeName'", CustomTextView.class);
    target.mProductRangeIcon = Utils.findRequiredViewAsType(source, R.id.iv_fab, "field 'mProductRangeIcon'", CustomCircleImageView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.cover_photo, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.iv_product_background, "field 'mBackground'", ImageView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLinearLayout'", LinearLayout.class);
    // Looked up as a plain View, so any view type with this id is accepted.
    target.mWhiteView = Utils.findRequiredView(source, R.id.empty_container, "field 'mWhiteView'");
    target.mSubContainer = Utils.findRequiredViewAsType(source, R.id.rl_sub_container, "field 'mSubContainer'", LinearLayout.class);
    target.mSearchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'mSearchRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductCategoriesListFragment target = this.target;
    // Reports a double unbind by throwing, not by ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no view references, and any later access to these fields sees
    // null.
    target.mToolBar = null;
    target.mRecyclerView = null;
    target.mProductRangeName = null;
    target.mProductRangeIcon = null;
    target.mRelativeLayout = null;
    target.mBackground = null;
    target.mLinearLayout = null;
    target.mWhiteView = null;
    target.mSubContainer = null;
    target.mSearchRecycler = null;
  }
}
