/*
 * Reads the optional navigation key from the creation bundle and passes it to the view's
 * navigation update; without the key the view is left untouched.
 */
package com.alrinia.presenter.challenge;

import android.os.Bundle;

import com.alrinia.contract.challenge.ChallengeOkDeclarationContract;

public class ChallengeOkPresenter implements ChallengeOkDeclarationContract.Presenter {

    private String mKey;
    private final ChallengeOkDeclarationContract.View mView;

    public ChallengeOkPresenter(ChallengeOkDeclarationContract.View view) {
        mView = view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (bundle != null && bundle.containsKey("navigation_from_home")) {
            mKey = bundle.getString("navigation_from_home");
            mView.updateNavigation(mKey);
        }
    }
}
