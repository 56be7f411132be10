/*
 * Fetches the photos of one contest through the API client and hands the result to a listener. The
 * repository is its own Retrofit callback, so the listener stored by fetchContestPhoto is the one
 * the asynchronous response later reaches.
 */
package com.alrinia.data.repository.contest;

import com.alrinia.data.model.contest.ContestPhotoResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContestRepository extends BaseRepository implements Callback<ContestPhotoResponse> {

    public void fetchContestPhoto(RepositoryListener repositoryListener, String concoursId) {
        // Set before enqueueing because the callback reads this inherited field; a later fetch on
        // the same instance replaces it.
        mRepositoryListener = repositoryListener;
        getAPIClient().getUserConcoursPhotos(Action.getUserConcoursPhotos.toString(), concoursId).enqueue(this);
    }

    @Override
    public void onResponse(Call<ContestPhotoResponse> call, Response<ContestPhotoResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            mRepositoryListener.onFetchComplete(response.body());
        } else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<ContestPhotoResponse> call, Throwable t) {
        if (call.isCanceled()) return;

        handleThrowable(t);
    }
}
