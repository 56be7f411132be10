/*
 * Searches tips by text and hands the matching tricks to the listener stored by fetchTrickSearch.
 * Queries of three or more characters are sent with an anonymous callback from getCallback. The
 * pending call is kept in mCall so that destroy can cancel it.
 */
package com.alrinia.data.repository.tools;

import com.alrinia.data.model.trick.TrickSearchResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrickSearchRepository extends BaseRepository {
    private Call mCall;

    public void fetchTrickSearch(RepositoryListener repositoryListener, String searchValue) {
        mRepositoryListener = repositoryListener;

        // With fewer than three characters, such as "ti", an empty list is returned synchronously
        // with no request, while "tip" starts a search.
        if (searchValue.length() >= 3) {
            mCall = getAPIClient().getTrickSearch(Action.getUserTipsSearch.toString(), searchValue);
            mCall.enqueue(getCallback());
        } else {
            mRepositoryListener.onFetchComplete(new ArrayList<>());
        }
    }

    private Callback<TrickSearchResponse> getCallback() {
        return new Callback<TrickSearchResponse>() {
            @Override
            public void onResponse(Call<TrickSearchResponse> call, Response<TrickSearchResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    mRepositoryListener.onFetchComplete(response.body().getTricks());
                } else {
                    handleFailStatusCode(response.code());
                }
            }

            @Override
            public void onFailure(Call<TrickSearchResponse> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                handleThrowable(t);
            }
        };
    }

    /**
     * Cancelling makes Retrofit call onFailure with a cancelled call, which returns at once, so
     * the listener hears nothing more. Clearing mCall makes any later destroy call do nothing.
     */
    public void destroy() {
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
    }
}
