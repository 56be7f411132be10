/*
 * Pairs a creation-only presenter with a view that shows a lottery from a duration string, a
 * title, a rank and a participation number.
 */
package com.alrinia.contract.quiz;

import android.os.Bundle;

import com.alrinia.contract.BaseView;

public class LotteryValidationContract {

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);
    }

    public interface View extends BaseView {
        void showLottery(String formationDuration, String title, int rank, int currentParticipationNumber);
    }
}
