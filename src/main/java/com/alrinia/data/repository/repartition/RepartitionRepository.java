/*
 * Fetches the user's current repartition and passes the whole RepartitionResponse to the listener
 * stored by fetchRepartition. The request is enqueued with this class as the callback, so replies
 * arrive in onResponse or onFailure below.
 */
package com.alrinia.data.repository.repartition;

import com.alrinia.data.model.repartition.RepartitionResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepartitionRepository extends BaseRepository implements Callback<RepartitionResponse> {

    public void fetchRepartition(RepositoryListener repositoryListener) {
        mRepositoryListener = repositoryListener;
        getAPIClient().getRepartition(Action.getUserRepartition.toString()).enqueue(this);
    }


    // <editor-fold desc="Retrofit callback">
    @Override
    public void onResponse(Call<RepartitionResponse> call, Response<RepartitionResponse> response) {
        // An HTTP error and an empty body both end in handleFailStatusCode with the response's
        // status code.
        if (response.isSuccessful() && response.body() != null) {
            mRepositoryListener.onFetchComplete(response.body());
        } else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<RepartitionResponse> call, Throwable t) {
        // A cancelled call returns without reaching handleThrowable.
        if (call.isCanceled()) {
            return;
        }
        handleThrowable(t);
    }
    // </editor-fold>

}
