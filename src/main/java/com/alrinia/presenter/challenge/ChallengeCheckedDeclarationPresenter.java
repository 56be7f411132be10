/*
 * Restores a declared challenge from the creation bundle and shows it on the view, doing nothing
 * when the bundle or its key is absent.
 */
package com.alrinia.presenter.challenge;

import android.os.Bundle;

import com.alrinia.contract.challenge.ChallengeCheckedDeclarationContract;
import com.alrinia.data.model.challenge.Challenge;

public class ChallengeCheckedDeclarationPresenter implements ChallengeCheckedDeclarationContract.Presenter {

    private Challenge mChallenge;
    private final ChallengeCheckedDeclarationContract.View mView;

    public ChallengeCheckedDeclarationPresenter(ChallengeCheckedDeclarationContract.View view) {
        mView = view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Without the key the view is never updated and mChallenge stays null.
        if (bundle != null && bundle.containsKey("challenge_declaration_key")) {
            mChallenge = bundle.getParcelable("challenge_declaration_key");
            mView.updateUi(mChallenge);
        }
    }
}
