/*
 * A button that applies a font named in XML through the application's font lookup, and fades to
 * 75% opacity while a finger is down inside it. The context-only constructor skips the single-line
 * and font setup, so a button built that way only gets the touch fading.
 */
package com.alrinia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.TextViewCompat;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.global.DebugLog;

public class CustomButton extends AppCompatButton {

    private static final String TAG = CustomButton.class.getSimpleName();

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(@NonNull Context context, @Nullable AttributeSet attrs) {
        // A layout maxLines of 1 is turned into real single-line mode.
        if (TextViewCompat.getMaxLines(this) == 1) {
            setSingleLine(true);
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextStyle);
        // Font loading is skipped in the layout editor preview.
        if (typedArray != null && !isInEditMode()) {
            // Index 0 is the first attribute of the FontTextStyle styleable, read here as the font
            // name; an absent or empty value keeps the default font.
            String fontName = typedArray.getString(0);
            if (!TextUtils.isEmpty(fontName)) {
                Typeface typeface = AlriniaApplication.getInstance().getFont().getByName(fontName);
                if (typeface != null) {
                    setTypeface(typeface);
                } else {
                    // An unknown font name keeps the default typeface and is only logged.
                    DebugLog.d(TAG, String.format("Could not find font from asset %s", fontName));
                }
            }
            typedArray.recycle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            RectF rect = new RectF(0, 0, getWidth(), getHeight());
            // Alpha drops only for DOWN or MOVE inside the bounds; UP, CANCEL or a move outside
            // restores full opacity. While disabled, the alpha is left unchanged.
            if (rect.contains(event.getX(), event.getY()) && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)) {
                setAlpha(0.75f);
            } else {
                setAlpha(1.0f);
            }
        }
        // The parent still handles the event, so clicks and the pressed state work as usual.
        return super.onTouchEvent(event);
    }
}
