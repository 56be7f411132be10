/*
 * Pairs a View that shows a list of valid contest photos with a Presenter hooked to onCreate and
 * to onBindViewCompleted, called once view binding finishes.
 */
package com.alrinia.contract.contest;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.contest.ContestPhotoImageValid;

import java.util.ArrayList;

public class ContestAllImageContract {

    public interface View extends BaseView {
        void showAllImage(ArrayList<ContestPhotoImageValid> data);
    }

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);
        void onBindViewCompleted();
    }
}
