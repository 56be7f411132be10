/*
 * Pairs a View for the user's own contest photos with its Presenter. The View lists
 * ContestPhotoImageMy entries with a message and receives a ContestPhotoResponse for an upload.
 * The Presenter takes a file and description to upload.
 */
package com.alrinia.contract.contest;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.contest.ContestPhotoImageMy;
import com.alrinia.data.model.contest.ContestPhotoResponse;

import java.io.File;
import java.util.ArrayList;

public class ContestMyImageContract {

    public interface View extends BaseView{
        void showMyImage(ArrayList<ContestPhotoImageMy> data, String message);
        void uploadImage(ContestPhotoResponse data);
    }

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);
        void onBindViewCompleted();
        /**
         * Shares its name with the View's uploadImage but takes a File and description, while the
         * View's version takes a ContestPhotoResponse.
         */
        void uploadImage(File file, String description);
    }
}
