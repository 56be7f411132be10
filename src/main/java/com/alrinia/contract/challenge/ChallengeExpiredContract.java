/*
 * Pairs a View that renders a list of expired challenges with a Presenter hooked to both onCreate
 * and onActivityCreated.
 */
package com.alrinia.contract.challenge;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.challenge.Challenge;

import java.util.List;

public class ChallengeExpiredContract {

    public interface View extends BaseView {
        void updateUi(List<Challenge> data);
    }

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);
        void onActivityCreated(Bundle savedInstanceState);
    }
}
