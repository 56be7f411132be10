/*
 * Shows a list of Trick items passed in through the Bundle and runs text searches for tricks
 * against the server. onCreate reads the list under "key_tips" and onActivityCreated shows it.
 * Each trickSearch first cancels any tracked repository, so at most one search is tracked.
 * onDestroy cancels it as well. Search results and failures reach the view only while it reports
 * isAdded.
 */
package com.alrinia.presenter.tools;

import android.os.Bundle;

import com.alrinia.contract.tools.TrickContract;
import com.alrinia.data.model.trick.Trick;
import com.alrinia.data.repository.tools.TrickSearchRepository;
import com.alrinia.listener.RepositoryListener;

import java.util.ArrayList;

public class TrickPresenter implements TrickContract.Presenter {
    private final TrickContract.View mTrickView;
    private ArrayList<Trick> mTricks;
    private TrickSearchRepository mTrickSearchRepository;

    public TrickPresenter(TrickContract.View trickView) {
        mTrickView = trickView;
    }

    @Override
    public void onCreate(Bundle state) {
        // Unchecked cast: the value under "key_tips" must be an ArrayList of Trick or a
        // ClassCastException is thrown here; a missing key gives null.
        mTricks = (ArrayList<Trick>) state.getSerializable("key_tips");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        mTrickView.showTricks(mTricks);
    }

    @Override
    public void trickSearch(String txtTrick) {
        cancelSearch();
        mTrickSearchRepository = new TrickSearchRepository();
        mTrickSearchRepository.fetchTrickSearch(getRepositoryListener(txtTrick), txtTrick);
    }

    private RepositoryListener<ArrayList<Trick>> getRepositoryListener(final String txtTrick){
        return new RepositoryListener<ArrayList<Trick>>() {
            @Override
            public void onFetchComplete(ArrayList<Trick> tricks) {
                if(mTrickView.isAdded()) {
                    mTrickView.showSearchResult(tricks, txtTrick);
                }
            }

            @Override
            public void onFetchFail(FailType failType) {
                if(mTrickView.isAdded()){
                    // Only an unauthorized failure shows a dialog; any other failure is shown as
                    // an empty result for the same query text, so the view still gets an answer.
                    if(failType == FailType.UNAUTHORIZED){
                        mTrickView.showDefaultFailDialog(failType);
                    } else {
                        mTrickView.showSearchResult(new ArrayList<Trick>(), txtTrick);
                    }
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        cancelSearch();
    }

    private void cancelSearch(){
        if(mTrickSearchRepository != null) {
            mTrickSearchRepository.destroy();
            mTrickSearchRepository = null;
        }
    }
}
