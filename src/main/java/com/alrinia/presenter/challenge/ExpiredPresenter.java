/*
 * Shows a single expired challenge taken from the creation bundle under
 * "challenge_expired_fragment_key"; when the bundle is null or lacks that key, onCreate returns
 * without touching the view.
 */
package com.alrinia.presenter.challenge;

import android.os.Bundle;

import com.alrinia.contract.challenge.ExpiredContract;
import com.alrinia.data.model.challenge.Challenge;

public class ExpiredPresenter implements ExpiredContract.Presenter {

    private Challenge mChallenge;
    private final ExpiredContract.View mView;

    public ExpiredPresenter(ExpiredContract.View view) {
        mView = view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (bundle != null && bundle.containsKey("challenge_expired_fragment_key")) {
            mChallenge = bundle.getParcelable("challenge_expired_fragment_key");
            mView.updateUi(mChallenge);
        }
    }
}
