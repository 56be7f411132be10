/*
 * Fetches the user's challenges in two variants that differ only in the integer sent with the same
 * action: 0 for fetchSales and 1 for fetchExpired. Each fetch stores its listener in the inherited
 * mRepositoryListener field and queues the call with a fresh anonymous callback, which reads that
 * field when the response arrives. Both fetches share that one field, so starting the second
 * before the first answers sends both results to the later listener.
 */
package com.alrinia.data.repository.challenge;

import com.alrinia.data.model.challenge.ChallengesResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Challenge Repository
 */
public class ChallengeRepository extends BaseRepository {

    /**
     * Fetch sales
     * @param mRepositoryListener repository listener
     */
    public void fetchSales(RepositoryListener mRepositoryListener){
        this.mRepositoryListener = mRepositoryListener;

        // Passes 0 as the second argument. The request from fetchExpired is identical except that
        // it passes 1.
        getAPIClient().getUserChallenges(Action.getUserChallenges.toString(), 0).enqueue(getSalesCallback());
    }

    private Callback<ChallengesResponse> getSalesCallback() {
        return new Callback<ChallengesResponse>() {
            @Override
            public void onResponse(Call<ChallengesResponse> call, Response<ChallengesResponse> response) {
                if (response.isSuccessful() && response.body() != null){
                    mRepositoryListener.onFetchComplete(response.body());
                }else {
                    handleFailStatusCode(response.code());
                }
            }

            @Override
            public void onFailure(Call<ChallengesResponse> call, Throwable t) {
                // A cancelled call ends here without telling the listener anything, so a caller
                // waiting on onFetchComplete is never notified.
                if (call.isCanceled()){
                    return;
                }
                handleThrowable(t);
            }
        };
    }

    /**
     * Fetch expired
     * @param mRepositoryListener repository listener
     */
    public void fetchExpired(RepositoryListener mRepositoryListener){
        this.mRepositoryListener = mRepositoryListener;

        getAPIClient().getUserChallenges(Action.getUserChallenges.toString(), 1).enqueue(getExpiredCallback());
    }

    private Callback<ChallengesResponse> getExpiredCallback() {
        return new Callback<ChallengesResponse>() {
            @Override
            public void onResponse(Call<ChallengesResponse> call, Response<ChallengesResponse> response) {
                // Success needs both a 2xx status and a non-null body. If either is missing, the
                // status code goes to handleFailStatusCode.
                if (response.isSuccessful() && response.body() != null){
                    mRepositoryListener.onFetchComplete(response.body());
                }else {
                    handleFailStatusCode(response.code());
                }
            }

            @Override
            public void onFailure(Call<ChallengesResponse> call, Throwable t) {
                if (call.isCanceled()){
                    return;
                }
                handleThrowable(t);
            }
        };
    }

}
