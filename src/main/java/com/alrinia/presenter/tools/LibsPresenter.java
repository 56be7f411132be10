/*
 * Shows a list of Lib items passed in through the Bundle and runs text searches against the
 * server. onCreate reads the list under "key_libs" and onActivityCreated shows it. Each libsSearch
 * cancels the tracked repository before starting a new one, so at most one search is tracked.
 * onDestroy cancels it as well. Results and failures reach the view only while it reports isAdded.
 */
package com.alrinia.presenter.tools;

import android.os.Bundle;

import com.alrinia.contract.tools.LibsContract;
import com.alrinia.data.model.lib.Lib;
import com.alrinia.data.repository.tools.LibsSearchRepository;
import com.alrinia.listener.RepositoryListener;

import java.util.ArrayList;

public class LibsPresenter implements LibsContract.Presenter {
    private final LibsContract.View mLibsView;
    private ArrayList<Lib> mLibs;
    private LibsSearchRepository mLibsRepository;

    public LibsPresenter(LibsContract.View libsView) {
        mLibsView = libsView;
    }

    @Override
    public void onCreate(Bundle state) {
        // Unchecked cast: the value under "key_libs" must be an ArrayList of Lib or a
        // ClassCastException is thrown here; a missing key gives null.
        mLibs = (ArrayList<Lib>) state.getSerializable("key_libs");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        mLibsView.showLibs(mLibs);
    }

    @Override
    public void libsSearch(String txtLibs) {
        cancelSearch();
        mLibsRepository = new LibsSearchRepository();
        mLibsRepository.fetchLibsSearch(getRepositoryListener(txtLibs), txtLibs);
    }

    private RepositoryListener<ArrayList<Lib>> getRepositoryListener(final String txtLibs){
        return new RepositoryListener<ArrayList<Lib>>() {
            @Override
            public void onFetchComplete(ArrayList<Lib> libs) {
                if(mLibsView.isAdded()) {
                    mLibsView.showSearchResult(libs, txtLibs);
                }
            }

            @Override
            public void onFetchFail(FailType failType) {
                if(mLibsView.isAdded()){
                    // Only an unauthorized failure shows a dialog; any other failure is shown as
                    // an empty result for the same query text.
                    if(failType == FailType.UNAUTHORIZED){
                        mLibsView.showDefaultFailDialog(failType);
                    } else {
                        mLibsView.showSearchResult(new ArrayList<Lib>(), txtLibs);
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
        if(mLibsRepository != null) {
            mLibsRepository.destroy();
            mLibsRepository = null;
        }
    }
}
