/*
 * Pairs a presenter that receives the onCreate and onActivityCreated Bundles with a view that
 * displays one ProfileModels object as profile information.
 */
package com.alrinia.contract.profile;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.ProfileModels;

public class HomeProfileContract {

    public interface Presenter {

        void onCreate(Bundle savedInstanceState);

        void onActivityCreated(Bundle savedInstanceState);
    }

    public interface View extends BaseView {

        void showProfileInformation(ProfileModels profileInfo);
    }
}
