/*
 * Lists search suggestions and passes the tapped ProductSearch itself, without conversion, to the
 * ProductRangeListSearchListener given at construction. Rows are styled by the item's tag: only
 * items tagged "product" get the regular name text, all others the alternate one. showSearchResult
 * replaces the contents and redraws every row, and onClick finds the tapped item through the
 * clicked view's tag.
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
import com.alrinia.listener.ProductRangeListSearchListener;

import java.util.ArrayList;

/**
 * The adapter class for the ListCategory Auto complete products.
 */
public class AutoCompleteProductsListCategoryAdapter extends RecyclerView.Adapter<ProductsRangeViewHolder>
                                              implements View.OnClickListener {

    /**
     * The model for this adapter.
     */
    private ArrayList<ProductSearch> mProducts = new ArrayList<>();

    /**
     * The listener.
     */
    private ProductRangeListSearchListener mProductSearchListener;

    /**
     * Constructor.
     *  @param productSearchListener The listener.
     */
    public AutoCompleteProductsListCategoryAdapter (ProductRangeListSearchListener productSearchListener) {
        this.mProductSearchListener = productSearchListener;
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
        // The name style is chosen again at every bind because a holder is reused for items with
        // different tags.
        setName(holder, productSearch);
        // This adapter handles the row's clicks; onClick below expects the clicked view's tag to
        // be this ProductSearch.
        holder.setListener(productSearch, this);
        holder.setPhoto(productSearch.getProductPhoto());
    }

    /**
     * Sets the name.
     *
     * @param holder         The holder.
     * @param productSearch  The product search.
     */
    private void setName (ProductsRangeViewHolder holder,
                          ProductSearch productSearch) {
        // The match is exact and case-sensitive, so a tag such as "Product" or "products" takes
        // the setNoNameText branch.
        if(!productSearch.getTag().equals("product")) {
            holder.setNoNameText(productSearch.getProductName());
        }else{
            holder.setNameText(productSearch.getProductName());
        }
    }

    @Override
    public int getItemCount () {
        return mProducts.size();
    }

    @Override
    public void onClick (View view) {
        // The cast requires the tag to be a ProductSearch, and the object is passed to the
        // listener as is, with no copy.
        ProductSearch productCategory = (ProductSearch)  view.getTag();
        mProductSearchListener.onClick(productCategory);
    }

    /**
     * Provides the search result.
     *
     * @param products The products.
     */
    public void showSearchResult (ArrayList<ProductSearch> products) {
        // Each call fully replaces the list: an empty input leaves zero rows, and
        // notifyDataSetChanged rebinds every visible row.
        this.mProducts.clear();
        this.mProducts.addAll(products);
        notifyDataSetChanged();
    }

}
