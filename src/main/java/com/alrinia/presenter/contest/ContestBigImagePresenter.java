/*
 * Takes an image address from the launching intent's "URL_IMAGE" extra in onCreate and passes it
 * to the view on each onResume, so every resume shows the same value; a missing extra gives null.
 */
package com.alrinia.presenter.contest;

import android.content.Intent;

import com.alrinia.contract.contest.ContestBigImageContract;

public class ContestBigImagePresenter implements ContestBigImageContract.Presenter{
    private ContestBigImageContract.View mView;
    private String mResponse;

    public ContestBigImagePresenter(ContestBigImageContract.View view) {
        mView = view;
    }

    @Override
    public void onCreate(Intent intent) {
        mResponse = intent.getStringExtra("URL_IMAGE");
    }


    @Override
    public void onResume() {
        mView.showImage(mResponse);
    }
}
