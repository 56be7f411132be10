/*
 * Sets the typeface on the paint Android hands to the span, both for drawing and for measuring, so
 * measured widths match the drawn glyphs.
 */
package com.alrinia.global;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws and measures the spanned text with the given typeface.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    private final Typeface mTypeface;

    public CustomTypefaceSpan(Typeface typeface) {
        mTypeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        // A null typeface leaves the paint's current typeface in place rather than clearing it.
        if (mTypeface != null) {
            paint.setTypeface(mTypeface);
        }
    }
}
