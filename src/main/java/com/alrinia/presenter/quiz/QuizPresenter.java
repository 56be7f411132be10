/*
 * Runs a quiz one question at a time, with the quiz read under "quiz_key" as the shared state.
 * Selections are recorded on its current question, and fetchResponse sends them to the server. A
 * successful reply either moves on to the next question or, once the server marks the quiz ended,
 * loads formation levels and opens the result view. onSaveInstanceState writes the same object
 * back under the same key, so onCreate can resume from it.
 */
package com.alrinia.presenter.quiz;

import android.content.Intent;
import android.os.Bundle;

import com.alrinia.contract.quiz.QuizContract;
import com.alrinia.data.model.formation.FormationLevel;
import com.alrinia.data.model.formation.FormationLevelsResponse;
import com.alrinia.data.model.quiz.QuizResponse;
import com.alrinia.data.model.user.UserResponse;
import com.alrinia.data.repository.formation.FormationLevelsRepository;
import com.alrinia.data.repository.quiz.QuizResponseRepository;
import com.alrinia.listener.RepositoryListener;

import java.util.List;

public class QuizPresenter implements QuizContract.Presenter {

    private final QuizContract.View mQuizView;
    private QuizResponse mQuiz;

    public QuizPresenter(QuizContract.View pQuizView) {
        mQuizView = pQuizView;
    }

    @Override
    public void onCreate(Bundle pBundle) {
        mQuiz = pBundle.getParcelable("quiz_key");
        showQuestion();
    }

    @Override
    public void onSaveInstanceState(Bundle pBundle) {
        pBundle.putParcelable("quiz_key", mQuiz);
    }

    private void showQuestion() {
        mQuizView.showLevel(mQuiz.getQuizLevel());
        mQuizView.showProgress(mQuiz.getProgress());
        // The number shown is the current index plus one, so an index of 0 shows as question 1.
        mQuizView.showQuestion(mQuiz.getCurrentQuestion(), mQuiz.getCurrentQuiz() + 1);
    }

    @Override
    public void responseSelected(int pResponse) {
        mQuiz.getCurrentQuestion().responseSelected(pResponse);
        // After the selection is recorded, the view is only told whether the current question now
        // has a response.
        mQuizView.updateResponseView(mQuiz.getCurrentQuestion().hasResponse());
    }

    @Override
    public void fetchResponse() {
        mQuizView.showProgressBar();
        // Sends the formation id, the level's quiz id, the current question id and the response
        // held by the quiz.
        new QuizResponseRepository().fetchResponse(getRepositoryListener(),
                mQuiz.getFormationId(),
                mQuiz.getFormationQuizLevel().getFormationsQuizId(),
                mQuiz.getCurrentQuestion().getFormationQuizQuestId(),
                mQuiz.getResponse());
    }

    @Override
    public void onActivityResult(int pRequestCode, int pResultCode, Intent pIntent) {
        // Only request code 1029 is handled, and its result code and intent go to finish
        // unchanged.
        if (pRequestCode == 1029) {
            mQuizView.finish(pResultCode, pIntent);
        }
    }

    private RepositoryListener<UserResponse> getRepositoryListener() {
        return new RepositoryListener<UserResponse>() {
            @Override
            public void onFetchComplete(UserResponse userResponse) {
                mQuizView.hideProgressBar();
                // If nextQuestion returns true, the next question is shown. If it returns false
                // and the server marks the quiz ended, the levels are fetched. Any other case
                // shows the server error dialog.
                if (mQuiz.nextQuestion()) {
                    showQuestion();
                } else if (userResponse.isQuizEnded()){
                    new FormationLevelsRepository().getFormationsLevels(getFormationsRepositoryListener(userResponse), mQuiz.getFormationId());
                } else {
                    mQuizView.showErrorServerDialog();
                }
            }

            @Override
            public void onFetchFail(FailType failType) {
                mQuizView.hideProgressBar();
                mQuizView.showDefaultFailDialog(failType);
            }
        };
    }

    private RepositoryListener<FormationLevelsResponse> getFormationsRepositoryListener(final UserResponse userResponse) {
        return new RepositoryListener<FormationLevelsResponse>() {
            @Override
            public void onFetchComplete(FormationLevelsResponse pFormationLevelsResponse) {
                mQuizView.hideProgressBar();
                // The result view gets the quiz with its level refreshed, together with the answer
                // response kept from the earlier request.
                mQuizView.showResultView(getQuiz(pFormationLevelsResponse), userResponse);
            }

            @Override
            public void onFetchFail(FailType failType) {
                mQuizView.hideProgressBar();
                mQuizView.showDefaultFailDialog(failType);
            }
        };
    }

    /**
     * Replaces the quiz level with the first fetched level whose quiz id matches, skipping null
     * entries. With no match or an empty list the quiz keeps its level. The same quiz object is
     * returned either way.
     */
    private QuizResponse getQuiz(FormationLevelsResponse formationLevelsResponse) {
        final List<FormationLevel> filteredFormationLevels = formationLevelsResponse.getUserFormationLevels();
        for (FormationLevel f : filteredFormationLevels) {
            if (mQuiz.getFormationQuizLevel() != null &&
                    f != null &&
                    mQuiz.getFormationQuizLevel().getFormationsQuizId().equals(f.getFormationsQuizId())) {
                mQuiz.setFormationLevel(f);
                break;
            }
        }
        return mQuiz;
    }
}
