/*
 * Declares a pharmacy manager profile contract. The presenter gets the onCreate and
 * onActivityCreated Bundles and fetches repartition data. The view shows ProfileModels, updates a
 * balance from ProfileModels, shows a RepartitionResponse and opens a simple OK dialog.
 */
package com.alrinia.contract.profile;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.ProfileModels;
import com.alrinia.data.model.repartition.RepartitionResponse;

public class PharmacyManagerContract {

    public interface Presenter {

        void onCreate(Bundle savedInstanceState);

        void onActivityCreated(Bundle savedInstanceState);

        void fetchRepartitionData();
    }

    public interface View extends BaseView {

        void showPharmacyInformation(ProfileModels profileInfo);

        void updateBalance(ProfileModels profile);

        void showRepartition(RepartitionResponse repartitionResponse);

        void showSimpleOkDialog();
    }
}
