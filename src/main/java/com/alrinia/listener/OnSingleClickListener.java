package com.alrinia.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A view click listener that helps to prevent multiple click.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    /**
     * The minimum interval for a valid click event.
     */
    private static final long MIN_CLICK_INTERVAL = 600;

    private long mLastClickTime;

    public abstract void onSingleClick(final View v);

    @Override
    public final void onClick(final View v) {
        final long currentClickTime = SystemClock.uptimeMillis();
        final long elapsedTime = currentClickTime - mLastClickTime;
        // The time is updated even for ignored clicks, so taps that keep arriving 500 ms apart are
        // all dropped after the first.
        mLastClickTime = currentClickTime;

        // Ignore if it is a potential multiple click.
        if (elapsedTime <= MIN_CLICK_INTERVAL) {
            return;
        }

        // Only clicks more than 600 ms after the previous one reach here.
        onSingleClick(v);
    }
}
