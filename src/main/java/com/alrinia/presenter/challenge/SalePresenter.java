/*
 * Shows a challenge from the creation bundle and, on request, fetches the help attached to it.
 * fetchHelp turns the help's type string into a number and starts one of three repository requests
 * (product, tip or event), each keyed by the help's product id. Each request has its own callback
 * that hides the progress bar and shows that kind of help, or shows the same help error dialog on
 * failure. The view and the challenge stored by onCreate are the only state kept.
 */
package com.alrinia.presenter.challenge;

import android.os.Bundle;

import com.alrinia.R;
import com.alrinia.contract.challenge.SaleContract;
import com.alrinia.data.model.Event;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.challenge.ChallengeHelp;
import com.alrinia.data.model.challenge.help.ProductHelp;
import com.alrinia.data.model.trick.Trick;
import com.alrinia.data.repository.challenge.ChallengeSaleRepository;
import com.alrinia.listener.RepositoryListener;

public class SalePresenter implements SaleContract.Presenter {

    private final SaleContract.View mView;

    private Challenge mChallenge;

    public SalePresenter(SaleContract.View view) {
        mView = view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (bundle != null && bundle.containsKey("challenge_sale_fragment_key")) {
            // Defaults to empty when the bundle has no "navigation_from_home" entry; the key goes
            // to updateUi along with the challenge.
            String key = "";
            if(bundle.containsKey("navigation_from_home")) {
                key = bundle.getString("navigation_from_home");
            }

            mChallenge = bundle.getParcelable("challenge_sale_fragment_key");
            mView.updateUi(mChallenge, key);
        }
    }

    @Override
    public void fetchHelp(ChallengeHelp challengeHelp) {

        // help type: "0" product, "1" tip, "2" event
        int type = -1;

        switch (challengeHelp.getChallengeMechanicalHelpType()) {
            case "0":
                type = 0;
                break;
            case "1":
                type = 1;
                break;
            case "2":
                type = 2;
                break;
        }

        // Every branch shows the progress bar before its request, and the matching callback hides
        // it on both success and failure.
        switch (type) {
            case 0:
                mView.showProgressBar();
                new ChallengeSaleRepository().fetchProduct(challengeHelp.getProductId(), getProductCallback());
                break;
            case 1:
                mView.showProgressBar();
                // Tips are also looked up by the help's product id.
                new ChallengeSaleRepository().fetchTips(challengeHelp.getProductId(), getTipCallback());
                break;
            case 2:
                mView.showProgressBar();
                new ChallengeSaleRepository().fetchEvent(challengeHelp.getProductId(), getEventCallback());
                break;
        }
    }

    private RepositoryListener getProductCallback() {
        return new RepositoryListener<ProductHelp>() {
            @Override
            public void onFetchComplete(ProductHelp productHelp) {
                mView.hideProgressBar();
                mView.showProduct(productHelp);
            }

            @Override
            public void onFetchFail(FailType failType) {
                mView.hideProgressBar();
                // All three help callbacks show this one error message, so the fail type itself is
                // not shown to the user.
                mView.showSimpleOkDialog(R.string.help_error);
            }
        };
    }

    private RepositoryListener getTipCallback() {
        return new RepositoryListener<Trick>() {
            @Override
            public void onFetchComplete(Trick trick) {
                mView.hideProgressBar();
                mView.showTip(trick);
            }

            @Override
            public void onFetchFail(FailType failType) {
                mView.hideProgressBar();
                mView.showSimpleOkDialog(R.string.help_error);
            }
        };
    }

    private RepositoryListener getEventCallback() {
        return new RepositoryListener<Event>() {
            @Override
            public void onFetchComplete(Event event) {
                mView.hideProgressBar();
                mView.showEvent(event);
            }

            @Override
            public void onFetchFail(FailType failType) {
                mView.hideProgressBar();
                mView.showSimpleOkDialog(R.string.help_error);
            }
        };
    }
}
