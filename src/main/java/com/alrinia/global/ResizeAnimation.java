/*
 * Animates a view's layout width and height linearly from one size to another over 300 ms. It
 * rewrites the view's layout params on each frame and requests a new layout.
 */
package com.alrinia.global;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {
    private float mToHeight;
    private float mFromHeight;

    private float mToWidth;
    private float mFromWidth;

    private View mView;

    public ResizeAnimation(View v, float fromWidth, float fromHeight, float toWidth, float toHeight) {
        this(v, fromWidth, fromHeight, toWidth, toHeight, 300);
    }

    private ResizeAnimation(View v, float fromWidth, float fromHeight, float toWidth, float toHeight, int duration) {
        mToHeight = toHeight;
        mToWidth = toWidth;
        mFromHeight = fromHeight;
        mFromWidth = fromWidth;
        mView = v;
        setDuration(duration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: from 100 to 300 at interpolatedTime 0.5 gives 200. Fractions are truncated by
        // the int casts below.
        float height =
                (mToHeight - mFromHeight) * interpolatedTime + mFromHeight;
        float width =
                (mToWidth - mFromWidth) * interpolatedTime + mFromWidth;
        // The view must already have layout params, because they are changed in place instead of
        // replaced.
        ViewGroup.LayoutParams p = mView.getLayoutParams();
        p.height = (int) height;
        p.width = (int) width;
        mView.requestLayout();
    }
}
