/*
 * Requests the user's badges from the API client and hands the parsed body to the listener held in
 * the inherited mRepositoryListener field. The repository itself is the Retrofit callback, so the
 * listener has to be stored before the call is queued.
 */
package com.alrinia.data.repository.badge;

import com.alrinia.data.model.badge.BadgeResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Badge Repository
 */
public class BadgeRepository extends BaseRepository implements Callback<BadgeResponse> {

    /**
     * Fetch badges
     * @param mRepositoryListener repository listener
     */
    public void fetchBadges(RepositoryListener mRepositoryListener){
        this.mRepositoryListener = mRepositoryListener;

        getAPIClient().getBadges(Action.getUserBadges.toString()).enqueue(this);
    }

    @Override
    public void onResponse(Call<BadgeResponse> call, Response<BadgeResponse> response) {
        // A successful status with no body falls into the error branch, the same as an error
        // status.
        if (response.isSuccessful() && response.body() != null){
            mRepositoryListener.onFetchComplete(response.body());
        }else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<BadgeResponse> call, Throwable t) {
        if (call.isCanceled()){
            return;
        }
        handleThrowable(t);
    }

}
