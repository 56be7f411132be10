/*
 * Keeps the challenges response from the creation bundle and, once the view exists, shows its
 * challenge list. onCreate must run before onActivityCreated, which does nothing if either the
 * response or its list is null.
 */
package com.alrinia.presenter.challenge;

import android.os.Bundle;

import com.alrinia.contract.challenge.ChallengeExpiredContract;
import com.alrinia.data.model.challenge.ChallengesResponse;

public class ChallengeExpiredPresenter implements ChallengeExpiredContract.Presenter {

    private ChallengesResponse mChallengesResponse;
    private final ChallengeExpiredContract.View mView;

    public ChallengeExpiredPresenter(ChallengeExpiredContract.View view) {
        mView = view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The bundle must not be null here.
        mChallengesResponse = bundle.getParcelable("challenge_fragment_key");
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (mChallengesResponse != null && mChallengesResponse.getChallenges() != null) {
            mView.updateUi(mChallengesResponse.getChallenges());
        }
    }
}
