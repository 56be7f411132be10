/*
 * Requests the categories of one range with the getProductsCategories action. It delivers the
 * response body to the listener saved by fetchProductCategories. Error statuses, empty bodies and
 * throwables are routed to the base-class handlers. A cancelled call is ignored.
 */
package com.alrinia.data.repository.product;

import com.alrinia.data.model.product.category.ProductsCategoriesResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductCategoriesRepository extends BaseRepository implements Callback<ProductsCategoriesResponse> {

    /**
     * Unlike the list variant, rangeId is already an int, so no parsing step can fail here.
     */
    public void fetchProductCategories(RepositoryListener mRepositoryListener, int rangeId) {
        this.mRepositoryListener = mRepositoryListener;
        getAPIClient().getProductsCategoriesResponse(Action.getProductsCategories.toString(), rangeId).enqueue(this);

    }

    @Override
    public void onResponse(Call<ProductsCategoriesResponse> call, Response<ProductsCategoriesResponse> response) {
        // Both a non-2xx status and a missing body end up in handleFailStatusCode with the
        // response code.
        if (response.isSuccessful() && response.body() != null) {
            mRepositoryListener.onFetchComplete(response.body());
        } else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<ProductsCategoriesResponse> call, Throwable t) {

        // Do nothing if retrofit call was canceled.
        if (call.isCanceled()) {
            return;
        }

        handleThrowable(t);
    }
}
