/*
 * Pairs a presenter that starts from the creation Bundle and submits a lottery participation with
 * a view that shows lottery details and is told when participation completes.
 */
package com.alrinia.contract.quiz;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.formation.FormationLevel;

public class LotteryContract {

    public interface Presenter {

        void onCreate(Bundle savedInstanceState);

        void participateLottery();
    }

    public interface View extends BaseView {

        void showLottery(FormationLevel formationLevel, int bonusNumberCount, String title, String validationAlert);

        void participateCompleted();
    }
}
