/*
 * Connects QuizActivity's annotated fields to views found under a root view and sends clicks on
 * the validate button to fetchResponse through a debouncing listener. The one-argument constructor
 * uses the window's decor view as the root, so the content view must already be set. Each lookup
 * throws with the field name if the view is missing or has the wrong type. unbind clears the
 * fields and the listener and may run once; a second call throws.
 */
package com.alrinia.ui.activity.quiz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomLinearProgressBar;
import com.alrinia.ui.view.CustomTextView;

public class QuizActivity_ViewBinding implements Unbinder {
    private QuizActivity target;

    /**
     * Held only so unbind can detach the click listener from the validate button.
     */
    private View view7f090075;

    public QuizActivity_ViewBinding(QuizActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuizActivity_ViewBinding(final QuizActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_level, "field 'mLevel'");
        target.mLevel = Utils.castView(view, R.id.tv_level, "field 'mLevel'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_quiz_nbr, "field 'mQuizNbr'");
        target.mQuizNbr = Utils.castView(view, R.id.tv_quiz_nbr, "field 'mQuizNbr'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.shadow, "field 'mShadow'");
        target.mShadow = view;
        view = Utils.findRequiredView(source, R.id.bt_validate, "field 'mValidate' and method 'fetchResponse'");
        target.mValidate = Utils.castView(view, R.id.bt_validate, "field 'mValidate'", CustomButton.class);
        view7f090075 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a burst of taps does not
        // submit several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fetchResponse(p0);
            }
        });
        target.mQuizRecyclerView = Utils.findRequiredViewAsType(source, R.id.quiz_recycler, "field 'mQuizRecyclerView'", RecyclerView.class);
        target.mCustomLinearProgressBar = Utils.findRequiredViewAsType(source, R.id.linear_progress, "field 'mCustomLinearProgressBar'", CustomLinearProgressBar.class);
    }

    @Override
    public void unbind() {
        QuizActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLevel = null;
        target.mQuizNbr = null;
        target.mShadow = null;
        target.mValidate = null;
        target.mQuizRecyclerView = null;
        target.mCustomLinearProgressBar = null;

        view7f090075.setOnClickListener(null);
        view7f090075 = null;

    }
}
