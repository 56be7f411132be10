/*
 * Shows the outcome of a finished quiz level and routes the user onward. onCreate reads the quiz
 * and the user's answer result from the bundle and picks one of three result screens. navigate
 * builds the returned intent: its result code follows success, and it carries the quiz id and the
 * pressed button key. Two button keys fetch extra data to attach first, while any other key
 * returns at once. onActivityResult maps two request codes to lottery validation or to navigate.
 */
package com.alrinia.presenter.quiz;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;

import com.alrinia.contract.quiz.QuizResultContract;
import com.alrinia.data.model.badge.BadgeResponse;
import com.alrinia.data.model.formation.FormationLevel;
import com.alrinia.data.model.formation.FormationPartsResponse;
import com.alrinia.data.model.quiz.QuizResponse;
import com.alrinia.data.model.user.UserResponse;
import com.alrinia.data.repository.badge.BadgeRepository;
import com.alrinia.data.repository.formation.FormationPartsRepository;
import com.alrinia.data.repository.quiz.QuizRepository;
import com.alrinia.listener.RepositoryListener;

public class QuizResultPresenter implements QuizResultContract.Presenter {

    private final QuizResultContract.View mQuizResultView;
    private QuizResponse mQuiz;
    private UserResponse mUserResponse;

    public QuizResultPresenter(QuizResultContract.View pQuizResultView) {
        mQuizResultView = pQuizResultView;
    }

    @Override
    public void onCreate(Bundle pBundle) {
        mQuiz = pBundle.getParcelable("quiz_key");
        mUserResponse = pBundle.getParcelable("quiz_response_key");

        mQuizResultView.showLevel(mQuiz.getQuizLevel());
        // Both flags come from the current quiz level and are read once here for the screens
        // below.
        boolean levelAvailable = mQuiz.getFormationQuizLevel().isLevelAvailable();
        boolean lottery = mQuiz.getFormationQuizLevel().isLotteryAvailable();
        boolean isUserPharmacyFaithful = mUserResponse.isPharmacyFaithful();
        String title = mQuiz.getFormationName();

        // Success on the last level shows the screen with lottery data. Success on another level
        // shows the next level number, e.g. level 2 passes 3. Failure shows only mistakes, points
        // and the faithfulness flag.
        if (mUserResponse.isSuccess()) {
            if (mQuiz.isQuizLastLevel()) {
                mQuizResultView.showOkLast(mUserResponse.getMistakes(), mUserResponse.getPoints(),
                        mUserResponse.getBadge(), levelAvailable, lottery,
                        mQuiz.getFormationQuizLevel().getFormationQuizLotteryDebitPoints(),
                        mQuiz.getFormationQuizLevel().getFormationQuizDescLottery(),
                        mUserResponse.getBadgeUrl(), isUserPharmacyFaithful, title,
                        mQuiz.getFormationQuizLevel().getFormationQuizLotteryDebitPoints());
            } else {
                mQuizResultView.showOk(mUserResponse.getMistakes(), mUserResponse.getPoints(),
                        mQuiz.getQuizLevel() + 1, levelAvailable, isUserPharmacyFaithful, title);
            }
        } else {
            mQuizResultView.showKO(mUserResponse.getMistakes(), mUserResponse.getPoints(), isUserPharmacyFaithful);
        }
    }

    @Override
    public void onActivityResult(int pRequestCode, int pResultCode, Intent pIntent) {
        if (pRequestCode == 1032) {
            // Result 1 opens lottery validation with the same quiz, result 2 navigates with key
            // 22222, and any other result does nothing.
            switch (pResultCode) {
                case 1:
                    mQuizResultView.startLotteryValidation(mQuiz);
                    break;

                case 2:
                    navigate(22222);
                    break;
                default:
                    break;
            }
        } else if (pRequestCode == 10356) {
            // Any result other than 2 navigates with key 22226. Request codes other than these two
            // are ignored.
            if (pResultCode == 2) {
                navigate(22222);
            } else {
                navigate(22226);
            }
        }
    }

    @Override
    public void fetchBadgeResponse() {
        mQuizResultView.showProgressBar();
        new BadgeRepository().fetchBadges(getBadgeRepositoryListener());
    }

    @Override
    public void navigate(int buttonKey) {
        // Success gives RESULT_OK and failure RESULT_CANCELED, whatever button was pressed. For
        // example, a failed level with key 22224 still returns RESULT_CANCELED after the next quiz
        // loads.
        int result = mUserResponse.isSuccess() ? RESULT_OK : RESULT_CANCELED;
        Intent intent = new Intent();
        intent.putExtra("response_key", mQuiz.getFormationQuizLevel().getFormationsQuizId());
        intent.putExtra("bt_key", buttonKey);
        switch (buttonKey) {
            // next quiz level
            case 22224:
                fetchNexQuiz(result, intent);
                break;
            // back to the formation parts
            case 22221:
                fetchFormationPart(result, intent);
                break;
            default:
                // Keys 22222 and 22226 from onActivityResult land here and return the intent
                // without any extra payload.
                mQuizResultView.navigate(result, intent);
                break;
        }
    }

    /**
     * The intent is returned only once the parts arrive. On failure the dialog is shown and no
     * navigation happens.
     */
    private void fetchFormationPart(final int result, final Intent intent) {
        mQuizResultView.showProgressBar();
        final String formationId = mQuiz.getFormationId();
        final String formationQuizId = mQuiz.getFormationQuizLevel().getFormationsQuizId();
        new FormationPartsRepository().fetchFormationParts(getRepositoryListener(result, intent, formationQuizId), formationId);
    }

    private RepositoryListener<FormationPartsResponse> getRepositoryListener(final int result,
                                                                             final Intent intent,
                                                                             final String formationQuizId) {
        return new RepositoryListener<FormationPartsResponse>() {
            @Override
            public void onFetchComplete(FormationPartsResponse listener) {
                mQuizResultView.hideProgressBar();
                // Stamps the current quiz id on the parts response before storing it under
                // "extra_response_key".
                listener.setFormationQuizId(formationQuizId);
                intent.putExtra("extra_response_key", listener);
                mQuizResultView.navigate(result, intent);
            }

            @Override
            public void onFetchFail(FailType failType) {
                mQuizResultView.hideProgressBar();
                mQuizResultView.showDefaultFailDialog(failType);
            }
        };
    }

    /**
     * Requests the quiz named by the current quiz's next quiz id, with the same formation id.
     */
    private void fetchNexQuiz(final int result, final Intent intent) {
        mQuizResultView.showProgressBar();
        new QuizRepository().fetchQuiz(getRepositoryListener(result, intent), mQuiz.getFormationId(), mQuiz.getNextFormationQuizId());
    }

    /**
     * Overload of the three-argument listener method, chosen by argument count; this one handles a
     * fetched quiz.
     */
    private RepositoryListener<QuizResponse> getRepositoryListener(final int result,
                                                                   final Intent intent) {
        return new RepositoryListener<QuizResponse>() {
            @Override
            public void onFetchComplete(QuizResponse listener) {
                // Gives the fetched quiz a new level built from just the next quiz id before it is
                // attached to the intent.
                listener.setFormationLevel(new FormationLevel(mQuiz.getNextFormationQuizId()));
                intent.putExtra("extra_response_key", listener);
                mQuizResultView.hideProgressBar();
                mQuizResultView.navigate(result, intent);
            }

            @Override
            public void onFetchFail(FailType failType) {
                mQuizResultView.hideProgressBar();
                mQuizResultView.showDefaultFailDialog(failType);
            }
        };
    }

    @Override
    public void startLottery() {
        // Hands the current quiz to the view to open the lottery screen.
        mQuizResultView.startLottery(mQuiz);
    }

    /**
     * Hides the progress bar shown by fetchBadgeResponse, then shows the badges or the failure
     * dialog.
     */
    private RepositoryListener getBadgeRepositoryListener() {
        return new RepositoryListener<BadgeResponse>() {
            @Override
            public void onFetchComplete(BadgeResponse badgeResponse) {
                mQuizResultView.hideProgressBar();
                mQuizResultView.showBadgeDetails(badgeResponse);
            }

            @Override
            public void onFetchFail(FailType type) {
                mQuizResultView.hideProgressBar();
                mQuizResultView.showDefaultFailDialog(type);
            }
        };
    }
}
