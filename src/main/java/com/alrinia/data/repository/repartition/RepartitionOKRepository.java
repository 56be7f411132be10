/*
 * Saves the user's repartition, given as a map of request fields, and reports the server's reply
 * to the listener stored by editRepartition. This class is its own Retrofit callback: cancelled
 * calls are dropped silently and transport errors go to handleThrowable.
 */
package com.alrinia.data.repository.repartition;

import com.alrinia.data.model.repartition.RepartitionOkResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepartitionOKRepository extends BaseRepository implements Callback<RepartitionOkResponse> {

    public void editRepartition(RepositoryListener repositoryListener, Map<String, String> mapRepartition) {
        mRepositoryListener = repositoryListener;
        getAPIClient().editRepartition(Action.editUserRepartition.toString(), mapRepartition).enqueue(this);
    }


    // <editor-fold desc="Retrofit callback">
    @Override
    public void onResponse(Call<RepartitionOkResponse> call, Response<RepartitionOkResponse> response) {
        // The body's own success flag must also be true. Otherwise even a 2xx reply goes to
        // handleFailStatusCode with that status code.
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
            mRepositoryListener.onFetchComplete(response.body());
        } else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<RepartitionOkResponse> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        handleThrowable(t);
    }
    // </editor-fold>

}
