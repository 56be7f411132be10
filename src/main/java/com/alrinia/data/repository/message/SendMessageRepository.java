/*
 * Sends a contact message built from the contact info and message text, using the addContact
 * action. It reports the outcome through the listener that sendMessage stores. A successful HTTP
 * exchange only counts as success when the body's isSanded flag is true. Transport errors and
 * error statuses go to the base-class handlers, except for cancelled calls, which are ignored.
 */
package com.alrinia.data.repository.message;

import com.alrinia.data.model.message.MessageResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendMessageRepository extends BaseRepository implements Callback<MessageResponse> {

    public void sendMessage(RepositoryListener mRepositoryListener, String contactInfo, String message) {
        this.mRepositoryListener = mRepositoryListener;
        getAPIClient().sendMessage(Action.addContact.toString(), contactInfo, message).enqueue(this);
    }

    @Override
    public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            // A success completes with a null payload, since there is no data to return. A false
            // flag means the server answered but refused, so it is reported as a SERVER failure
            // rather than through the status handler.
            if(response.body().isSanded()){
                mRepositoryListener.onFetchComplete(null);
            } else {
                mRepositoryListener.onFetchFail(RepositoryListener.FailType.SERVER);
            }
        } else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<MessageResponse> call, Throwable t) {

        // Do nothing if retrofit call was canceled.
        if (call.isCanceled()) {
            return;
        }

        handleThrowable(t);
    }
}
