/*
 * Binds the quiz result screen's text views, images, containers and six buttons into the fields of
 * a QuizResultActivity, and routes each button's click to a method on that activity. The
 * constructor looks up every view by id under the given source view and casts it to the field's
 * type. If a view is missing or has the wrong type, ButterKnife's Utils throws, and the message
 * quotes the field or method description. Each clickable view is also kept in a private field so
 * that unbind can remove its listener. unbind nulls every field on the activity and may run only
 * once.
 */
package com.alrinia.ui.activity.quiz;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTextView;

public class QuizResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
   */
  private QuizResultActivity target;

  /**
   * This and the five similar fields below exist only so unbind can remove the click listeners.
   * Nothing else reads them.
   */
  private View view2131296365;

  private View view2131296352;

  private View view2131296347;

  private View view2131296363;

  private View view2131296371;

  private View view2131296359;

  public QuizResultActivity_ViewBinding(QuizResultActivity target) {
    // The decor view spans the whole window, so lookups search everything the activity has
    // inflated. The content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public QuizResultActivity_ViewBinding(final QuizResultActivity target, View source) {
    this.target = target;

    // This is reused for each button: the view is found as a plain View, cast into the typed
    // field, stored for unbind, and then given its listener.
    View view;
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mLevel'", CustomTextView.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mResult'", CustomTextView.class);
    target.mResultNote = Utils.findRequiredViewAsType(source, R.id.tv_result_note, "field 'mResultNote'", CustomTextView.class);
    target.mWrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'mWrong'", CustomTextView.class);
    target.mPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'mPoints'", CustomTextView.class);
    target.mBadges = Utils.findRequiredViewAsType(source, R.id.tv_badges, "field 'mBadges'", CustomTextView.class);
    target.mNoPoint = Utils.findRequiredViewAsType(source, R.id.tv_no_point, "field 'mNoPoint'", CustomTextView.class);
    target.mLotteryNote = Utils.findRequiredViewAsType(source, R.id.lottery_note, "field 'mLotteryNote'", CustomTextView.class);
    target.mActionContainer = Utils.findRequiredView(source, R.id.action_container, "field 'mActionContainer'");
    target.mResultContainer = Utils.findRequiredView(source, R.id.result_container, "field 'mResultContainer'");
    target.mValidate = Utils.findRequiredViewAsType(source, R.id.iv_valid, "field 'mValidate'", ImageView.class);
    target.mBadgeIcon = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'mBadgeIcon'", ImageView.class);
    // The description names both the field and the method, so a missing bt_participate reports
    // both bindings in the error.
    view = Utils.findRequiredView(source, R.id.bt_participate, "field 'mLottery' and method 'lottery'");
    target.mLottery = Utils.castView(view, R.id.bt_participate, "field 'mLottery'", CustomButton.class);
    view2131296365 = view;
    // ButterKnife's debouncing listener ignores a click while an earlier debounced click is still
    // pending on the main thread. A quick double tap therefore calls lottery only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lottery(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_formations, "field 'mFormations' and method 'showFormations'");
    target.mFormations = Utils.castView(view, R.id.bt_formations, "field 'mFormations'", CustomButton.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFormations(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_badges, "field 'mSeeBadges' and method 'showBadges'");
    target.mSeeBadges = Utils.castView(view, R.id.bt_badges, "field 'mSeeBadges'", CustomButton.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBadges(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next_quiz, "field 'mNextQuiz' and method 'showNextQuiz'");
    target.mNextQuiz = Utils.castView(view, R.id.bt_next_quiz, "field 'mNextQuiz'", CustomButton.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNextQuiz(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_see_formation, "field 'mFormation' and method 'showFormation'");
    target.mFormation = Utils.castView(view, R.id.bt_see_formation, "field 'mFormation'", CustomButton.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFormation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_level_back, "field 'mLevelBack' and method 'showLevel'");
    target.mLevelBack = Utils.castView(view, R.id.bt_level_back, "field 'mLevelBack'", CustomButton.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLevel(p0);
      }
    });
    // A missing lottery_note_description throws here, after the six listeners above are already
    // attached.
    target.mLotteryDescription = Utils.findRequiredViewAsType(source, R.id.lottery_note_description, "field 'mLotteryDescription'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    QuizResultActivity target = this.target;
    // A second unbind is rejected rather than silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled. Any later unbind call then throws, even
    // if this one is interrupted.
    this.target = null;

    target.mLevel = null;
    target.mResult = null;
    target.mResultNote = null;
    target.mWrong = null;
    target.mPoints = null;
    target.mBadges = null;
    target.mNoPoint = null;
    target.mLotteryNote = null;
    target.mActionContainer = null;
    target.mResultContainer = null;
    target.mValidate = null;
    target.mBadgeIcon = null;
    target.mLottery = null;
    target.mFormations = null;
    target.mSeeBadges = null;
    target.mNextQuiz = null;
    target.mFormation = null;
    target.mLevelBack = null;
    target.mLotteryDescription = null;

    // Removing the listeners releases the anonymous click classes, which capture target. Without
    // this, the views would still reference the activity after unbind.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
