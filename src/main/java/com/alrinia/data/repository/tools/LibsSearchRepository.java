/*
 * Runs a library search by text and gives the matching libraries to the listener stored by
 * fetchLibsSearch. Short queries are answered at once with an empty list. Longer ones are sent
 * through an anonymous Retrofit callback built by getCallback, and the request is kept in mCall.
 */
package com.alrinia.data.repository.tools;

import com.alrinia.data.model.lib.LibsSearchResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LibsSearchRepository extends BaseRepository {
    private Call mCall;

    public void fetchLibsSearch(RepositoryListener repositoryListener, String searchValue) {
        mRepositoryListener = repositoryListener;

        // Searches need at least three characters: "ab" delivers an empty list synchronously
        // without a request, while "abc" is sent to the server.
        if (searchValue.length() >= 3) {
            mCall = getAPIClient().getLibsSearch(Action.getUserLibrarySearch.toString(), searchValue);
            mCall.enqueue(getCallback());
        } else {
            mRepositoryListener.onFetchComplete(new ArrayList<>());
        }
    }

    private Callback<LibsSearchResponse> getCallback() {
        return new Callback<LibsSearchResponse>() {
            @Override
            public void onResponse(Call<LibsSearchResponse> call, Response<LibsSearchResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    mRepositoryListener.onFetchComplete(response.body().getLibs());
                } else {
                    handleFailStatusCode(response.code());
                }
            }

            @Override
            public void onFailure(Call<LibsSearchResponse> call, Throwable t) {
                // Cancelled calls return here without notifying the listener.
                if (call.isCanceled()) {
                    return;
                }
                handleThrowable(t);
            }
        };
    }

    public void destroy() {

    }
}
