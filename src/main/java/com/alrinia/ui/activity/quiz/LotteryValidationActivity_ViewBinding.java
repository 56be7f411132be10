/*
 * Binds LotteryValidationActivity's four text fields by id and its back button's click to back,
 * then undoes both in unbind. A lookup fails with the field or method named in its message when an
 * id is missing or of another type. unbind may run once only.
 */
package com.alrinia.ui.activity.quiz;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class LotteryValidationActivity_ViewBinding implements Unbinder {
    private LotteryValidationActivity target;

    /**
     * Kept only so unbind can detach the back button's listener, since the activity has no field
     * for that view.
     */
    private View view7f09005a;

    public LotteryValidationActivity_ViewBinding(LotteryValidationActivity target) {
        // Views are found under the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LotteryValidationActivity_ViewBinding(final LotteryValidationActivity target, View source) {
        this.target = target;

        View view;
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", CustomTextView.class);
        target.mEventDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDate'", CustomTextView.class);
        target.mQuizPoints = Utils.findRequiredViewAsType(source, R.id.tv_quiz_points, "field 'mQuizPoints'", CustomTextView.class);
        target.mPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'mPoints'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.bt_back, "method 'back'");
        view7f09005a = view;
        // Repeated quick taps are suppressed, so back runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LotteryValidationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mEventDate = null;
        target.mQuizPoints = null;
        target.mPoints = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        view7f09005a.setOnClickListener(null);
        view7f09005a = null;
    }
}
