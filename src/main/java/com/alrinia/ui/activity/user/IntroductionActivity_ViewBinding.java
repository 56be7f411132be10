/*
 * Does at runtime what the BindView and OnClick annotations of IntroductionActivity declare. The
 * constructor finds the name text and the list in the given root, writes them into the activity's
 * fields, and wires the continue button. unbind undoes all of this, and only one unbind call is
 * allowed.
 */
package com.alrinia.ui.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

/**
 * Binds the views of IntroductionActivity and routes the continue button to onContinue.
 */
public class IntroductionActivity_ViewBinding implements Unbinder {
    private IntroductionActivity target;

    private View viewContinue;

    public IntroductionActivity_ViewBinding(IntroductionActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public IntroductionActivity_ViewBinding(final IntroductionActivity target, View source) {
        this.target = target;

        View view;
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_intro_name, "field 'mName'", CustomTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_introduction, "field 'mRecyclerView'", RecyclerView.class);
        // findRequiredView throws if the id is missing from the layout, and the message names the
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.bt_continue, "method 'onContinue'");
        viewContinue = view;
        // The debouncing listener ignores a click that follows another too closely, so rapid taps
        // reach onContinue once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinue(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntroductionActivity target = this.target;
        // target is set to null just below, so a second unbind fails loudly instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mRecyclerView = null;

        viewContinue.setOnClickListener(null);
        viewContinue = null;
    }
}
