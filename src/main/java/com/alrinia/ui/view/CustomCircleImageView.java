/*
 * Clips each drawing of the image to a circle and then lets the normal image drawing run inside
 * that clip.
 */
package com.alrinia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view drawn inside the largest circle centred in its bounds, whatever loads into it
 * (Picasso included).
 */
public class CustomCircleImageView extends AppCompatImageView {

    private final Path mPath = new Path();

    public CustomCircleImageView(Context context) {
        super(context);
    }

    public CustomCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The single Path is reset and rebuilt on every draw, so a size change takes effect on the
        // next frame. Example: a 100 by 60 view gets a circle centred at (50, 30) with radius 30.
        mPath.reset();
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The clip has to come before super.onDraw, because anything drawn earlier would not be
        // clipped.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
