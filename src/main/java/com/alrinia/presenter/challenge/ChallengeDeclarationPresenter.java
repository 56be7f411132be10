/*
 * Shows a challenge taken from the creation bundle, uploads its declaration with a list of files,
 * and reports the outcome on the view. onCreate stores the challenge and an optional navigation
 * key, and declareChallenge uploads that stored challenge, so onCreate must run first. The
 * repository reports back through a listener that hides the progress bar and then either passes
 * the key to the view on success or shows a failure dialog.
 */
package com.alrinia.presenter.challenge;

import android.os.Bundle;

import com.alrinia.contract.challenge.ChallengeDeclarationContract;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.challenge.ChallengeDeclarationOkResponse;
import com.alrinia.data.repository.challenge.ChallengeSaleDeclarationRepository;
import com.alrinia.listener.RepositoryListener;

import java.io.File;
import java.util.List;

public class ChallengeDeclarationPresenter implements ChallengeDeclarationContract.Presenter {

    /**
     * Stays empty unless the bundle carries "navigation_from_home"; a successful upload hands this
     * value back to the view.
     */
    private String key = "";
    private Challenge mChallenge;
    private final ChallengeDeclarationContract.View mView;

    public ChallengeDeclarationPresenter(ChallengeDeclarationContract.View view) {
        mView = view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (bundle != null && bundle.containsKey("challenge_declaration_key")) {
            if(bundle.containsKey("navigation_from_home")) {
                key = bundle.getString("navigation_from_home");
            }

            mChallenge = bundle.getParcelable("challenge_declaration_key");
            mView.updateUi(mChallenge);
        }
    }

    @Override
    public void declareChallenge(Challenge challenge, List<File> files) {
        // Progress is shown before the request and hidden again in both callback branches.
        mView.showProgressBar();
        new ChallengeSaleDeclarationRepository().declareChallenge(mChallenge, files, getRepositoryCallback());
    }

    private RepositoryListener getRepositoryCallback() {
        return new RepositoryListener<ChallengeDeclarationOkResponse>() {
            @Override
            public void onFetchComplete(ChallengeDeclarationOkResponse response) {
                mView.hideProgressBar();
                mView.success(key);
            }

            @Override
            public void onFetchFail(FailType failType) {
                mView.hideProgressBar();
                mView.showDefaultFailDialog(failType);
            }
        };
    }
}
