/*
 * Shows a flat list of challenge products by name, one row per entry in the given order. It uses
 * the same row layout as ProductsExcludedAdapter and differs only in the holder class that fills
 * it.
 */
package com.alrinia.adapter.challenge.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.challenge.listing.ProductToSaleHolder;
import com.alrinia.data.model.challenge.ChallengeProduct;

import java.util.ArrayList;
import java.util.List;

public class ProductsToSaleAdapter extends RecyclerView.Adapter<ProductToSaleHolder> {
    private List<ChallengeProduct> mList = new ArrayList<>();

    public ProductsToSaleAdapter(List<ChallengeProduct> list) {
        // The caller's list is kept by reference, so changes to it appear after the adapter is
        // notified.
        mList = list;
    }

    @NonNull
    @Override
    public ProductToSaleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_listing_product, parent, false);
        return new ProductToSaleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductToSaleHolder holder, int position) {
        // Only the name is bound for each product.
        ChallengeProduct product = mList.get(position);
        holder.setProductName(product.getChallengesMechanicalProductName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
