/*
 * Binds MessagesActivity's spinner, text fields and toolbar by id and wires the send button's
 * clicks to submit. The button is kept in view7f090074 so that unbind can remove its listener.
 * unbind can run only once, because it nulls target first and throws if target is already null.
 */
package com.alrinia.ui.activity.menu;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomEditText;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

public class MessagesActivity_ViewBinding implements Unbinder {
    private MessagesActivity target;

    /**
     * Holds the send button so unbind can detach the click listener it installed.
     */
    private View view7f090074;

    public MessagesActivity_ViewBinding(MessagesActivity target) {
        // With no source view, the window's decor view is searched, covering the whole layout set
        // by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public MessagesActivity_ViewBinding(final MessagesActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is missing or the view's type differs, and
        // the quoted text names the field in that error.
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
        target.mCustomEditText = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'mCustomEditText'", CustomEditText.class);
        target.mCustomTextViewError = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'mCustomTextViewError'", CustomTextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
        // The quoted text names the method 'submit' in the error thrown when no send button
        // exists.
        view = Utils.findRequiredView(source, R.id.bt_send, "method 'submit'");
        view7f090074 = view;
        // A DebouncingOnClickListener ignores clicks that arrive in rapid succession, which keeps
        // a double tap from running submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target is declared final in the constructor so this anonymous listener can call
                // it.
                target.submit(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MessagesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of clearing everything again.
        this.target = null;

        target.mSpinner = null;
        target.mCustomEditText = null;
        target.mCustomTextViewError = null;
        target.mToolBar = null;

        // The listener is removed before the reference is dropped, so the button no longer holds a
        // path back to the activity.
        view7f090074.setOnClickListener(null);
        view7f090074 = null;
    }
}
