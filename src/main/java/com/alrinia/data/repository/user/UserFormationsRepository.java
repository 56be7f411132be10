/*
 * Fetches the user's formations and hands the parsed response to a listener, keeping the in-flight
 * call so that it can be cancelled. A non-null body goes to onFetchComplete; failed statuses and
 * exceptions go to the base class handlers.
 */
package com.alrinia.data.repository.user;

import com.alrinia.data.model.formation.FormationsResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserFormationsRepository extends BaseRepository implements Callback<FormationsResponse> {

    /**
     * Held only so destroy can cancel it; it is set to null afterwards, so a second destroy does
     * nothing.
     */
    private Call mCall;

    public void fetchUserFormations(RepositoryListener repositoryListener) {
        super.mRepositoryListener = repositoryListener;
        mCall = getAPIClient().getUserFormation(Action.getUserFormations.toString());
        mCall.enqueue(this);
    }

    @Override
    public void onResponse(Call<FormationsResponse> call, Response<FormationsResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            mRepositoryListener.onFetchComplete(response.body());
        } else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<FormationsResponse> call, Throwable t) {
        if (call.isCanceled()) return;
        handleThrowable(t);
    }

    public void destroy(){
        if (mCall != null) {
            // Cancelling makes Retrofit call onFailure with isCanceled true, which returns without
            // telling the listener.
            mCall.cancel();
            mCall = null;
        }
    }
}
