/*
 * Lets the view show the user's own contest photos and upload a new one. onCreate reads the
 * contest photo data from the bundle, and onBindViewCompleted shows its photos together with the
 * contest state. uploadImage starts a two-step chain: a successful upload triggers a fresh fetch
 * of the contest's photos, and that result goes to the view. The progress bar shown at upload
 * start is hidden by whichever callback ends the chain.
 */
package com.alrinia.presenter.contest;

import android.os.Bundle;

import com.alrinia.contract.contest.ContestMyImageContract;
import com.alrinia.data.model.contest.ContestPhoto;
import com.alrinia.data.model.contest.ContestPhotoResponse;
import com.alrinia.data.model.contest.ContestUploadImage;
import com.alrinia.data.repository.contest.ContestRepository;
import com.alrinia.data.repository.contest.ContestUploadRepository;
import com.alrinia.listener.RepositoryListener;

import java.io.File;

public class ContestMyImagePresenter implements ContestMyImageContract.Presenter {

    private ContestMyImageContract.View mView;
    private ContestRepository mContestRepository;
    private ContestPhoto mResponse;

    public ContestMyImagePresenter(ContestMyImageContract.View view) {
        mView = view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        mResponse = bundle.getParcelable("contest_my_photo_fragment_key");
    }

    @Override
    public void onBindViewCompleted() {
        if (mResponse != null) {
            mView.showMyImage(mResponse.getConcoursPhotos(), mResponse.getConcoursEtat());
        }
    }

    @Override
    public void uploadImage(File file, String title) {
        mView.showProgressBar();
        ContestUploadRepository uploadRepository = new ContestUploadRepository();
        // The contest data read in onCreate is sent along with the file and title; it is null if
        // the bundle lacked the key.
        uploadRepository.uploadImage(mResponse, file, title, getRepositoryCallback());
    }

    private RepositoryListener getRepositoryCallback() {
        return new RepositoryListener<ContestUploadImage>() {
            @Override
            public void onFetchComplete(ContestUploadImage response) {
                // With no contest data there is no id to refetch by, so no second request is made
                // and no further view callback follows.
                if (mResponse != null) {
                    mContestRepository = new ContestRepository();
                    // The refetch asks for the photos of the same contest by id; its result
                    // reaches the view through uploadImage rather than showMyImage.
                    mContestRepository.fetchContestPhoto(getContestPhotoListener(), mResponse.getConcoursId());
                }
            }

            @Override
            public void onFetchFail(FailType failType) {
                mView.hideProgressBar();
                mView.showDefaultFailDialog(failType);
            }
        };
    }

    private RepositoryListener getContestPhotoListener() {
        return new RepositoryListener<ContestPhotoResponse>() {
            @Override
            public void onFetchComplete(ContestPhotoResponse response) {
                mView.hideProgressBar();
                mView.uploadImage(response);
            }

            @Override
            public void onFetchFail(FailType failType) {
                // A failed refetch only hides the progress bar; unlike an upload failure, no
                // dialog is shown.
                mView.hideProgressBar();
            }
        };
    }
}
