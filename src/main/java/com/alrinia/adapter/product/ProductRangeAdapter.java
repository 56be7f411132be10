/*
 * Lists product ranges as a pictogram and a name. A tap passes the whole ProductRange object to
 * ProductsFragment.fetchProductData.
 */
package com.alrinia.adapter.product;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.product.ProductRangeHolder;
import com.alrinia.data.model.product.range.ProductRange;
import com.alrinia.ui.fragment.product.ProductsFragment;

import java.util.ArrayList;

public class ProductRangeAdapter extends RecyclerView.Adapter<ProductRangeHolder> {

    private ArrayList<ProductRange> mProductRangeList;
    private ProductsFragment mProductsFragment;

    public ProductRangeAdapter(ArrayList<ProductRange> productRangeList, ProductsFragment productsFragment) {
        mProductRangeList = productRangeList;
        mProductsFragment = productsFragment;
    }

    @NonNull
    @SuppressLint("InflateParams")
    @Override
    public ProductRangeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_range, parent, false);
        return new ProductRangeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductRangeHolder holder, int position) {
        // Both the image and the name come from the same list entry; the image is set from
        // getProductsPicto.
        holder.setImage(mProductRangeList.get(position).getProductsPicto());
        holder.setName(mProductRangeList.get(position).getProductName());
        holder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The range is read when the click happens, at the position captured when the row
                // was bound.
                mProductsFragment.fetchProductData(mProductRangeList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProductRangeList.size();
    }

}
