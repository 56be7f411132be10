/*
 * Presents a repartition, submits an edit of it to the server and closes the screen with its
 * points. onCreate restores the RepartitionResponse from the Bundle and shows it. editRepartition
 * sends that response's meta map through a new RepartitionOKRepository. On success the listener
 * calls setRepartition on the same held response and shows it as the result. onSaveInstanceState
 * writes the response back under the key onCreate reads, so a response must be loaded before
 * editRepartition or onActivityResult runs.
 */
package com.alrinia.presenter.repartition;

import android.content.Intent;
import android.os.Bundle;

import com.alrinia.contract.repartition.RepartitionContract;
import com.alrinia.data.model.repartition.RepartitionOkResponse;
import com.alrinia.data.model.repartition.RepartitionResponse;
import com.alrinia.data.repository.repartition.RepartitionOKRepository;
import com.alrinia.listener.RepositoryListener;

import java.util.HashMap;

public class RepartitionPresenter implements RepartitionContract.Presenter {
    private final RepartitionContract.View mRepartitionView;
    private RepartitionResponse mRepartitionResponse;

    public RepartitionPresenter(RepartitionContract.View repartitionView) {
        mRepartitionView = repartitionView;
    }

    @Override
    public void onCreate(Bundle state) {
        mRepartitionResponse = state.getParcelable("repartition_key");
        mRepartitionView.showRepartition(mRepartitionResponse);
    }

    @Override
    public void editRepartition() {
        mRepartitionView.showProgressBar();

        HashMap<String, String> params = mRepartitionResponse.getMeta();

        RepartitionOKRepository repartitionRepository = new RepartitionOKRepository();
        repartitionRepository.editRepartition(getRepositoryListener(), params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            // Only request code 1002 is handled; any other code does nothing and the screen stays
            // open.
            case 1002:
                mRepartitionView.finish(mRepartitionResponse.getPoints());
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        state.putParcelable("repartition_key", mRepartitionResponse);
    }

    private RepositoryListener<RepartitionOkResponse> getRepositoryListener(){
        return new RepositoryListener<RepartitionOkResponse>() {
            @Override
            public void onFetchComplete(RepartitionOkResponse response) {
                mRepartitionView.hideProgressBar();
                // The success body is not read; the held response is updated in place and that
                // object is shown.
                mRepartitionResponse.setRepartition();
                mRepartitionView.showResult(mRepartitionResponse);
            }

            @Override
            public void onFetchFail(FailType failType) {
                mRepartitionView.hideProgressBar();
                mRepartitionView.showDefaultFailDialog(failType);
            }
        };
    }
}
