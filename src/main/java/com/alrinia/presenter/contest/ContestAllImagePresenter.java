/*
 * Reads a contest photo set from the creation bundle and, once the view is bound, hands the view
 * only the list from getConcoursPhotosValid. onCreate must run before onBindViewCompleted, because
 * the second call reads the field the first one fills.
 */
package com.alrinia.presenter.contest;

import android.os.Bundle;

import com.alrinia.contract.contest.ContestAllImageContract;
import com.alrinia.data.model.contest.ContestPhoto;
import com.alrinia.data.repository.contest.ContestRepository;

public class ContestAllImagePresenter implements ContestAllImageContract.Presenter{

    private ContestAllImageContract.View mView;
    private ContestRepository mContestRepository;
    private ContestPhoto mResponse;

    public ContestAllImagePresenter(ContestAllImageContract.View view) {
        mView = view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        mResponse = bundle.getParcelable("contest_my_photo_fragment_key");
    }

    @Override
    public void onBindViewCompleted() {
        // If the bundle had no entry under that key, mResponse stays null and the view is asked to
        // show nothing.
        if (mResponse != null) {
            mView.showAllImage(mResponse.getConcoursPhotosValid());
        }
    }

}
