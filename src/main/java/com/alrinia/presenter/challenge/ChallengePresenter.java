/*
 * Loads the sale and expired challenge lists through the challenge repository and hands each
 * result to its own view method. Both requests follow one pattern: show the progress bar and start
 * a repository call, then in the callback hide the bar and either show the data or show a failure
 * dialog and log the fail type. The presenter holds only the view, so the two fetches share no
 * state.
 */
package com.alrinia.presenter.challenge;

import android.os.Bundle;

import com.alrinia.contract.challenge.ChallengeContract;
import com.alrinia.data.model.challenge.ChallengesResponse;
import com.alrinia.data.repository.challenge.ChallengeRepository;
import com.alrinia.global.DebugLog;
import com.alrinia.listener.RepositoryListener;

public class ChallengePresenter implements ChallengeContract.Presenter {

    private static final String TAG = ChallengePresenter.class.getSimpleName();

    private final ChallengeContract.View mView;

    public ChallengePresenter(ChallengeContract.View view) {
        mView = view;
    }

    /**
     * A new repository instance is made for each call, so no request state carries over between
     * fetches.
     */
    @Override
    public void fetchSales() {
        mView.showProgressBar();
        new ChallengeRepository().fetchSales(getSalesRepositoryCallback());
    }


    private RepositoryListener getSalesRepositoryCallback() {
        return new RepositoryListener<ChallengesResponse>() {
            @Override
            public void onFetchComplete(ChallengesResponse response) {
                mView.hideProgressBar();
                mView.showSales(response);
            }

            @Override
            public void onFetchFail(FailType failType) {
                mView.hideProgressBar();
                mView.showDefaultFailDialog(failType);
                DebugLog.e(TAG, "failType :" + failType.toString());
            }
        };
    }

    @Override
    public void fetchExpired() {
        mView.showProgressBar();
        new ChallengeRepository().fetchExpired(getExpiredRepositoryCallback());
    }

    private RepositoryListener getExpiredRepositoryCallback() {
        return new RepositoryListener<ChallengesResponse>() {
            @Override
            public void onFetchComplete(ChallengesResponse response) {
                mView.hideProgressBar();
                mView.showExpired(response);
            }

            @Override
            public void onFetchFail(FailType failType) {
                mView.hideProgressBar();
                mView.showDefaultFailDialog(failType);
                DebugLog.e(TAG, "failType :" + failType.toString());
            }
        };
    }

    /**
     * Nothing to restore; the lists arrive only through the two fetch methods.
     */
    @Override
    public void onCreate(Bundle bundle) {

    }
}
