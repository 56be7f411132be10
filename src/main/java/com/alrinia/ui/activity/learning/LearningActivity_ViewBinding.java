/*
 * Binds LearningActivity's thirteen view fields to views found by id under a root view, and
 * attaches click listeners to seven views, each forwarding to the matching activity method. Views
 * that are both a field and a click target are looked up once and then cast, so the field and the
 * listener share one view. ll_back gets a listener but no field. unbind reverses all of it and may
 * be called only once.
 */
package com.alrinia.ui.activity.learning;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomImageButton;
import com.alrinia.ui.view.CustomTextView;

public class LearningActivity_ViewBinding implements Unbinder {
    private LearningActivity target;

    /**
     * These seven fields hold the clicked views only so unbind can detach their listeners. Each
     * one is assigned together with its listener in the constructor.
     */
    private View view7f0900f7;
    private View view7f0900f9;
    private View view7f0900f8;
    private View view7f090155;
    private View view7f09006e;
    private View view7f09006a;
    private View view7f090151;

    public LearningActivity_ViewBinding(LearningActivity target) {
        // Uses the activity window's decor view as the root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public LearningActivity_ViewBinding(final LearningActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and castView throws when the view is not
        // of the field's type. The description names both the field and the method, so the error
        // points at both uses.
        view = Utils.findRequiredView(source, R.id.ib_next, "field 'mNextImageButton' and method 'next'");
        target.mNextImageButton = Utils.castView(view, R.id.ib_next, "field 'mNextImageButton'", CustomImageButton.class);
        view7f0900f7 = view;
        // The debouncing listener collapses rapid repeated taps into one call to the activity
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_previous, "field 'mPreviousImageButton' and method 'previous'");
        target.mPreviousImageButton = Utils.castView(view, R.id.ib_previous, "field 'mPreviousImageButton'", CustomImageButton.class);
        view7f0900f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.previous(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_play, "field 'mPlayImageButton' and method 'play'");
        target.mPlayImageButton = Utils.castView(view, R.id.ib_play, "field 'mPlayImageButton'", CustomImageButton.class);
        view7f0900f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.play(p0);
            }
        });
        target.mBackImageButton = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'mBackImageButton'", CustomImageButton.class);
        target.mCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mCountTextView'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_quiz, "field 'mQuizLayout' and method 'goToQuiz'");
        target.mQuizLayout = Utils.castView(view, R.id.ll_quiz, "field 'mQuizLayout'", LinearLayout.class);
        view7f090155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToQuiz(p0);
            }
        });
        target.mPreviewImageView = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'mPreviewImageView'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.learning_pager, "field 'mViewPager'", ViewPager.class);
        // Both are declared as plain View fields, so they need no typed lookup.
        target.mTouchView = Utils.findRequiredView(source, R.id.touch_view, "field 'mTouchView'");
        target.mTopNavigation = Utils.findRequiredView(source, R.id.top_navigation, "field 'mTopNavigation'");
        view = Utils.findRequiredView(source, R.id.bt_previous, "field 'mPreviousSupport' and method 'previousSupport'");
        target.mPreviousSupport = Utils.castView(view, R.id.bt_previous, "field 'mPreviousSupport'", ImageButton.class);
        view7f09006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.previousSupport(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'mNextSupport' and method 'nextSupport'");
        target.mNextSupport = Utils.castView(view, R.id.bt_next, "field 'mNextSupport'", ImageButton.class);
        view7f09006a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextSupport(p0);
            }
        });
        target.mPlayerFooter = Utils.findRequiredViewAsType(source, R.id.player_footer, "field 'mPlayerFooter'", LinearLayout.class);
        // This view is only a click target: finish(View) is bound here, but no activity field
        // keeps the view.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'finish'");
        view7f090151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LearningActivity target = this.target;
        // Clearing target first means a second call throws instead of running the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from referencing its views after unbinding.
        target.mNextImageButton = null;
        target.mPreviousImageButton = null;
        target.mPlayImageButton = null;
        target.mBackImageButton = null;
        target.mCountTextView = null;
        target.mQuizLayout = null;
        target.mPreviewImageView = null;
        target.mViewPager = null;
        target.mTouchView = null;
        target.mTopNavigation = null;
        target.mPreviousSupport = null;
        target.mNextSupport = null;
        target.mPlayerFooter = null;

        // Each stored view loses its listener before its reference is dropped, so no leftover
        // listener calls into the activity.
        view7f0900f7.setOnClickListener(null);
        view7f0900f7 = null;
        view7f0900f9.setOnClickListener(null);
        view7f0900f9 = null;
        view7f0900f8.setOnClickListener(null);
        view7f0900f8 = null;
        view7f090155.setOnClickListener(null);
        view7f090155 = null;
        view7f09006e.setOnClickListener(null);
        view7f09006e = null;
        view7f09006a.setOnClickListener(null);
        view7f09006a = null;
        view7f090151.setOnClickListener(null);
        view7f090151 = null;
    }
}
