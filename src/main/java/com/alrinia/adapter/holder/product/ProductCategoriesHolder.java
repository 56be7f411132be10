/*
 * Row holder that shows a categories string and forwards taps on the row's container layout to a
 * listener supplied by the caller.
 */
package com.alrinia.adapter.holder.product;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

/**
 * The product categories view holder.
 */
public class ProductCategoriesHolder
        extends BaseHolder {

    @BindView(R.id.tv_categories)
    protected CustomTextView mProductCategories;

    @BindView(R.id.view_container)
    protected LinearLayout mContainer;

    /**
     * Instantiates a new Product Categories view holder.
     *
     * @param view the view
     */
    public ProductCategoriesHolder(final View view) {
            super(view);
        }

    public void setProductCategories(final String categories) {
        mProductCategories.setText(categories);
    }

    public void  setListener(View.OnClickListener listener ) {
        // The listener goes on the container, not the text view, so a tap anywhere in that layout
        // triggers it; passing null leaves the container with no click handler.
        mContainer.setOnClickListener(listener);
    }
}
