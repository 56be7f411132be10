/*
 * Submits the user's answers to one quiz question and returns the server's evaluation of them.
 * fetchResponse stores the listener and then enqueues the request with this class as the callback.
 * The caller's action string and answers map are passed on unchanged alongside the fixed
 * editUserFormationQuizResponse action.
 */
package com.alrinia.data.repository.quiz;

import com.alrinia.data.model.user.UserQuizResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizResponseRepository extends BaseRepository implements Callback<UserQuizResponse> {


    public void fetchResponse(RepositoryListener repositoryListener, String action, String IDQuiz,
                              String questionID, Map<String, String> mapAnswers) {
        mRepositoryListener = repositoryListener;
        getAPIClient().getUserQuizResponse(Action.editUserFormationQuizResponse.toString(),
                action, IDQuiz, questionID, mapAnswers).enqueue(this);
    }


    // <editor-fold desc="Retrofit callback">
    @Override
    public void onResponse(Call<UserQuizResponse> call, Response<UserQuizResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            // Before delivery, the evaluated response gets the pharmacy-faithful flag of the user
            // saved in preferences, so the listener receives it already set.
            response.body().getUserResponse().setPharmacyFaithful(getPreferences().getUser().isPharmacyFaithful());
            mRepositoryListener.onFetchComplete(response.body().getUserResponse());
        } else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<UserQuizResponse> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        handleThrowable(t);
    }
    // </editor-fold>

}
