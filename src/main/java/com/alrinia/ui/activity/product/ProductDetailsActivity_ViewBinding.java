/*
 * Binds ProductDetailsActivity's annotated view fields to views found by id, and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks each id up under the given root and casts it, so a missing or wrongly typed
 * view fails at construction with a message naming the field. unbind nulls every field it set and
 * works once only.
 */
package com.alrinia.ui.activity.product;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; its null value afterward marks the bindings as cleared.
     */
    private ProductDetailsActivity target;

    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
        // Because the root is the window's decor view, setContentView must have run before this
        // constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
        target.mImageViewProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mImageViewProduct'", ImageView.class);
        target.mProductRange = Utils.findRequiredViewAsType(source, R.id.tv_product_range, "field 'mProductRange'", CustomTextView.class);
        target.mProductSubRange = Utils.findRequiredViewAsType(source, R.id.tv_product_s_range, "field 'mProductSubRange'", CustomTextView.class);
        target.mProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductName'", CustomTextView.class);
        target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.elv_product, "field 'mExpandableListView'", ExpandableListView.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.ll_containers, "field 'mRelativeLayout'", RelativeLayout.class);
        // Looked up without a cast because the field is declared as a plain View.
        target.mWhiteView = Utils.findRequiredView(source, R.id.empty_container, "field 'mWhiteView'");
        target.mSearchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'mSearchRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductDetailsActivity target = this.target;
        // A second call to unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mImageViewProduct = null;
        target.mProductRange = null;
        target.mProductSubRange = null;
        target.mProductName = null;
        target.mExpandableListView = null;
        target.mRelativeLayout = null;
        target.mWhiteView = null;
        target.mSearchRecycler = null;
    }
}
