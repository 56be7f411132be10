/*
 * Drives the home screen: it loads a Home object, first from cache and then on request from the
 * server, keeps the latest one in mHome and asks the view to draw one pager per section from it.
 * Two HomeRepository fields track in-flight cache and server loads; each is cleared when its
 * callback fires or the presenter is destroyed. Formation levels and user info are fetched on
 * demand, each through its own listener that hides the progress bar before showing a result or a
 * fail dialog.
 */
package com.alrinia.presenter;

import android.os.Bundle;

import com.alrinia.AlriniaApplication;
import com.alrinia.contract.HomeContract;
import com.alrinia.data.model.formation.Formation;
import com.alrinia.data.model.formation.FormationLevelsResponse;
import com.alrinia.data.model.home.Home;
import com.alrinia.data.model.user.UserInfo;
import com.alrinia.data.repository.HomeRepository;
import com.alrinia.data.repository.formation.FormationLevelsRepository;
import com.alrinia.data.repository.user.SingInRepository;
import com.alrinia.listener.RepositoryListener;

public class HomePresenter implements HomeContract.Presenter {

    private final HomeContract.View mHomeView;

    /**
     * Non-null only while a cache load is pending; onActivityCreated uses it to avoid starting a
     * second one.
     */
    private HomeRepository mHomeRepository;

    /**
     * Non-null only while a server refresh is pending; fetchFromServer destroys it before
     * replacing it.
     */
    private HomeRepository mHomeServerRepository;

    private SingInRepository mSingInRepository;

    // The current Home.
    private Home mHome;

    public HomePresenter(final HomeContract.View view) {
        mHomeView = view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // Three cases: nothing loaded and nothing pending starts a cache load; a Home already held
        // is redrawn at once; a pending cache load with no Home yet does nothing and waits for its
        // callback.
        if (mHome == null && mHomeRepository == null) {
            mHomeRepository = new HomeRepository();
            mHomeRepository.fetchFromCache(getRepositoryListener(true));
        } else if (mHome != null) {
            showHomePager();
        }
    }

    /**
     * Reads every section from mHome, so mHome must be non-null when this runs.
     */
    @SuppressWarnings("unchecked")
    private void showHomePager() {
        this.mHomeView.showEventPager(mHome.getEvents());
        this.mHomeView.showFormationPager(mHome.getFormations(), mHome.isPharmacyFaithful());
        this.mHomeView.showNewsPager(mHome.getNews());
        this.mHomeView.showSondagesPager(mHome.getSondages());
        this.mHomeView.showProductPager(mHome.getProducts());
        this.mHomeView.showContestPager(mHome.getContests());
        this.mHomeView.showChallengePager(mHome.getChallenges(), mHome.isPharmacyFaithful());
    }

    @Override
    public void onDestroy() {

        if (mHomeRepository != null) {
            mHomeRepository.destroy();
            mHomeRepository = null;
        }

        if (mHomeServerRepository != null) {
            mHomeServerRepository.destroy();
            mHomeServerRepository = null;
        }
    }

    @Override
    public void fetchDetails(final Formation formation) {
        mHomeView.showProgressBar();
        // A new repository for each call that is not stored, so onDestroy cannot cancel it.
        new FormationLevelsRepository().fetchFormationLevels(getFormationRepositoryListener(), formation);
    }

    @Override
    public void fetchUserInfo() {
        this.mSingInRepository = new SingInRepository();
        this.mSingInRepository.getUserInfo(getIntroRepositoryListener());
    }

    private RepositoryListener getIntroRepositoryListener() {
        return new RepositoryListener<UserInfo>() {

            @Override
            public void onFetchComplete(final UserInfo userInfo) {
                mHomeView.hideProgressBar();
                mHomeView.showIntroduction(userInfo);
            }

            @Override
            public void onFetchFail(final FailType failType) {
                mHomeView.hideProgressBar();

                // Only UNAUTHORIZED shows a dialog; any other failure falls back to the user saved
                // in preferences, so the introduction still appears.
                if (failType == FailType.UNAUTHORIZED) {
                    mHomeView.showDefaultFailDialog(failType);
                } else {
                    mHomeView.showIntroduction(AlriniaApplication.getInstance().getPreferences().getUser());
                }
            }
        };
    }

    private RepositoryListener getFormationRepositoryListener() {
        return new RepositoryListener<FormationLevelsResponse>() {

            @Override
            public void onFetchComplete(final FormationLevelsResponse tObject) {
                mHomeView.hideProgressBar();
                mHomeView.showFormationLevel(tObject);
            }

            @Override
            public void onFetchFail(final FailType failType) {
                mHomeView.hideProgressBar();
                mHomeView.showDefaultFailDialog(failType);
            }
        };
    }

    @Override
    public void fetchFromServer() {
        // Each refresh destroys any pending server repository before creating a new one.
        if (mHomeServerRepository != null) {
            mHomeServerRepository.destroy();
        }
        mHomeServerRepository = new HomeRepository();
        mHomeServerRepository.fetchFromServer(getRepositoryListener(false));
    }

    /**
     * fromCache selects which repository field the callback clears and whether the refresh view
     * must be hidden.
     */
    private RepositoryListener getRepositoryListener(final boolean fromCache) {
        return new RepositoryListener<Home>() {

            @Override
            public void onFetchComplete(final Home home) {

                // Cleared first so the load counts as finished even when the view is no longer
                // active.
                cleanRepositoryCall(fromCache);

                // A late cache result must not overwrite a Home that is already set, for example
                // by a server refresh that finished first.
                if (fromCache) {
                    if (mHome != null) {
                        return;
                    }
                }

                // Stored even when the view is inactive, so the next onActivityCreated can redraw
                // it without fetching again.
                mHome = home;

                if (mHomeView.isActive()) {

                    if (!fromCache) {
                        // Only the server path hides the refresh view; a cache load leaves it
                        // alone.
                        mHomeView.hideRefreshView();
                    }

                    showHomePager();
                }

            }

            @Override
            public void onFetchFail(final FailType failType) {

                cleanRepositoryCall(fromCache);

                if (mHomeView.isActive()) {

                    if (!fromCache) {
                        mHomeView.hideRefreshView();
                    }

                    mHomeView.showDefaultFailDialog(failType);
                }
            }
        };

    }

    private void cleanRepositoryCall(final boolean fromCache) {
        if (fromCache) {
            mHomeRepository = null;
        } else {
            mHomeServerRepository = null;
        }
    }
}
