/*
 * Holds a product row whose name text is both shown and tappable. The name and the listener are
 * set by separate calls, so callers must set both on each bind.
 */
package com.alrinia.adapter.holder.challenge.listing;

import android.view.View;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

public class ProductToSaleHolder extends BaseHolder {

    @BindView(R.id.tv_product_name)
    protected CustomTextView mName;

    public ProductToSaleHolder(View v) {
        super(v);
    }

    public void setProductName(String name) {
        mName.setText(name);
    }

    /**
     * The listener goes on the name view only, so taps elsewhere in the row are not caught here;
     * passing null removes any earlier listener.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        mName.setOnClickListener(clickListener);
    }

}
