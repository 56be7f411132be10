/*
 * Drives the products auto-complete list for a ProductsFragment, which receives the tapped
 * ProductSearch directly through its onClick. Unlike the category adapters, it labels rows with
 * getName and picks each row's image from the item's tag. Results arrive through showSearchResult,
 * which replaces the list and rebinds every row; each row sends its taps to this adapter, which
 * forwards them to the fragment.
 */
package com.alrinia.adapter.product.autocoplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.product.ProductsRangeViewHolder;
import com.alrinia.data.model.product.search.ProductSearch;
import com.alrinia.ui.fragment.product.ProductsFragment;

import java.util.ArrayList;

/**
 *
 * The adapter class for the products auto complete search.
 */
public class AutoCompleteProductsRangeAdapter extends RecyclerView.Adapter<ProductsRangeViewHolder>
        implements View.OnClickListener {

    /**
     * The products.
     */
    private ArrayList<ProductSearch> mProducts = new ArrayList<>();

    /**
     * The products fragment.
     */
    private ProductsFragment mProductsFragment;

    /**
     * Constructor.
     *
     * @param mProductsFragment The products fragment.
     */
    public AutoCompleteProductsRangeAdapter (ProductsFragment mProductsFragment) {
        this.mProductsFragment = mProductsFragment;
    }

    @Override
    public ProductsRangeViewHolder onCreateViewHolder (ViewGroup parent,
                                                       int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_product_autocomplete, parent, false);
        return new ProductsRangeViewHolder(view);
    }

    @Override
    public void onBindViewHolder (ProductsRangeViewHolder holder,
                                  int position) {
        ProductSearch productSearch = mProducts.get(position);
        // The name style depends on the tag and is set again at every bind, since holders are
        // reused across items.
        setName(holder, productSearch);
        holder.setListener(productSearch, this);
        // Items tagged "range" show their picto URL; any other tag shows getUrl.
        holder.setPhoto("range".equals(productSearch.getTag())
                ? productSearch.getPictoUrl() : productSearch.getUrl());
    }

    /**
     * Sets the name.
     *
     * @param holder         The holder.
     * @param productsSearch The product search.
     */
    private void setName (ProductsRangeViewHolder holder,
                                      ProductSearch productsSearch) {

        // Only the exact tag "product" gets the regular name text; "range" and every other tag use
        // setNoNameText.
        if(!productsSearch.getTag().equals("product")) {
           holder.setNoNameText(productsSearch.getName());
        }else{
            holder.setNameText(productsSearch.getName());
        }
    }

    @Override
    public int getItemCount () {
        return mProducts.size();
    }

    /**
     * Provides the search result.
     *
     * @param products The products.
     */
    public void showSearchResult (ArrayList<ProductSearch> products) {
        // Clearing first makes each call a full replacement, so repeated calls never stack results
        // and an empty input leaves no rows.
        this.mProducts.clear();
        this.mProducts.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public void onClick (View view) {
        // The clicked view's tag must be the bound ProductSearch; the fragment receives that same
        // object, not a copy.
        ProductSearch productSearch = (ProductSearch) view.getTag();
        mProductsFragment.onClick(productSearch);
    }

}
