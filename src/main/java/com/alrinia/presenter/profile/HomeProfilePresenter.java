/*
 * Holds the profile model read from the creation bundle under "profile_key" and passes it to the
 * view once the activity is created. onCreate must therefore run before onActivityCreated, or the
 * view receives null.
 */
package com.alrinia.presenter.profile;

import android.os.Bundle;

import com.alrinia.contract.profile.HomeProfileContract;
import com.alrinia.data.model.ProfileModels;

public class HomeProfilePresenter implements HomeProfileContract.Presenter {

    private ProfileModels mModels;
    private final HomeProfileContract.View mProfileView;

    public HomeProfilePresenter(HomeProfileContract.View pProfileView) {
        mProfileView = pProfileView;
    }

    @Override
    public void onCreate(Bundle pBundle) {
        mModels = pBundle.getParcelable("profile_key");
    }

    @Override
    public void onActivityCreated(Bundle pBundle) {
        mProfileView.showProfileInformation(mModels);
    }
}
