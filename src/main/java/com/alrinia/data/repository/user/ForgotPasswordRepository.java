/*
 * Asks the server to reset a password for the given reset id and reports the outcome to a
 * listener. resetPassword stores the listener in the base class field and enqueues the call with
 * this object as its callback. onResponse passes a non-null body to the listener, while HTTP
 * errors and thrown failures go to the base class handlers.
 */
package com.alrinia.data.repository.user;

import com.alrinia.data.model.user.UserPassword;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordRepository extends BaseRepository implements Callback<UserPassword> {
    public void resetPassword(String resetId, RepositoryListener listener) {
        super.mRepositoryListener = listener;

        Call<UserPassword> call = getAPIClient().getUserPassword(Action.getUserPassword.toString(), resetId);
        call.enqueue(this);

    }

    @Override
    public void onResponse(Call<UserPassword> call, Response<UserPassword> response) {
        if (response.isSuccessful() && response.body() != null) {
            mRepositoryListener.onFetchComplete(response.body());
        } else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<UserPassword> call, Throwable t) {
        if (call.isCanceled()) return;
        handleThrowable(t);
    }

}
