/*
 * Keeps one shared count of started activities, which moves only after this singleton is
 * registered as the Application's lifecycle callbacks; isInBackground reads it. Only the start and
 * stop callbacks change the count, and the rest are left empty.
 */
package com.alrinia.global;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started and stopped activities: the app is in the background when none is started.
 * Activity.onStart() dispatches onActivityStarted, so the count is up once super.onStart() returns.
 */
public class BackgroundManager implements Application.ActivityLifecycleCallbacks {

    private static BackgroundManager sInstance;

    private int mStartedCount;

    /**
     * Creates the single instance lazily; synchronized so that two first callers cannot each build
     * one.
     */
    public static synchronized BackgroundManager getInstance() {
        if (sInstance == null) {
            sInstance = new BackgroundManager();
        }
        return sInstance;
    }

    private BackgroundManager() {
    }

    public boolean isInBackground() {
        // For example, activity A starting gives 1. B starting before A stops gives 2, then A
        // stopping gives 1, so a switch between screens never reports background.
        return mStartedCount <= 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The floor at zero keeps a stop with no matching start from pushing the count negative.
        if (mStartedCount > 0) {
            mStartedCount--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
