/*
 * Fetches the user's libraries and hands the list from the response body, rather than the wrapper,
 * to the listener stored by fetchLibs. This class is the Retrofit callback for that request.
 */
package com.alrinia.data.repository.tools;

import com.alrinia.data.model.lib.LibsResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LibsRepository extends BaseRepository implements Callback<LibsResponse> {

    public void fetchLibs(RepositoryListener repositoryListener) {
        mRepositoryListener = repositoryListener;
        getAPIClient().getLibs(Action.getUserLibraries.toString()).enqueue(this);
    }


    // <editor-fold desc="Retrofit callback">
    @Override
    public void onResponse(Call<LibsResponse> call, Response<LibsResponse> response) {
        // An HTTP error and an empty body both go to handleFailStatusCode. A cancelled call
        // returns in onFailure without any handling.
        if (response.isSuccessful() && response.body() != null) {
            mRepositoryListener.onFetchComplete(response.body().getLibs());
        } else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<LibsResponse> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        handleThrowable(t);
    }
    // </editor-fold>

}
