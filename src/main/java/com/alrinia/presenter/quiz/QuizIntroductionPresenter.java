/*
 * Loads a quiz for a formation level before it starts. onCreate stores the formation id and the
 * level taken from the bundle. fetchQuiz then requests the quiz using that id and the level's quiz
 * id, so it must run after onCreate.
 */
package com.alrinia.presenter.quiz;

import android.os.Bundle;

import com.alrinia.contract.quiz.QuizIntroductionContract;
import com.alrinia.data.model.formation.FormationLevel;
import com.alrinia.data.model.quiz.QuizResponse;
import com.alrinia.data.repository.quiz.QuizRepository;
import com.alrinia.listener.RepositoryListener;

public class QuizIntroductionPresenter implements QuizIntroductionContract.Presenter {

    private final QuizIntroductionContract.View mQuizIntroductionView;
    private FormationLevel mFormationLevel;
    private String mFormationId;

    public QuizIntroductionPresenter(QuizIntroductionContract.View pQuizIntroductionView) {
        mQuizIntroductionView = pQuizIntroductionView;
    }

    @Override
    public void onCreate(Bundle pBundle) {
        mFormationId = pBundle.getString("formation_id_key");
        mFormationLevel = pBundle.getParcelable("formation_quiz_id_key");
    }

    @Override
    public void fetchQuiz() {
        mQuizIntroductionView.showProgressBar();
        new QuizRepository().fetchQuiz(getRepositoryListener(), mFormationId, mFormationLevel.getFormationsQuizId());
    }

    private RepositoryListener<QuizResponse> getRepositoryListener() {
        return new RepositoryListener<QuizResponse>() {
            @Override
            public void onFetchComplete(QuizResponse pQuizResponse) {
                mQuizIntroductionView.hideProgressBar();
                // Attaches the level from the bundle to the fetched quiz before showing it, so the
                // view gets a quiz that carries its level.
                pQuizResponse.setFormationLevel(mFormationLevel);
                mQuizIntroductionView.showQuiz(pQuizResponse);
            }

            @Override
            public void onFetchFail(FailType failType) {
                // On failure no quiz is shown: the bar is hidden and the failure dialog gets the
                // fail type.
                mQuizIntroductionView.hideProgressBar();
                mQuizIntroductionView.showDefaultFailDialog(failType);
            }
        };
    }
}
