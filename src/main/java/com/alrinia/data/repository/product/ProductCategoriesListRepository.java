/*
 * Requests the category list for one range and forwards the body to the listener stored by
 * fetchProductCategories. Error statuses and throwables go to the base-class handlers. A cancelled
 * call produces no callback to the listener.
 */
package com.alrinia.data.repository.product;

import com.alrinia.data.model.product.category.ProductCategoriesListResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductCategoriesListRepository extends BaseRepository implements Callback<ProductCategoriesListResponse> {

    /**
     * rangeId arrives as text and is parsed here. A non-numeric value such as "abc" throws
     * NumberFormatException before any request is queued.
     */
    public void fetchProductCategories(RepositoryListener mRepositoryListener, String rangeId) {
        this.mRepositoryListener = mRepositoryListener;
        getAPIClient().getProductsCategoriesListResponse(Action.getProductsCategoriesList.toString(), Integer.parseInt(rangeId)).enqueue(this);
    }

    @Override
    public void onResponse(Call<ProductCategoriesListResponse> call, Response<ProductCategoriesListResponse> response) {
        // Only the status is checked here, not the body, so a success with an empty body calls
        // onFetchComplete with null.
        if (response.isSuccessful()) {
            mRepositoryListener.onFetchComplete(response.body());
        } else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<ProductCategoriesListResponse> call, Throwable t) {

        // Do nothing if retrofit call was canceled.
        if (call.isCanceled()) {
            return;
        }

        handleThrowable(t);
    }
}
