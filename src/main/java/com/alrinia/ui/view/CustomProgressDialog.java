/*
 * In its constructor, sets up a dialog with no title bar, the progress layout as its content, and
 * a transparent window background, so only the layout's own content is visible.
 */
package com.alrinia.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.annotation.NonNull;

import com.alrinia.R;

/**
 * Borderless dialog holding only a spinning progress bar.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(@NonNull Context context, int theme) {
        super(context, theme);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_progress_dialog);
        // Without the transparent drawable, the theme's window background would show as a box
        // around the spinner.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
