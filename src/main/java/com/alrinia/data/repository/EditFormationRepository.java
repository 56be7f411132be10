/*
 * Sends a support request for one part of a user's formation, identified by formationId and
 * partId. Success is reported only when the response body's flag confirms it. Otherwise the status
 * code or throwable is mapped by the base helpers.
 */
package com.alrinia.data.repository;

import com.alrinia.data.model.formation.EditUserFormationResponse;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditFormationRepository extends BaseRepository implements Callback<EditUserFormationResponse> {

    public void fetchCompletion(final RepositoryListener completionListener, final String formationId, final String partId){
        mRepositoryListener = completionListener;
        getAPIClient().editUserFormationPartSupport(Action.editUserFormationPartSupport.toString(), formationId,partId).enqueue(this);
    }
    @Override
    public void onResponse(Call<EditUserFormationResponse> call, Response<EditUserFormationResponse> response) {
        // A 200 whose body has the flag false still goes to handleFailStatusCode(200), which
        // reports SERVER.
        if (response.isSuccessful() && response.body() != null &&  response.body().isEditUserFormationPartSupport()) {
            mRepositoryListener.onFetchComplete(response.body());
        } else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<EditUserFormationResponse> call, Throwable t) {
        // Canceled calls are dropped without notifying the listener.
        if (call.isCanceled()) {
            return;
        }
        handleThrowable(t);
    }
}
