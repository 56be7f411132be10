/*
 * Shows a contest's details and loads its photos. onCreate reads the Contest from the bundle, and
 * onBindViewCompleted passes it to the view even when it is null. fetchPhoto requests the
 * contest's photos by its id; each listener callback hides the progress bar, then reports either
 * the photos or a failure to the view.
 */
package com.alrinia.presenter.contest;

import android.os.Bundle;

import com.alrinia.contract.contest.ContestContract;
import com.alrinia.data.model.contest.Contest;
import com.alrinia.data.model.contest.ContestPhotoResponse;
import com.alrinia.data.repository.contest.ContestRepository;
import com.alrinia.listener.RepositoryListener;

public class ContestPresenter implements ContestContract.Presenter {
    private ContestContract.View mView;

    private ContestRepository mContestRepository;

    private Contest mResponse;

    public ContestPresenter(ContestContract.View view) {
        mView = view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        mResponse = bundle.getParcelable("contest_fragment_key");
    }

    @Override
    public void fetchPhoto() {
        mView.showProgressBar();
        // The progress bar is shown before this check; with no contest no request starts, so
        // neither listener callback runs to hide it.
        if (mResponse != null) {
            mContestRepository = new ContestRepository();
            mContestRepository.fetchContestPhoto(getContestPhotoListener(), mResponse.getConcoursId());
        }
    }

    private RepositoryListener getContestPhotoListener() {
        return new RepositoryListener<ContestPhotoResponse>() {
            @Override
            public void onFetchComplete(ContestPhotoResponse response) {
                mView.hideProgressBar();
                mView.showInfoContestPhoto(response);
            }

            @Override
            public void onFetchFail(FailType failType) {
                mView.hideProgressBar();
                mView.fetchFail();
            }
        };
    }

    @Override
    public void onBindViewCompleted() {
        mView.showInfo(mResponse);
    }

}
