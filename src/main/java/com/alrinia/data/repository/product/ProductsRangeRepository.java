/*
 * Fetches the list of product ranges with the getProductsRangesList action. It hands the response
 * body to the listener stored by fetchProductsRange. Error statuses, an empty body and
 * non-cancellation throwables are all sent to the base-class handlers.
 */
package com.alrinia.data.repository.product;

import com.alrinia.data.model.product.range.ProductRangeResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductsRangeRepository extends BaseRepository implements Callback<ProductRangeResponse> {

    /**
     * The listener must be stored before the call is queued, because the callbacks read only this
     * field.
     */
    public void fetchProductsRange(RepositoryListener mRepositoryListener) {
        this.mRepositoryListener = mRepositoryListener;
        getAPIClient().getProductsRangeList(Action.getProductsRangesList.toString()).enqueue(this);
    }

    @Override
    public void onResponse(Call<ProductRangeResponse> call, Response<ProductRangeResponse> response) {
        // A success code with no body is treated like an error status.
        if (response.isSuccessful() && response.body() != null) {
            mRepositoryListener.onFetchComplete(response.body());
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
