/*
 * Does the work of the BindView and OnClick annotations in SignInActivity. The constructor finds
 * the email and password fields in the root view and stores them in the activity. It then gives
 * the sign-in button and the forgot-password text their own debounced click listeners. unbind
 * reverses every step and may run only once.
 */
package com.alrinia.ui.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomEditText;

/**
 * Binds the two fields of SignInActivity and routes the sign-in and forgot-password clicks.
 */
public class SignInActivity_ViewBinding implements Unbinder {
    private SignInActivity target;

    private View viewSignIn;

    private View viewForgotPassword;

    public SignInActivity_ViewBinding(SignInActivity target) {
        // Searching the decor view requires the activity's content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        this.target = target;

        View view;
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmail'", CustomEditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", CustomEditText.class);
        // The local view is reused for each clickable. The fields keep each one so that unbind can
        // detach its listener later.
        view = Utils.findRequiredView(source, R.id.bt_sign_in, "method 'signIn'");
        viewSignIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signIn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'resetPassword'");
        viewForgotPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resetPassword(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignInActivity target = this.target;
        // Since target is cleared just below, a repeated unbind throws instead of touching fields
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmail = null;
        target.mPassword = null;

        // Each anonymous listener holds the activity, so removing the listeners lets a view that
        // outlives the screen stop referring to it.
        viewSignIn.setOnClickListener(null);
        viewSignIn = null;
        viewForgotPassword.setOnClickListener(null);
        viewForgotPassword = null;
    }
}
