/*
 * Holds one product row that only displays a product name; unlike the to-sale row, it attaches no
 * click handling.
 */
package com.alrinia.adapter.holder.challenge.listing;

import android.view.View;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

public class ProductExcludedHolder extends BaseHolder {

    @BindView(R.id.tv_product_name)
    protected CustomTextView mName;

    public ProductExcludedHolder(View v) {
        super(v);
    }

    /**
     * Overwrites the name text on every bind, so a recycled row never keeps the previous product's
     * name.
     */
    public void setProductName(String name) {
        mName.setText(name);
    }
}
