/*
 * Shows a summary before lottery validation: the formation name and draw date from the quiz in
 * "lottery_key", the user balance and the points the lottery debits.
 */
package com.alrinia.presenter.quiz;

import android.os.Bundle;

import com.alrinia.contract.quiz.LotteryValidationContract;
import com.alrinia.data.model.quiz.QuizResponse;
import com.alrinia.data.repository.quiz.LotteryRepository;

public class LotteryValidationPresenter implements LotteryValidationContract.Presenter {

    private final LotteryValidationContract.View mLotteryView;

    public LotteryValidationPresenter(LotteryValidationContract.View pLotteryView) {
        mLotteryView = pLotteryView;
    }

    @Override
    public void onCreate(Bundle pBundle) {
        QuizResponse quizResponse = pBundle.getParcelable("lottery_key");

        // The balance comes back as a plain return value, so it is read at creation with no
        // listener or progress bar.
        int solde = new LotteryRepository().getUserBalance();
        mLotteryView.showLottery(quizResponse.getFormationName(),
                quizResponse.getFormationQuizLevel().getFormationQuizDateLottery(), solde,
                quizResponse.getFormationQuizLevel().getFormationQuizLotteryDebitPoints());
    }
}
