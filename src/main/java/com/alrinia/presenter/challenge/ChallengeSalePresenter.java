/*
 * Keeps the challenges response parcelled into the creation bundle and shows its challenge list
 * once the view is ready. onActivityCreated depends on onCreate having run and skips the update
 * when the response or its list is null.
 */
package com.alrinia.presenter.challenge;

import android.os.Bundle;

import com.alrinia.contract.challenge.ChallengeSaleContract;
import com.alrinia.data.model.challenge.ChallengesResponse;

public class ChallengeSalePresenter implements ChallengeSaleContract.Presenter {

    private final ChallengeSaleContract.View mView;

    private ChallengesResponse mChallengesResponse;


    public ChallengeSalePresenter(ChallengeSaleContract.View view) {
        mView = view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Needs a non-null bundle.
        mChallengesResponse = bundle.getParcelable("challenge_fragment_key");
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (mChallengesResponse != null && mChallengesResponse.getChallenges() != null) {
            mView.updateUi(mChallengesResponse.getChallenges());
        }
    }
}
