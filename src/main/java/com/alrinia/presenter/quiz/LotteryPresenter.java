/*
 * Drives participation in a quiz lottery. onCreate reads the quiz under "lottery_key" and at once
 * shows its level, debit points, formation name and draw date. participateLottery sends the
 * formation and quiz ids, and on success chains a second request for user info. The progress bar
 * shown before the first request stays visible until the second completes or either one fails.
 */
package com.alrinia.presenter.quiz;

import android.os.Bundle;

import com.alrinia.contract.quiz.LotteryContract;
import com.alrinia.data.model.quiz.QuizResponse;
import com.alrinia.data.repository.quiz.LotteryRepository;
import com.alrinia.listener.RepositoryListener;

public class LotteryPresenter implements LotteryContract.Presenter {

    private final LotteryContract.View mLotteryView;
    private QuizResponse mQuizResponse;

    public LotteryPresenter(LotteryContract.View pLotteryView) {
        mLotteryView = pLotteryView;
    }

    @Override
    public void onCreate(Bundle pBundle) {
        mQuizResponse = pBundle.getParcelable("lottery_key");
        mLotteryView.showLottery(mQuizResponse.getFormationQuizLevel(),
                mQuizResponse.getFormationQuizLevel().getFormationQuizLotteryDebitPoints(),
                mQuizResponse.getFormationName(),
                mQuizResponse.getFormationQuizLevel().getFormationQuizDateLottery());
    }

    @Override
    public void participateLottery() {
        mLotteryView.showProgressBar();
        new LotteryRepository().addLottery(getRepositoryListener(),
                mQuizResponse.getFormationId(),
                mQuizResponse.getFormationQuizLevel().getFormationsQuizId());
    }

    /**
     * Success does not hide the progress bar here, because the user-info request still has to run.
     */
    public RepositoryListener getRepositoryListener() {
        return new RepositoryListener<Void>() {
            @Override
            public void onFetchComplete(Void pVoid) {
                new LotteryRepository().getUserInfo(getUserRepositoryListener());
            }

            @Override
            public void onFetchFail(FailType pFailType) {
                mLotteryView.hideProgressBar();
                mLotteryView.showDefaultFailDialog(pFailType);
            }
        };
    }

    /**
     * Only this listener reports participateCompleted, so the view learns of success once both
     * requests have finished.
     */
    private RepositoryListener getUserRepositoryListener() {
        return new RepositoryListener<Void>() {
            @Override
            public void onFetchComplete(Void pUserResponse) {
                mLotteryView.hideProgressBar();
                mLotteryView.participateCompleted();
            }

            @Override
            public void onFetchFail(FailType pFailType) {
                mLotteryView.hideProgressBar();
                mLotteryView.showDefaultFailDialog(pFailType);
            }
        };
    }
}
