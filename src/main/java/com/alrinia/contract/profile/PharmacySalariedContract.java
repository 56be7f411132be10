/*
 * Pairs a presenter that only receives the onCreate and onActivityCreated Bundles with a view that
 * shows pharmacy information from a ProfileModels object.
 */
package com.alrinia.contract.profile;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.ProfileModels;

public class PharmacySalariedContract {

    public interface Presenter {

        void onCreate(Bundle savedInstanceState);

        void onActivityCreated(Bundle savedInstanceState);
    }

    public interface View extends BaseView {

        void showPharmacyInformation(ProfileModels profileInfo);
    }
}
