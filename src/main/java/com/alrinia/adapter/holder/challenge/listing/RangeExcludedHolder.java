/*
 * Holds a titled section row that embeds its own vertical list of excluded products. The
 * constructor fixes the layout manager once for the holder's lifetime. Each setList call then
 * builds a fresh ProductsExcludedAdapter over the given products and swaps it into the inner
 * RecyclerView. The title and the list are set by independent calls.
 */
package com.alrinia.adapter.holder.challenge.listing;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.challenge.listing.ProductsExcludedAdapter;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.data.model.challenge.ChallengeProduct;
import com.alrinia.ui.view.CustomTextView;

import java.util.List;

public class RangeExcludedHolder extends BaseHolder {

    @BindView(R.id.tv_title)
    protected CustomTextView mTitle;

    @BindView(R.id.rv_products)
    protected RecyclerView mRecyclerView;

    public RangeExcludedHolder(View view) {
        super(view);

        // A RecyclerView lays out nothing without a layout manager; setting it here means a
        // recycled holder keeps it across rebinds.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(),
                LinearLayoutManager.VERTICAL, false));
    }

    public void setTitle(String range) {
        mTitle.setText(range);
    }

    public void setList(List<ChallengeProduct> products) {

        // A new adapter is created on every bind instead of updating an old one, so the previous
        // product list is dropped as a whole.
        ProductsExcludedAdapter adapter = new ProductsExcludedAdapter(products);

        mRecyclerView.setAdapter(adapter);
    }
}
