/*
 * Fetches two lists from the server: tips as Trick items and libs as Lib items. Each call uses a
 * new repository with its own listener. Each fetch shows the progress bar first. Both success and
 * failure hide it, then show either the data or the default fail dialog. No repository is kept in
 * a field, so nothing here tracks or stops a fetch in progress.
 */
package com.alrinia.presenter.tools;

import com.alrinia.contract.tools.ToolsContract;
import com.alrinia.data.model.lib.Lib;
import com.alrinia.data.model.trick.Trick;
import com.alrinia.data.repository.tools.LibsRepository;
import com.alrinia.data.repository.tools.TrickRepository;
import com.alrinia.listener.RepositoryListener;

import java.util.ArrayList;

public class ToolsPresenter implements ToolsContract.Presenter {
    private final ToolsContract.View mToolsView;

    public ToolsPresenter(ToolsContract.View toolsView) {
        mToolsView = toolsView;
    }

    /**
     * Returns a raw RepositoryListener, so the element type is not checked where it is passed to
     * fetchTips; on success the Trick list goes to showDataTips.
     */
    private RepositoryListener getRepositoryListenerTips(){
        return new RepositoryListener<ArrayList<Trick>>() {
            @Override
            public void onFetchComplete(ArrayList<Trick> tips) {
                mToolsView.hideProgressBar();
                mToolsView.showDataTips(tips);
            }

            @Override
            public void onFetchFail(FailType failType) {
                mToolsView.hideProgressBar();
                mToolsView.showDefaultFailDialog(failType);
            }
        };
    }

    /**
     * Same pattern as the tips listener, but its success hands the Lib list to showDataLibs.
     */
    private RepositoryListener getRepositoryListenerLibs(){
        return new RepositoryListener<ArrayList<Lib>>() {
            @Override
            public void onFetchComplete(ArrayList<Lib> libs) {
                mToolsView.hideProgressBar();
                mToolsView.showDataLibs(libs);
            }

            @Override
            public void onFetchFail(FailType failType) {
                mToolsView.hideProgressBar();
                mToolsView.showDefaultFailDialog(failType);
            }
        };
    }

    @Override
    public void fetchTipsFromServer() {
        mToolsView.showProgressBar();
        TrickRepository trickRepository = new TrickRepository();
        trickRepository.fetchTips(getRepositoryListenerTips());
    }

    @Override
    public void fetchLibsFromServer() {
        mToolsView.showProgressBar();
        LibsRepository libsRepository = new LibsRepository();
        libsRepository.fetchLibs(getRepositoryListenerLibs());
    }
}
