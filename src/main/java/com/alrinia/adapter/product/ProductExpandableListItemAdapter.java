/*
 * Horizontal list of photo strings used in the related-products section. Each click reports the
 * item's position back to the owning ProductExpandableListAdapter through bindDataListener.
 */
package com.alrinia.adapter.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.product.ProductDetailsViewHolder;

import java.util.List;

public class ProductExpandableListItemAdapter extends RecyclerView.Adapter<ProductDetailsViewHolder> {

    private List<String> mList;
    private ProductExpandableListAdapter mProductExpandableListAdapter;

    public ProductExpandableListItemAdapter(List<String> list, ProductExpandableListAdapter productExpandableListAdapter) {
        mList = list;
        mProductExpandableListAdapter = productExpandableListAdapter;
    }

    @NonNull
    @Override
    public ProductDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_details, parent, false);
        return new ProductDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductDetailsViewHolder holder, int position) {
        // The click listener is rebuilt on every bind.
        holder.setImageView(mList.get(position), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the index within this photo list; bindDataListener looks that index up in
                // its own flattened product list.
                mProductExpandableListAdapter.bindDataListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
