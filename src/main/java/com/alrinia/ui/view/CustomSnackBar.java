/*
 * Inflates its message view once and reuses it for every show. show adds the view at the bottom of
 * the parent if it is not attached yet, animates it in, and posts a dismiss after mDuration.
 * dismiss cancels any pending post and detaches the view. All posts go through a Handler on the
 * main looper.
 */
package com.alrinia.ui.view;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrinia.R;

/**
 * Message bar at the bottom of a parent view. It slides in on show and removes itself once its
 * duration has passed, or on dismiss.
 */
public class CustomSnackBar {

    private final ViewGroup mParent;
    private final View mView;
    private final int mDuration;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private CustomSnackBar(ViewGroup parent, int duration) {
        mParent = parent;
        mDuration = duration;
        // attachToRoot is false, so the parent only supplies layout parameters during inflation.
        // show adds the view itself.
        mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_snack_bar, parent, false);
    }

    /**
     * @param duration time on screen, in milliseconds
     */
    public static CustomSnackBar make(ViewGroup parent, int duration) {
        return new CustomSnackBar(parent, duration);
    }

    public void setText(String text) {
        ((TextView) mView.findViewById(R.id.tv_snack_bar)).setText(text);
    }

    public void show() {
        // Calling show while already attached skips the add and the slide-in and only restarts the
        // timer.
        if (mView.getParent() == null) {
            mParent.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            mView.startAnimation(AnimationUtils.loadAnimation(mParent.getContext(), R.anim.slide_in_up));
        }
        // Clearing earlier posts first lets a repeated show extend the time on screen. Example:
        // duration 3000, show at 0 and again at 2000, so the bar is dismissed at 5000.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, mDuration);
    }

    public void dismiss() {
        mHandler.removeCallbacksAndMessages(null);
        // Removal cancels the pending post first, and the same view can be attached again by a
        // later show.
        mParent.removeView(mView);
    }
}
