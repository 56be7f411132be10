/*
 * Assigns the seven view fields of ChallengeExpiredActivity from the given root view, which is the
 * window's decor view by default. It also wires the declaration button's clicks to
 * openDeclaration. The button view is also held in view7f09005d so unbind can detach its listener,
 * after which unbind drops that reference along with every field. Calling unbind a second time
 * throws IllegalStateException because target is already null.
 */
package com.alrinia.ui.activity.challenge;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

public class ChallengeExpiredActivity_ViewBinding implements Unbinder {
    private ChallengeExpiredActivity target;

    /**
     * Kept only so unbind can remove the click listener from the declaration button.
     */
    private View view7f09005d;

    public ChallengeExpiredActivity_ViewBinding(ChallengeExpiredActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChallengeExpiredActivity_ViewBinding(final ChallengeExpiredActivity target, View source) {
        this.target = target;

        View view;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTitleTextView'", CustomTextView.class);
        target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescriptionTextView'", CustomTextView.class);
        // One required lookup serves both the field and the click method, and castView then checks
        // that the view is a CustomButton.
        view = Utils.findRequiredView(source, R.id.bt_declaration, "field 'mDeclarationButton' and method 'openDeclaration'");
        target.mDeclarationButton = Utils.castView(view, R.id.bt_declaration, "field 'mDeclarationButton'", CustomButton.class);
        view7f09005d = view;
        // DebouncingOnClickListener ignores clicks until a re-enable task posted to the main
        // thread has run, which blocks a rapid double tap from opening two declaration screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openDeclaration(clickedView);
            }
        });
        target.mChallengeBackground = Utils.findRequiredViewAsType(source, R.id.rv_bg_challenge, "field 'mChallengeBackground'", RelativeLayout.class);
        target.mChallengeImageView = Utils.findRequiredViewAsType(source, R.id.iv_challenge, "field 'mChallengeImageView'", ImageView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        ChallengeExpiredActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mTitleTextView = null;
        target.mDescriptionTextView = null;
        target.mDeclarationButton = null;
        target.mChallengeBackground = null;
        target.mChallengeImageView = null;
        target.mDate = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity
        // from the view.
        view7f09005d.setOnClickListener(null);
        view7f09005d = null;
    }
}
