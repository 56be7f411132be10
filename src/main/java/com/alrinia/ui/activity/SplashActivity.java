/*
 * Keeps the splash layout on screen for at least three seconds while the presenter decides where
 * to go next. The presenter answers through showHome, showSinIn or showUnauthorized. Each of these
 * stores the target Intent and the version flag, then calls checkTimer. onStart also calls
 * checkTimer, so the page opens from whichever call comes once an Intent exists and the app is in
 * the foreground. onStop and onDestroy remove any delayed task still pending on the main-thread
 * Handler.
 */
package com.alrinia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.contract.SplashContract;
import com.alrinia.data.model.Splash;
import com.alrinia.global.AppUtils;
import com.alrinia.global.BackgroundManager;
import com.alrinia.presenter.SplashPresenter;
import com.alrinia.ui.activity.user.SignInActivity;

public class SplashActivity extends BaseActivity implements SplashContract.View {

    /**
     * Minimum time in milliseconds the splash stays visible, counted from onCreate.
     */
    private final static long SPLASH_DELAY = 3000;

    private SplashContract.Presenter mPresenter;
    private Handler mHandler;
    private Intent mIntent;
    /**
     * Time of onCreate in milliseconds; checkTimer measures elapsed time against it.
     */
    private long mTimer;
    private boolean mIsLastVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mPresenter = new SplashPresenter(this);

        mHandler = new Handler(Looper.getMainLooper());

        mTimer = System.currentTimeMillis();
    }

    private void cancelTimer() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void checkTimer() {
        // Nothing is scheduled until the presenter has set mIntent, startNextPage has not nulled
        // mHandler, and the app is in the foreground; a later onStart or presenter callback
        // retries.
        if ((mIntent != null) && (mHandler != null) && !BackgroundManager.getInstance().isInBackground()) {
            long timer = System.currentTimeMillis() - mTimer;
            // Example: a reply after 1200 ms posts the task with 1800 ms left, while a reply after
            // 3500 ms opens the page at once.
            if (Math.abs(timer) >= SPLASH_DELAY) {
                startNextPage();
            } else {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startNextPage();
                    }
                }, SPLASH_DELAY - timer);
            }

        }
    }

    private void startNextPage() {
        // Clearing the Handler makes later checkTimer calls return early.
        mHandler = null;

        if (mIsLastVersion) {
            startActivity(mIntent);
            finish();
        } else {
            // On an outdated version the user chooses: OK opens the store as well as the next
            // page, and cancel just continues.
            showChoseDialog(R.string.new_version, R.string.new_version_ok, R.string.new_version_cancel, getOkAction(), getCancelAction());
        }
    }

    private Runnable getCancelAction() {
        return new Runnable() {
            @Override
            public void run() {
                startActivity(mIntent);
                finish();
            }
        };
    }

    private Runnable getOkAction() {
        return new Runnable() {
            @Override
            public void run() {
                startActivity(mIntent);
                AppUtils.openStore(SplashActivity.this);
                finish();
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Restarts the countdown after returning from the background, since onStop removed any
        // pending task.
        checkTimer();

        mPresenter.start();
    }

    @Override
    protected void onDestroy() {
        cancelTimer();
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();

        cancelTimer();
    }

    @Override
    public void showHome(Splash splash) {
        mIsLastVersion = splash.iLastVersion();
        mIntent = new Intent(this, MainActivity.class);
        // The extra is true when the response has no challenge data or an empty challenge list.
        mIntent.putExtra("challenges_key", getChallengesVisibility(splash));

        checkTimer();
    }

    private boolean getChallengesVisibility(Splash splash) {
        return (splash.getChallengeResponse() == null) || ((splash.getChallengeResponse().getChallenges() == null) || splash.getChallengeResponse().getChallenges().isEmpty());
    }

    @Override
    public void showSinIn(boolean lastVersion) {
        mIsLastVersion = lastVersion;
        mIntent = new Intent(this, SignInActivity.class);

        checkTimer();
    }

    @Override
    public void showUnauthorized(boolean isLastVersion) {
        // Cached data is cleared before falling back to sign-in.
        AlriniaApplication.getInstance().clearCache();
        showSinIn(isLastVersion);
    }
}
