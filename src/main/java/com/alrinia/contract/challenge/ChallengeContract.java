/*
 * Pairs a challenge View with a Presenter that loads sales and expired challenges separately. Each
 * fetch has a matching View method taking a ChallengesResponse.
 */
package com.alrinia.contract.challenge;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.challenge.ChallengesResponse;

public class ChallengeContract {

    public interface View extends BaseView {
        void showExpired(ChallengesResponse data);
        void showSales(ChallengesResponse data);
    }

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);
        void fetchSales();
        void fetchExpired();
    }
}
