/*
 * Draws a horizontal progress bar as three stacked rounded rectangles. The first is full size in
 * the progress color. The second is in the background color, inset by a 2 dp border. The third is
 * a progress-colored fill inset by 5 dp, whose length is the clamped percentage of the inner
 * width. setProgress clamps the value and redraws, while setProgressColor only stores the color.
 */
package com.alrinia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alrinia.global.AppUtils;

public class CustomLinearProgressBar extends View {

    private Paint mPaint;
    /**
     * Kept between 0 and 100 by setProgress; it starts at 0, which draws a zero-length fill.
     */
    private int mProgress;
    private int mProgressColor = Color.parseColor("#F28877");
    private int mBackGroundColor = Color.WHITE;

    public CustomLinearProgressBar(Context context) {
        super(context);
        initialize();
    }

    public CustomLinearProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CustomLinearProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public void setProgressColor(int color) {
        // Takes effect on the next draw, since nothing is invalidated here.
        mProgressColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF;
        float radius;

        // Draw Outer Orange Ring
        mPaint.setColor(mProgressColor);
        rectF = new RectF(0, 0, getWidth() - 0, getHeight() - 0);
        // Integer division: a height of 41 gives a radius of 20, which makes the ends fully round.
        radius = (getHeight() / 2);
        canvas.drawRoundRect(rectF, radius, radius, mPaint);

        // Draw inner border
        mPaint.setColor(mBackGroundColor);
        float borderWidth = AppUtils.convertDpToPixel(2f, this.getContext());
        rectF = new RectF(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth);
        // Half the inset height, so the inner shape keeps round ends.
        radius = ((getHeight() - borderWidth) - borderWidth) / 2;
        canvas.drawRoundRect(rectF, radius, radius, mPaint);

        // Draw Inner Progress Ring
        mPaint.setColor(mProgressColor);
        float padding = AppUtils.convertDpToPixel(5f, this.getContext());
        radius = ((getHeight() - padding) - padding) / 2;
        int percentage = mProgress;
        // Example: with a width of 200 and a padding of 10 px, the inner width is 180, so 50%
        // draws 90 px, from x 10 to 100.
        float length = (((getWidth() - padding) - padding) / 100f) * percentage;
        rectF = new RectF(padding, padding, length + padding, getHeight() - padding);
        canvas.drawRoundRect(rectF, radius, radius, mPaint);
    }

    private void initialize() {
        // Created once and reused; each draw only changes its color.
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
    }

    public void setProgress(int progress) {
        // Clamps to 0..100: -5 becomes 0 and 150 becomes 100, then redraws.
        if (progress < 0) {
            mProgress = 0;
        } else if (progress > 100) {
            mProgress = 100;
        } else {
            mProgress = progress;
        }
        invalidate();
    }
}
