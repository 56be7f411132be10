/*
 * Loads the product tree for one range and reshapes it into the categories response format. The
 * range colour value is pushed down onto each of its products. The sub-ranges of all returned
 * ranges are merged into one list. fetchProducts stores the listener and queues the call, and
 * onResponse builds the converted object and hands it over. Failures go to the base-class
 * handlers.
 */
package com.alrinia.data.repository.product;

import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.data.model.product.category.ProductsCategories;
import com.alrinia.data.model.product.category.ProductsCategoriesResponse;
import com.alrinia.data.model.product.category.SubRange;
import com.alrinia.data.model.product.rangetocategory.ProductRangeResponse;
import com.alrinia.data.model.product.rangetocategory.Range;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductRepository extends BaseRepository implements Callback<ProductRangeResponse> {

    public void fetchProducts(RepositoryListener mRepositoryListener, String rangeId) {
        this.mRepositoryListener = mRepositoryListener;
        // A non-numeric rangeId throws NumberFormatException here, before any request is made.
        getAPIClient().getProductsRange(Action.getProductsRange.toString(), Integer.parseInt(rangeId)).enqueue(this);
    }

    @Override
    public void onResponse(Call<ProductRangeResponse> call, Response<ProductRangeResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            // A successful response without a products range completes with null rather than
            // failing, so the listener must accept a null result.
            if (response.body().getProductsRange() != null) {

                ProductsCategoriesResponse productsCategoriesResponse = new ProductsCategoriesResponse();
                ProductsCategories productsCategories = new ProductsCategories();
                // This one list collects sub-ranges from every range, in order. For example, two
                // ranges with 2 and 3 sub-ranges give a list of 5 entries.
                List<SubRange> subRangeList = new ArrayList<>();
                for (Range range : response.body().getProductsRange().getRanges()) {
                    for (SubRange subRange : range.getSubRange()) {
                        // The rebuilt list holds the same product objects, which are modified in
                        // place. The sub-range's product list is then replaced with it.
                        ArrayList<ProductCategory> productCategoryArrayList = new ArrayList<>();
                        for (ProductCategory productCategory : subRange.getProducts()) {
                            productCategory.setProductsRangeHexa(range.getProductsRangeHexa());
                            productCategoryArrayList.add(productCategory);
                        }
                        subRange.setProducts(productCategoryArrayList);
                        subRangeList.add(subRange);
                    }
                    // This passes the same list reference on every pass, so its final contents
                    // hold every range's sub-ranges. With no ranges, setSubRange is never called.
                    productsCategories.setSubRange(subRangeList);
                }
                productsCategoriesResponse.setProductsCategories(productsCategories);
                mRepositoryListener.onFetchComplete(productsCategoriesResponse);
            } else {
                mRepositoryListener.onFetchComplete(null);
            }
        } else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<ProductRangeResponse> call, Throwable t) {

        // Do nothing if retrofit call was canceled.
        if (call.isCanceled()) {
            return;
        }

        handleThrowable(t);
    }
}
