// Stand-in for florent37's ArcLayout (com.github.florent37:arclayout, retired repository): a fixed outward arc at the bottom.
package com.github.florent37.arclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose content is clipped by an arc bulging out of its bottom edge.
 */
public class ArcLayout extends FrameLayout {

    private static final int ARC_HEIGHT_DP = 24;

    private final Path mClipPath = new Path();

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float arc = Math.min(ARC_HEIGHT_DP * getResources().getDisplayMetrics().density, h);
        // The quadratic curve through (w/2, h) starts and ends arc pixels above the bottom.
        mClipPath.reset();
        mClipPath.moveTo(0, 0);
        mClipPath.lineTo(w, 0);
        mClipPath.lineTo(w, h - arc);
        mClipPath.quadTo(w / 2f, h + arc, 0, h - arc);
        mClipPath.close();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(mClipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
