/*
 * Reads the pharmacy model under "pharmacy_key" in onCreate and shows it in onActivityCreated. The
 * calls must come in that order, since the field stays null until onCreate has run.
 */
package com.alrinia.presenter.profile;

import android.os.Bundle;

import com.alrinia.contract.profile.PharmacySalariedContract;
import com.alrinia.data.model.ProfileModels;

public class PharmacySalariedPresenter implements PharmacySalariedContract.Presenter {

    private ProfileModels mModels;
    private final PharmacySalariedContract.View mPharmacyView;

    public PharmacySalariedPresenter(PharmacySalariedContract.View pPharmacyView) {
        mPharmacyView = pPharmacyView;
    }

    @Override
    public void onCreate(Bundle pBundle) {
        mModels = pBundle.getParcelable("pharmacy_key");
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        mPharmacyView.showPharmacyInformation(mModels);
    }
}
