/*
 * Turns every instance, whichever constructor created it, into an indeterminate spinner tinted
 * with the accent colour.
 */
package com.alrinia.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.alrinia.R;

/**
 * Spinning progress bar in the accent colour, shown while a web page loads.
 */
public class CustomProgressBar extends ProgressBar {

    public CustomProgressBar(Context context) {
        super(context);
        initialize();
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        setIndeterminate(true);
        // The tint is applied in code after the super constructor, so it replaces any
        // indeterminate tint set in XML.
        setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_accent)));
    }
}
