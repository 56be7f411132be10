/*
 * An edit text that reads a font name from the FontTextStyle attributes and applies the matching
 * typeface from the application's font lookup. Unlike CustomButton, it changes nothing else. An
 * instance created with only a Context gets no font.
 */
package com.alrinia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.global.DebugLog;

public class CustomEditText extends AppCompatEditText {

    private static final String TAG = CustomEditText.class.getSimpleName();


    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeFont(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeFont(context, attrs);
    }

    private void initializeFont(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextStyle);
        // Skipped in the layout editor preview.
        if (typedArray != null && !isInEditMode()) {
            // The attribute at index 0 of FontTextStyle holds the font name; an absent or empty
            // value keeps the default.
            String fontName = typedArray.getString(0);
            if (!TextUtils.isEmpty(fontName)) {
                Typeface typeface = AlriniaApplication.getInstance().getFont().getByName(fontName);
                if (typeface != null) {
                    setTypeface(typeface);
                } else {
                    // A name with no matching font is only logged, and the default typeface stays.
                    DebugLog.d(TAG, String.format("Could not find font from asset %s", fontName));
                }
            }
            typedArray.recycle();
        }
    }

}
