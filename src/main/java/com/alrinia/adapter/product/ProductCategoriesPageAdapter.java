/*
 * Shows a product photo for each ProductCategory in the gift item layout. Each photo gets a
 * listener that hands its ProductCategory to ProductCategoriesFragment.onClick. productInfoList
 * returns the backing list itself.
 */
package com.alrinia.adapter.product;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.gift.ItemHolder;
import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.listener.OnSingleClickListener;
import com.alrinia.ui.fragment.product.ProductCategoriesFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoriesPageAdapter extends RecyclerView.Adapter<ItemHolder> {

    private ArrayList<ProductCategory> mProductList;
    private ProductCategoriesFragment mProductCategoriesFragment;

    public ProductCategoriesPageAdapter(ArrayList<ProductCategory> productList, ProductCategoriesFragment productCategoriesFragment) {
        mProductList = productList;
        mProductCategoriesFragment = productCategoriesFragment;
    }

    @NonNull
    @SuppressLint("InflateParams")
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // A new listener is built on every bind, tied to that bind's position.
        holder.setImage(mProductList.get(position).getProductPhoto(), getProductDetails(position));
    }

    /**
     * Protected so subclasses can supply different click behaviour. The anonymous
     * OnSingleClickListener forwards from onSingleClick with the captured position.
     */
    protected View.OnClickListener getProductDetails(final int position) {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mProductCategoriesFragment.onClick(mProductList.get(position));
            }
        };
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    /**
     * Returns the adapter's own list reference rather than a copy. Changes made through it alter
     * what the adapter shows once it is notified.
     */
    public List<ProductCategory> productInfoList() {
        return mProductList;
    }


}
