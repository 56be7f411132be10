/*
 * Declares the quiz result contract. The presenter handles creation, activity results, badge
 * fetching, starting the lottery and navigation by an int category. The view presents the outcome
 * through showKO, showOk or showOkLast, shows badge details and the level, navigates with an
 * Intent, and starts the lottery or lottery validation screen from a QuizResponse.
 */
package com.alrinia.contract.quiz;

import android.content.Intent;
import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.badge.BadgeResponse;
import com.alrinia.data.model.quiz.QuizResponse;

public class QuizResultContract {

    public interface Presenter {

        void onCreate(Bundle savedInstanceState);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void fetchBadgeResponse();

        void startLottery();

        void navigate(int category);
    }

    public interface View extends BaseView {

        void showKO(int track, int formation, boolean isLevelMax);

        void showOk(int score, int totalScore, int category, boolean isLevelMax, boolean isLotteryExpired, String certificate);

        /**
         * Extends showOk with rank, isFixed, award, formation title, user name and level, and
         * drops the category argument.
         */
        void showOkLast(int rank, int score, int totalScore, boolean isFixed, boolean isLevelMax, int award, String formationTitle, String userName,
                        boolean isLotteryExpired, String certificate, int level);

        void showBadgeDetails(BadgeResponse badgeResponse);

        void navigate(int category, Intent data);

        void startLottery(QuizResponse quiz);

        void startLotteryValidation(QuizResponse quiz);

        void showLevel(int level);
    }
}
