/*
 * Fetches the user's contact data with one asynchronous call and relays the result to a
 * RepositoryListener. The class itself serves as the Retrofit callback.
 */
package com.alrinia.data.repository;

import com.alrinia.data.model.contact.ContactResponse;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactRepository extends BaseRepository implements Callback<ContactResponse> {

    public void fetchContact(final RepositoryListener contactListener) {
        mRepositoryListener = contactListener;
       // enqueue runs the request off the calling thread and later calls onResponse or onFailure
       // on this same instance.
       getAPIClient().getUserManager(Action.getUserManager.toString()).enqueue(this);
    }

    @Override
    public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            mRepositoryListener.onFetchComplete(response.body());
        } else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<ContactResponse> call, Throwable t) {
        // A canceled call reports nothing to the listener.
        if (call.isCanceled()) {
            return;
        }
        handleThrowable(t);
    }
}
