/*
 * Holds a titled section row with a nested vertical list of products for sale. The layout manager
 * is installed once in the constructor. Every setList call wraps the given products in a new
 * ProductsToSaleAdapter and replaces whatever adapter the inner list had. The title is set on its
 * own through setTitle.
 */
package com.alrinia.adapter.holder.challenge.listing;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.challenge.listing.ProductsToSaleAdapter;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.data.model.challenge.ChallengeProduct;
import com.alrinia.ui.view.CustomTextView;

import java.util.List;

public class RangeToSaleHolder extends BaseHolder {

    @BindView(R.id.tv_title)
    protected CustomTextView mTitle;

    @BindView(R.id.rv_products)
    protected RecyclerView mRecyclerView;

    public RangeToSaleHolder(View v) {
        super(v);

        // Must be set before any adapter is attached; in the constructor it survives recycling, so
        // setList never needs to repeat it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(v.getContext(),
                LinearLayoutManager.VERTICAL, false));
    }

    public void setTitle(String range) {
        mTitle.setText(range);
    }

    public void setList(List<ChallengeProduct> products) {

        // A fresh adapter on each bind replaces the old list entirely; nothing from the earlier
        // adapter is kept.
        ProductsToSaleAdapter adapter = new ProductsToSaleAdapter(products);

        mRecyclerView.setAdapter(adapter);
    }

}
