/*
 * Shows a flat list of challenge products, one row per list entry in the given order, binding only
 * each product's name into the shared listing product layout.
 */
package com.alrinia.adapter.challenge.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.challenge.listing.ProductExcludedHolder;
import com.alrinia.data.model.challenge.ChallengeProduct;

import java.util.ArrayList;
import java.util.List;

public class ProductsExcludedAdapter extends RecyclerView.Adapter<ProductExcludedHolder> {
    private List<ChallengeProduct> mList = new ArrayList<>();

    public ProductsExcludedAdapter(List<ChallengeProduct> list) {
        // The caller's list is kept by reference, so later changes to it appear once the adapter
        // is notified.
        mList = list;
    }

    @NonNull
    @Override
    public ProductExcludedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_listing_product, parent, false);
        return new ProductExcludedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductExcludedHolder holder, int position) {
        // Only the name is read; other product fields are not shown here.
        ChallengeProduct product = mList.get(position);
        holder.setProductName(product.getChallengesMechanicalProductName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
