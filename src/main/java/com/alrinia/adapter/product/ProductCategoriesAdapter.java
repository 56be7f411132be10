/*
 * Lists product category names and asks ProductCategoriesListFragment to fetch a category when a
 * row is tapped.
 */
package com.alrinia.adapter.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.product.ProductCategoriesHolder;
import com.alrinia.data.model.product.category.ProductCategoriesList;
import com.alrinia.ui.fragment.product.ProductCategoriesListFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoriesAdapter extends RecyclerView.Adapter<ProductCategoriesHolder> {

    /**
     * Starts empty so that a null list passed to the constructor gives zero rows instead of a
     * crash in getItemCount.
     */
    private List<ProductCategoriesList> mList = new ArrayList<>();
    private ProductCategoriesListFragment mProductCategoriesListFragment;

    public ProductCategoriesAdapter(List<ProductCategoriesList> list, ProductCategoriesListFragment productCategoriesFragment) {
        if (list != null) {
            mList = list;
        }
        mProductCategoriesListFragment = productCategoriesFragment;
    }

    @NonNull
    @Override
    public ProductCategoriesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_categories_list, parent, false);
        return new ProductCategoriesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductCategoriesHolder holder, int position) {
        holder.setProductCategories(mList.get(position).getProductsCategoryName());
        holder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category id is a string parsed only at click time, so a non-numeric id
                // throws NumberFormatException here. The position is the one captured at bind
                // time.
                mProductCategoriesListFragment.fetchCategories(Integer.parseInt(mList.get(position).getProductsCategoryId()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
