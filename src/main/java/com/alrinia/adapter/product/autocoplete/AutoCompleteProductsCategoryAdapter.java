/*
 * Shows product search suggestions as rows and, when a row is tapped, turns its ProductSearch into
 * a new ProductCategory handed to the listener given at construction. Callers feed results through
 * showSearchResult, which replaces the whole list and triggers a full rebind; RecyclerView then
 * calls onCreateViewHolder and onBindViewHolder for the visible rows. Each row registers this
 * adapter as its click handler, so onClick recovers the tapped item from the clicked view's tag
 * rather than from a position.
 */
package com.alrinia.adapter.product.autocoplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.product.ProductsRangeViewHolder;
import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.data.model.product.search.ProductSearch;
import com.alrinia.listener.ProductSearchListener;

import java.util.ArrayList;

/**
 * The adapter class for the ProductsCategory Auto complete products.
 */
public class AutoCompleteProductsCategoryAdapter extends RecyclerView.Adapter<ProductsRangeViewHolder>
                                              implements View.OnClickListener {

    /**
     * The model for this adapter.
     */
    private ArrayList<ProductSearch> mProducts = new ArrayList<>();

    /**
     * The listener.
     */
    private ProductSearchListener mProductSearchListener;

    /**
     * Constructor.
     *  @param productSearchListener The listener.
     */
    public AutoCompleteProductsCategoryAdapter (ProductSearchListener productSearchListener) {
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
        // The position indexes straight into mProducts, so the list must only change through
        // showSearchResult, whose notify call keeps positions and contents in step.
        ProductSearch productSearch = mProducts.get(position);
        holder.setNameText(productSearch.getProductName());
        // This adapter is the click handler for the row, and onClick below depends on the clicked
        // view carrying this ProductSearch as its tag.
        holder.setListener(productSearch, this);
        holder.setPhoto(productSearch.getProductPhoto());
    }

    @Override
    public int getItemCount () {
        return mProducts.size();
    }

    @Override
    public void onClick (View view) {
        // A fresh ProductCategory is built on every tap, so the listener never receives an object
        // held in the adapter's list.
        ProductCategory productCategory = getProductCategory(view);
        mProductSearchListener.onClick(productCategory);
    }

    /**
     * Provides the product category.
     *
     * @param view The view.
     * @return The product category.
     */
    private ProductCategory getProductCategory (View view) {
        ProductCategory productCategory = new ProductCategory();
        // The cast requires the tag to be a ProductSearch; a tag of any other type throws
        // ClassCastException.
        ProductSearch productSearch = (ProductSearch) view.getTag();
        setProductCategory(productCategory, productSearch);
        return productCategory;
    }

    /**
     * Set the product category.
     *
     * @param productCategory The product category.
     * @param productSearch        The product search.
     */
    private void setProductCategory (ProductCategory productCategory,
                                     ProductSearch productSearch) {
        // Fields are copied one by one from the search result into the category; the search result
        // itself is not modified.
        productCategory.setCategoryName(productSearch.getProductsCategoryName());
        productCategory.setProductName(productSearch.getProductName());
        productCategory.setProductsRangeHexa(productSearch.getHexa());
        productCategory.setRangeName(productSearch.getProductsRangeName());
        productCategory.setProductIndications(productSearch.getProductIndications());
        productCategory.setProductId(productSearch.getProductId());
        productCategory.setProductAdvantages(productSearch.getProductAdvantages());
        productCategory.setProductUtilisationHelp(productSearch.getProductUtilisationHelp());
        productCategory.setProductPackaging(productSearch.getProductPackaging());
        productCategory.setProductSpec(productSearch.getProductSpec());
        productCategory.setProductForm(productSearch.getProductForm());
        productCategory.setProductsCategoryId(productSearch.getProductsCategoryId());
        productCategory.setProductsRangeId(productSearch.getProductRangeId());
        // Photos are copied only when present, so a result without them leaves the category's
        // photo at whatever a new ProductCategory starts with.
        if (productSearch.getProductPhotos() != null) {
            productCategory.setProductPhoto(productSearch.getProductPhotos());
        }
    }

    /**
     * Provides the search result.
     *
     * @param products The products.
     */
    public void showSearchResult (ArrayList<ProductSearch> products) {
        // Clearing before adding makes each call a full replacement: an empty input empties the
        // list, and passing the same results twice does not duplicate rows. The items are added to
        // the adapter's own list, so later changes to the caller's list do not reach the rows.
        this.mProducts.clear();
        this.mProducts.addAll(products);
        notifyDataSetChanged();
    }

}
