/*
 * Sends a user's lottery entry for a formation quiz and refreshes the stored user profile,
 * reporting each outcome to a RepositoryListener. Each public request overwrites the shared
 * mRepositoryListener before enqueueing, so a reply reaches whichever listener was set last. The
 * lottery call uses this class as its Retrofit callback, while the user-info call uses a separate
 * anonymous callback built by getCallback.
 */
package com.alrinia.data.repository.quiz;

import com.alrinia.data.model.quiz.LotteryResponse;
import com.alrinia.data.model.user.User;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LotteryRepository extends BaseRepository implements Callback<LotteryResponse> {


    public void addLottery(RepositoryListener repositoryListener, String formationQuizID, String lottery) {
        mRepositoryListener = repositoryListener;
        getAPIClient().addUserFormationQuizLottery(Action.addUserFormationQuizTirage.toString(), formationQuizID, lottery).enqueue(this);
    }

    // <editor-fold desc="Retrofit callback">
    @Override
    public void onResponse(Call<LotteryResponse> call, Response<LotteryResponse> response) {
        if (response.isSuccessful()) {
            // An HTTP success whose body is missing or reports false still goes to
            // handleFailStatusCode, carrying the reply's success status code.
            if (response.body() != null && response.body().isAddUserFormationQuizLottery())
                mRepositoryListener.onFetchComplete(null);
            else handleFailStatusCode(response.code());
        } else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<LotteryResponse> call, Throwable t) {
        // Retrofit reports a cancelled call through onFailure, so returning here keeps a
        // cancellation from being handled as an error.
        if (call.isCanceled()) {
            return;
        }
        handleThrowable(t);
    }
    // </editor-fold>

    public int getUserBalance() {
        // Clamps the stored balance at zero: a balance of -5 gives 0, and a balance of 12 gives
        // 12.
        return getPreferences().getUser().getBalancePoints() > 0 ? getPreferences().getUser().getBalancePoints() : 0;
    }

    public void getUserInfo(RepositoryListener repositoryListener) {
        mRepositoryListener = repositoryListener;
        getAPIClient().getUserInfoFromLottery(Action.getUserInfo.toString()).enqueue(getCallback());
    }

    private Callback<User> getCallback() {
        return new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Copies the pharmacy-faithful value already held in preferences onto the
                    // fresh user before that user replaces the stored one, so the value survives
                    // the refresh.
                    response.body().getUserInfo().setPharmacyFaithful(getPreferences().getUser().getPharmacyFaithful());
                    getPreferences().setUser(response.body().getUserInfo());
                    mRepositoryListener.onFetchComplete(null);
                } else {
                    handleFailStatusCode(response.code());
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                handleThrowable(t);
            }
        };
    }
}
