/*
 * An image button that dims to 75% opacity while touched inside its bounds and returns to full
 * opacity otherwise.
 */
package com.alrinia.ui.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageButton;

public class CustomImageButton extends AppCompatImageButton {

    public CustomImageButton(Context context) {
        super(context);
    }

    public CustomImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            RectF rect = new RectF(0, 0, getWidth(), getHeight());
            // For example, a DOWN at (10, 10) on a 48 by 48 button sets 0.75. Sliding to (60, 10)
            // leaves the bounds and sets 1.0, and so does UP. A disabled button keeps its alpha.
            if (rect.contains(event.getX(), event.getY()) &&
                    (event.getAction() == MotionEvent.ACTION_DOWN ||
                            event.getAction() == MotionEvent.ACTION_MOVE)) {
                setAlpha(0.75f);
            } else {
                setAlpha(1.0f);
            }
        }
        // The event still goes to the parent, so clicks keep working.
        return super.onTouchEvent(event);
    }
}
