/*
 * Fetches the user's tips and passes the list of tricks from the response body to the listener
 * stored by fetchTips. This class itself is the Retrofit callback, so the listener set at call
 * time receives the result.
 */
package com.alrinia.data.repository.tools;

import com.alrinia.data.model.trick.TrickResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrickRepository extends BaseRepository implements Callback<TrickResponse> {

    public void fetchTips(RepositoryListener repositoryListener) {
        mRepositoryListener = repositoryListener;
        getAPIClient().getTips(Action.getUserTips.toString()).enqueue(this);
    }


    // <editor-fold desc="Retrofit callback">
    @Override
    public void onResponse(Call<TrickResponse> call, Response<TrickResponse> response) {
        // Non-2xx replies and empty bodies go to handleFailStatusCode with the status code.
        // Cancelled calls end silently in onFailure.
        if (response.isSuccessful() && response.body() != null) {
            mRepositoryListener.onFetchComplete(response.body().getTricks());
        } else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<TrickResponse> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        handleThrowable(t);
    }
    // </editor-fold>

}
