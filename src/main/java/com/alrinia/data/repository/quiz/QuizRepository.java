/*
 * Fetches the questions of a formation quiz and hands the whole QuizResponse to the listener given
 * to fetchQuiz. That listener is stored in the shared mRepositoryListener before the call is
 * enqueued, with this class as the callback.
 */
package com.alrinia.data.repository.quiz;

import com.alrinia.data.model.quiz.QuizResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizRepository extends BaseRepository implements Callback<QuizResponse> {

    public void fetchQuiz(RepositoryListener repositoryListener, String formationQuizID, String formationID) {
        mRepositoryListener = repositoryListener;

        getAPIClient().getUserFormationQuizQuestions(Action.getUserFormationQuizQuestions.toString(), formationQuizID, formationID).enqueue(this);
    }

    // <editor-fold desc="Retrofit callback">
    @Override
    public void onResponse(Call<QuizResponse> call, Response<QuizResponse> response) {
        if (response.isSuccessful()) {
            // A reply with no questions is treated like a failed one, so onFetchComplete only
            // receives a quiz with at least one question. An empty list reaches
            // handleFailStatusCode with the success status code.
            if (response.body() != null && !response.body().getQuestion().isEmpty()) {
                mRepositoryListener.onFetchComplete(response.body());
            } else {
                handleFailStatusCode(response.code());
            }
        } else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<QuizResponse> call, Throwable t) {
        // Cancelled calls end here silently instead of going through handleThrowable.
        if (call.isCanceled()) {
            return;
        }
        handleThrowable(t);
    }
    // </editor-fold>
}
