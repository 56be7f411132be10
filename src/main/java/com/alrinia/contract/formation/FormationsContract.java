/*
 * Pairs a formations View with its Presenter. The View lists formations, reports whether it is
 * active, takes an integer progress and shows one formation's levels. The Presenter covers
 * creation, resume, state saving, view and full destruction, and a details fetch for one
 * formation.
 */
package com.alrinia.contract.formation;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.formation.Formation;
import com.alrinia.data.model.formation.FormationLevelsResponse;

import java.util.ArrayList;

public class FormationsContract {

    public interface View extends BaseView {
        void showFormations(ArrayList<Formation> data);
        boolean isActive();
        /**
         * Takes a bare int; the interface sets no range for it.
         */
        void setProgress(int progress);
        void showFormationLevel(FormationLevelsResponse response);
    }

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);
        void onActivityCreated(Bundle savedInstanceState);

        void onDestroyView();
        void onDestroy();
        void onResume();
        void onSaveInstanceState(Bundle outState);
        void fetchDetails(Formation tag);
    }
}
