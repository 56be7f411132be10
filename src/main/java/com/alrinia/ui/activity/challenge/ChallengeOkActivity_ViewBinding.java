/*
 * Assigns the toolbar, the declaration text view and the validate button of ChallengeOkActivity
 * from the given root view, which is the window's decor view by default. It routes debounced
 * clicks on the button to openDeclaration, which returns to the home screen. unbind nulls the
 * fields and removes the click listener through the retained view reference. A second unbind
 * throws IllegalStateException because target is then null.
 */
package com.alrinia.ui.activity.challenge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

public class ChallengeOkActivity_ViewBinding implements Unbinder {
    private ChallengeOkActivity target;

    /**
     * Held only so unbind can detach the click listener.
     */
    private View view7f090075;

    public ChallengeOkActivity_ViewBinding(ChallengeOkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChallengeOkActivity_ViewBinding(final ChallengeOkActivity target, View source) {
        this.target = target;

        View view;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
        target.mTextDeclaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration_ok, "field 'mTextDeclaration'", CustomTextView.class);
        // The error text names both the field and the method, since this single required lookup
        // serves both bindings.
        view = Utils.findRequiredView(source, R.id.bt_validate, "field 'mValidateButton' and method 'openDeclaration'");
        target.mValidateButton = Utils.castView(view, R.id.bt_validate, "field 'mValidateButton'", CustomButton.class);
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openDeclaration(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ChallengeOkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mTextDeclaration = null;
        target.mValidateButton = null;

        view7f090075.setOnClickListener(null);
        view7f090075 = null;
    }
}
