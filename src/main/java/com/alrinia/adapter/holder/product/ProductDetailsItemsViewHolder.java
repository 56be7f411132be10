/*
 * Holds one text view for a product detail item, which setItem writes and getItem reads back as a
 * plain string.
 */
package com.alrinia.adapter.holder.product;

import android.view.View;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

public class ProductDetailsItemsViewHolder extends BaseHolder {

    @BindView(R.id.tv_product_item)
    protected CustomTextView mTextViewItem;

    public ProductDetailsItemsViewHolder(View itemView) {
        super(itemView);
    }

    public String getItem() {
        // Returns whatever the view currently shows, not a stored copy.
        return mTextViewItem.getText().toString();
    }

    public void setItem(String item) {
        mTextViewItem.setText(item);
    }
}
