/*
 * Fetches contact information from the API and passes it to a listener. getSpinnerData stores the
 * listener in the shared base-class field and then queues the call asynchronously. The result
 * comes back through onResponse or onFailure, which read that stored listener. Error statuses and
 * throwables are handed to the base-class handlers.
 */
package com.alrinia.data.repository.message;

import com.alrinia.data.model.message.MessageInfoResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageRepository extends BaseRepository implements Callback<MessageInfoResponse> {

    /**
     * The listener is stored before the call is queued, because both callbacks read this field. A
     * second call replaces the listener for any response that is still pending.
     */
    public void getSpinnerData(RepositoryListener mRepositoryListener) {
        this.mRepositoryListener = mRepositoryListener;
        getAPIClient().getContactInfo(Action.getContactInfo.toString()).enqueue(this);
    }

    @Override
    public void onResponse(Call<MessageInfoResponse> call, Response<MessageInfoResponse> response) {
        // A success status with an empty body is routed to the status-code handler, the same as an
        // HTTP error.
        if (response.isSuccessful() && response.body() != null) {
            mRepositoryListener.onFetchComplete(response.body());
        } else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<MessageInfoResponse> call, Throwable t) {
        // Do nothing if retrofit call was canceled.
        if (call.isCanceled()) {
            return;
        }
        handleThrowable(t);
    }
}
