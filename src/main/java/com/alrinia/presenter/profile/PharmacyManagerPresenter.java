/*
 * Presents a pharmacy profile and its point balance. onCreate reads the model under
 * "pharmacy_key", onActivityCreated displays it, and fetchRepartitionData loads repartition data
 * only while a positive balance remains. The same model object is kept across calls. When a result
 * reports spent points, the balance on it is changed in place and the view is told to refresh.
 */
package com.alrinia.presenter.profile;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;

import com.alrinia.contract.profile.PharmacyManagerContract;
import com.alrinia.data.model.ProfileModels;
import com.alrinia.data.model.repartition.RepartitionResponse;
import com.alrinia.data.repository.repartition.RepartitionRepository;
import com.alrinia.listener.RepositoryListener;

public class PharmacyManagerPresenter implements PharmacyManagerContract.Presenter {

    private ProfileModels mModels;
    private final PharmacyManagerContract.View mView;

    public PharmacyManagerPresenter(PharmacyManagerContract.View pView) {
        mView = pView;
    }

    @Override
    public void onCreate(Bundle pBundle) {
        mModels = pBundle.getParcelable("pharmacy_key");
    }

    @Override
    public void onActivityCreated(Bundle pBundle) {
        mView.showPharmacyInformation(mModels);
    }

    @Override
    public void fetchRepartitionData() {
        // A balance of zero or below skips the network request and shows the simple OK dialog
        // instead.
        if (mModels.getPharmacies().getBalancePointsPdv() > 0) {
            mView.showProgressBar();
            new RepartitionRepository().fetchRepartition(getRepartitionRepositoryListener());
        } else {
            mView.showSimpleOkDialog();
        }
    }

    /**
     * Each callback first hides the progress bar shown before the request. It then either passes
     * the response to the view or shows the failure dialog with its type.
     */
    private RepositoryListener getRepartitionRepositoryListener() {
        return new RepositoryListener<RepartitionResponse>() {
            @Override
            public void onFetchComplete(RepartitionResponse pObject) {
                mView.hideProgressBar();
                mView.showRepartition(pObject);
            }

            @Override
            public void onFetchFail(FailType pFailType) {
                mView.hideProgressBar();
                mView.showDefaultFailDialog(pFailType);
            }
        };
    }

    public void onActivityResult(int pRequestCode, int pResultCode, Intent pIntent) {
        if (pRequestCode == 1001 && pResultCode == RESULT_OK) {
            if (pIntent.getExtras().containsKey("points_key")) {
                int points = pIntent.getExtras().getInt("points_key");
                // Subtracts the returned points from the stored balance, e.g. a balance of 500
                // with 120 points gives 380. Another request code, a non-OK result or a missing
                // "points_key" extra leaves the balance unchanged.
                int balancePoints = mModels.getPharmacies().getBalancePointsPdv() - points;
                mModels.getPharmacies().setBalancePointsPdv(balancePoints);
                mView.updateBalance(mModels);
            }
        }
    }
}
