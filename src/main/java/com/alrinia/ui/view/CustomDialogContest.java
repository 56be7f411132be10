/*
 * The same full-screen dialog behavior as CustomDialog, but with the contest layout. Constructing
 * it sets up a transparent, animated window that fills the screen and shows it at once. Tapping
 * the OK button dismisses it. No other control in the code reacts to clicks.
 */
package com.alrinia.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alrinia.R;

public class CustomDialogContest extends Dialog implements View.OnClickListener {
    private Context mContext;

    public CustomDialogContest(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        mContext = context;
        setupDialog();
        initialize(context);
    }

    private void setupDialog() {
        // Requested before setContentView, since Android only accepts window features before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.custom_dialog_contest_layout);

        //necessaire pour avoir une transparence sur les bords du dialog
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //ajout d'une animation
        getWindow().getAttributes().windowAnimations = R.style.custom_dialog;

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        // Starting from a copy keeps the animation and other attributes set above when the new
        // size is applied.
        lp.copyFrom(window.getAttributes());
        //remplir les bords du dialog
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        //on affecte les changements
        window.setAttributes(lp);
    }

    private void initialize(@NonNull Context context) {
        findViewById(R.id.btn_ok).setOnClickListener(this);
        // Shown from inside the constructor, so a caller gets a dialog that is already visible.
        show();
    }

    @Override
    public void onClick(View view) {
        // The OK button is the only view with this listener.
        if (view.getId() == R.id.btn_ok) {
            dismiss();
        }
    }
}
