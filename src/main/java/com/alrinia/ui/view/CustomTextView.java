package com.alrinia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.global.DebugLog;

import java.util.regex.Pattern;

/**
 * Text view with an optional asset font from FontTextStyle. Plain text holding HTML tags (such as
 * "3<br/>bonnes réponses") is shown rendered; spanned text is kept as it is.
 */
public class CustomTextView extends AppCompatTextView {

    private static final String TAG = CustomTextView.class.getSimpleName();
    private static final Pattern HTML_TAG = Pattern.compile("<[a-zA-Z/][^>]*>");

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeFont(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeFont(context, attrs);
    }

    private void initializeFont(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextStyle);
        // Index 0 is the first FontTextStyle attribute; previews skip the lookup.
        if (typedArray != null && !isInEditMode()) {
            String fontName = typedArray.getString(0);
            if (!TextUtils.isEmpty(fontName)) {
                Typeface typeface = AlriniaApplication.getInstance().getFont().getByName(fontName);
                if (typeface != null) {
                    setTypeface(typeface);
                } else {
                    DebugLog.d(TAG, String.format("Could not find font from asset %s", fontName));
                }
            }
            typedArray.recycle();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Called by the super constructor too, so it touches no field of this class.
        if (text != null && !(text instanceof Spanned) && HTML_TAG.matcher(text).find()) {
            text = Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY);
        }
        super.setText(text, type);
    }
}
