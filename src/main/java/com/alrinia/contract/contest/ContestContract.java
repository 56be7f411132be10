/*
 * Pairs a contest View with its Presenter. The View shows contest info, photo info from a
 * ContestPhotoResponse, or a fetch failure. The Presenter adds a separate photo fetch to its
 * creation and binding hooks.
 */
package com.alrinia.contract.contest;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.contest.Contest;
import com.alrinia.data.model.contest.ContestPhotoResponse;

public class ContestContract {

    public interface View extends BaseView {
        void showInfo(Contest data);
        void showInfoContestPhoto(ContestPhotoResponse data);
        /**
         * A dedicated failure callback, separate from the BaseView dialogs.
         */
        void fetchFail();
    }

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);
        void onBindViewCompleted();
        void fetchPhoto();
    }
}
