/*
 * Binds LotteryActivity's view fields and click handlers, and releases them. Three views get
 * debouncing click listeners that call description, validate and back on the activity. The
 * description text and the Validate button are also stored in fields, while the back button is
 * kept only in this class so its listener can be removed later. unbind nulls every field, detaches
 * all three listeners and throws if it is called twice.
 */
package com.alrinia.ui.activity.quiz;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTextView;
import com.github.florent37.arclayout.ArcLayout;

public class LotteryActivity_ViewBinding implements Unbinder {
    private LotteryActivity target;

    /**
     * The three view7f... fields hold the views whose click listeners were set here, kept only so
     * unbind can detach them.
     */
    private View view7f09005a;

    private View view7f09023d;

    private View view7f090075;

    public LotteryActivity_ViewBinding(LotteryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it.
     */
    public LotteryActivity_ViewBinding(final LotteryActivity target, View source) {
        this.target = target;

        View view;
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", CustomTextView.class);
        target.mQuizDescription = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mQuizDescription'", CustomTextView.class);
        target.mQuizImage = Utils.findRequiredViewAsType(source, R.id.iv_quiz, "field 'mQuizImage'", ImageView.class);
        // One lookup serves both the field and the click method, so the error message names both
        // uses.
        view = Utils.findRequiredView(source, R.id.tv_description, "field 'mDescription' and method 'description'");
        target.mDescription = Utils.castView(view, R.id.tv_description, "field 'mDescription'", CustomTextView.class);
        view7f09023d = view;
        // ButterKnife's DebouncingOnClickListener suppresses clicks that follow each other too
        // quickly, so a fast double tap calls description once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.description(p0);
            }
        });
        // The Validate button's clicks reach validate only while the button is enabled, which the
        // check-box listener in the activity controls.
        view = Utils.findRequiredView(source, R.id.bt_validate, "field 'mValidate' and method 'validate'");
        target.mValidate = Utils.castView(view, R.id.bt_validate, "field 'mValidate'", CustomButton.class);
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.validate(p0);
            }
        });
        target.mArcLayout = Utils.findRequiredViewAsType(source, R.id.arc_container, "field 'mArcLayout'", ArcLayout.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.form_container, "field 'mContainer'", LinearLayout.class);
        target.mLotteryResultNote = Utils.findRequiredViewAsType(source, R.id.tv_lottery_result_note, "field 'mLotteryResultNote'", CustomTextView.class);
        target.mEventDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDate'", CustomTextView.class);
        // bt_back has no field on the activity, so only its click method is bound.
        view = Utils.findRequiredView(source, R.id.bt_back, "method 'back'");
        view7f09005a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LotteryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckBox = null;
        target.mName = null;
        target.mQuizDescription = null;
        target.mQuizImage = null;
        target.mDescription = null;
        target.mValidate = null;
        target.mArcLayout = null;
        target.mContainer = null;
        target.mLotteryResultNote = null;
        target.mEventDate = null;

        // Removing the listeners ends the anonymous classes' hold on the cleared activity.
        view7f09023d.setOnClickListener(null);
        view7f09023d = null;
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f09005a.setOnClickListener(null);
        view7f09005a = null;
    }
}
