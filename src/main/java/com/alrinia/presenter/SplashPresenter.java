/*
 * Decides where the splash screen leads: start runs one splash fetch, and its result routes the
 * view to the unauthorized screen, home or sign-in. destroy releases the pending repository so a
 * later start can fetch again.
 */
package com.alrinia.presenter;

import com.alrinia.contract.SplashContract;
import com.alrinia.data.model.Splash;
import com.alrinia.data.repository.SplashRepository;
import com.alrinia.listener.RepositoryListener;

/**
 * The {@link SplashPresenter} is used to add logic to the splash view.
 * Controller for the splash screens of the application.
 */

public class SplashPresenter implements SplashContract.Presenter {

    private final SplashContract.View mSplashView;

    private SplashRepository mSplashRepository;

    public SplashPresenter(final SplashContract.View view) {
        mSplashView = view;
    }

    @Override
    public void start() {
        // The null check makes repeated start calls before destroy run only one fetch.
        if (mSplashRepository == null) {
            mSplashRepository = new SplashRepository();
            mSplashRepository.fetch(getSplashRepositoryListener());
        }
    }

    private RepositoryListener getSplashRepositoryListener() {
        return new RepositoryListener<Splash>() {
            @Override
            public void onFetchComplete(final Splash splashInfo) {

                // Order matters: an unauthorized result wins even when connected; otherwise a
                // connected result goes home with the whole Splash, and the rest go to sign-in
                // with the last version.
                if (splashInfo.isUnauthorized()) {
                    mSplashView.showUnauthorized(splashInfo.iLastVersion());
                } else if (splashInfo.isConnected()) {
                    mSplashView.showHome(splashInfo);
                } else {
                    mSplashView.showSinIn(splashInfo.iLastVersion());
                }
            }

            @Override
            public void onFetchFail(final FailType failType) {

            }
        };
    }

    @Override
    public void destroy() {
        if (mSplashRepository != null) {
            mSplashRepository.destroy();
            mSplashRepository = null;
        }
    }
}
