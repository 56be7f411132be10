/*
 * Turns raw touch events into four swipe callbacks. onTouch feeds each event to a GestureDetector
 * whose inner listener checks flings: the dominant axis must move more than 100 pixels at more
 * than 100 pixels per second, and the sign of that movement picks the callback. The onSwipe
 * methods are empty here, so subclasses override the ones they need.
 */
package com.alrinia.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A simple touch listener that detect swipe.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
    private final GestureDetector mGestureDetector;

    public OnSwipeTouchListener(final Context context) {
        mGestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Returns the detector's verdict, so the view consumes only the events the detector
        // reports as handled.
        return mGestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {

    }

    public void onSwipeLeft() {

    }

    public void onSwipeTop() {

    }

    public void onSwipeBottom() {

    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(final MotionEvent e) {
            // Returning true claims the gesture; without it the view stops receiving the rest of
            // the gesture, so no fling would ever be detected.
            return true;
        }

        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
            boolean result = false;
            try {
                final float diffY = e2.getY() - e1.getY();
                final float diffX = e2.getX() - e1.getX();
                // Example: dx 150, dy -40 and vx 300 is horizontal, passes both thresholds and is
                // positive, so onSwipeRight fires; dx 60 with the same dy fails the distance test,
                // so nothing fires and false is returned.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeBottom();
                    } else {
                        onSwipeTop();
                    }
                    result = true;
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }
}
