/*
 * Shows a quiz outcome and routes the user onward. The presenter is created with the intent extras
 * and calls showOk, showKO or showOkLast to fill the result views; button clicks then go back to
 * it. The navigation buttons and the back key all end in navigate, which sets a RESULT_BT_* code
 * as the activity result and finishes, so the quiz screen that called this one can act on it. The
 * badge and lottery flows open BadgeActivity, LotteryActivity or LotteryValidationActivity, and
 * the lottery screens' results pass through onActivityResult to the presenter.
 */
package com.alrinia.ui.activity.quiz;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.contract.quiz.QuizResultContract;
import com.alrinia.data.model.badge.BadgeResponse;
import com.alrinia.data.model.quiz.QuizResponse;
import com.alrinia.global.AppUtils;
import com.alrinia.global.CustomTypefaceSpan;
import com.alrinia.presenter.quiz.QuizResultPresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.activity.badge.BadgeActivity;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTextView;

import java.text.MessageFormat;

public class QuizResultActivity extends BaseActivity implements QuizResultContract.View {
    /**
     * Request codes for the two lottery screens; onActivityResult hands their replies to the
     * presenter.
     */
    public static final int LOTTERY_REQUEST_CODE = 1032;

    public static final int LOTTERY_VALIDATION_REQUEST_CODE = 10356;

    public static final String FORMATION_BT_KEY = "bt_key";

    public static final String FORMATION_QUIZ_ID_KEY = "response_key";

    public static final String FORMATION_QUIZ_RESPONSE_KEY = "quiz_response_key";

    public static final String FORMATION_QUIZ_KEY = "quiz_key";

    /**
     * Each exit button has its own result code, which navigate passes to the caller;
     * RESULT_BT_BACK also covers the system back key.
     */
    public static final int RESULT_BT_SEE_FORMATION = 22221;

    public static final int RESULT_BT_FORMATIONS = 22222;

    public static final int RESULT_BT_NEXT_QUIZ = 22224;

    public static final int RESULT_BT_BACK = 22226;

    public static final String QUIZ_RESULT_EXTRA_KEY = "extra_response_key";

    @BindView(R.id.tv_level)
    protected CustomTextView mLevel;

    @BindView(R.id.iv_valid)
    protected ImageView mValidate;

    @BindView(R.id.tv_result)
    protected CustomTextView mResult;

    @BindView(R.id.tv_result_note)
    protected CustomTextView mResultNote;

    @BindView(R.id.tv_wrong)
    protected CustomTextView mWrong;

    @BindView(R.id.tv_badges)
    protected CustomTextView mBadges;

    @BindView(R.id.iv_badge)
    protected ImageView mBadgeIcon;

    @BindView(R.id.tv_points)
    protected CustomTextView mPoints;

    @BindView(R.id.tv_no_point)
    protected CustomTextView mNoPoint;

    @BindView(R.id.lottery_note)
    protected CustomTextView mLotteryNote;

    @BindView(R.id.lottery_note_description)
    protected CustomTextView mLotteryDescription;

    @BindView(R.id.bt_next_quiz)
    protected CustomButton mNextQuiz;

    @BindView(R.id.bt_see_formation)
    protected CustomButton mFormation;

    @BindView(R.id.bt_formations)
    protected CustomButton mFormations;

    @BindView(R.id.bt_level_back)
    protected CustomButton mLevelBack;

    @BindView(R.id.bt_badges)
    protected CustomButton mSeeBadges;

    @BindView(R.id.bt_participate)
    protected CustomButton mLottery;

    @BindView(R.id.result_container)
    protected View mResultContainer;

    @BindView(R.id.action_container)
    protected View mActionContainer;

    private QuizResultContract.Presenter mQuizResPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);
        mQuizResPresenter = new QuizResultPresenter(this);
        mQuizResPresenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mQuizResPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLevel(int levelNumber) {
        mLevel.setText(String.format(getString(R.string.quiz_level), levelNumber));
    }

    @Override
    public void showOk(int nbWrong, int points, int nextQuiz, boolean hasLottery,
                       boolean showPoints, String lastQuizName) {
        // With isDone false, the bravo note is not set and the no-point text uses the single-quiz
        // variant, not the last-quiz one.
        showDefaultOk(nbWrong, points, hasLottery, false,
                showPoints, lastQuizName);

        mNextQuiz.setVisibility(View.VISIBLE);
        // The label carries the next quiz number; for example, 3 is formatted into the
        // see_next_quiz string.
        mNextQuiz.setText(String.format(getString(R.string.see_next_quiz), nextQuiz));
        mFormation.setVisibility(View.VISIBLE);
        mLevelBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void showKO(int nbWrong, int points, boolean hasLottery) {
        mValidate.setImageResource(R.drawable.ic_wrong_result);
        mResult.setVisibility(View.VISIBLE);
        mResult.setText(getString(R.string.result_sorry));
        mResultNote.setVisibility(View.VISIBLE);
        if (hasLottery) {
            mResultNote.setText(getString(R.string.result_sorry_note_faithful));
        } else {
            mResultNote.setText(getString(R.string.result_sorry_note_not_faithful));
        }
        mWrong.setVisibility(View.VISIBLE);
        String wrong = getResources().getString(R.string.result_mistake);
        // The count goes on the first line and the phrase after a <br/> tag; MessageFormat fills
        // nbWrong into the resource pattern.
        mWrong.setText(String.format("%d<br/>%s", nbWrong, MessageFormat.format(wrong, nbWrong)));

        mFormation.setVisibility(View.VISIBLE);
        mLevelBack.setVisibility(View.VISIBLE);

        // Adds 40dp of top padding above the action buttons on this path and in showOkLast; showOk
        // leaves it unchanged.
        int padding = (int) AppUtils.convertDpToPixel(40, this);
        mActionContainer.setPadding(0, padding, 0, 0);

        // Unlike the OK paths, the points line here depends only on hasLottery and ignores
        // showPoints.
        if (hasLottery) {
            mPoints.setVisibility(View.VISIBLE);
            String win = getResources().getString(R.string.result_win_point);
            mPoints.setText(String.format("%d<br/>%s", points, MessageFormat.format(win, points)));
        }
    }

    @Override
    public void showOkLast(int nbWrong, int points, int nbBadges, boolean hasLottery,
                           boolean showLotteryNote, int number, String lotteryMessage,
                           String badgeDescUrl, boolean showPoints, String lastQuizName,
                           int nbLotteries) {
        // isDone true selects the bravo note and the last-quiz variant of the no-point text.
        showDefaultOk(nbWrong, points, hasLottery, true, showPoints, lastQuizName);

        mBadges.setVisibility(View.VISIBLE);
        String badges = getResources().getString(R.string.result_badge);
        mBadges.setText(String.format("%d<br/>%s", nbBadges,
                MessageFormat.format(badges, nbBadges)));
        // The icon appears for any positive badge count but is loaded only when a URL is given.
        if (nbBadges > 0) {
            mBadgeIcon.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(badgeDescUrl)) {
                getPicasso().load(badgeDescUrl)
                        .placeholder(R.drawable.ic_drop)
                        .centerInside()
                        .fit()
                        .into(mBadgeIcon);
            }
        }

        int padding = (int) AppUtils.convertDpToPixel(40, this);
        mActionContainer.setPadding(0, padding, 0, 0);
        // The 20dp bottom padding goes under the no-point note when that note is shown (hasLottery
        // and showPoints), otherwise under the result container.
        padding = (int) AppUtils.convertDpToPixel(20, this);
        if (hasLottery && showPoints) {
            mNoPoint.setPadding(0, 0, 0, padding);
        } else {
            mResultContainer.setPadding(0, 0, 0, padding);
        }
        // The lottery button is hidden only when points are hidden and lotteries exist. With
        // lotteries, the note formatted with number and the description appear only if points are
        // shown. With nbLotteries 0, the button is shown and the note holds lotteryMessage alone.
        if (showLotteryNote) {
            if (!showPoints && nbLotteries > 0) {
                mLottery.setVisibility(View.GONE);
            } else {
                mLottery.setVisibility(View.VISIBLE);
            }
            if (nbLotteries > 0) {
                if (showPoints) {
                    // Show the lottery note and its description
                    mLotteryNote.setText(String.format(getString(R.string.lottery_note), number));
                    mLotteryDescription.setText(lotteryMessage);
                    mLotteryNote.setVisibility(View.VISIBLE);
                    mLotteryDescription.setVisibility(View.VISIBLE);
                }
            } else {
                // Show no lottery note
                mLotteryNote.setVisibility(View.VISIBLE);
                mLotteryNote.setText(lotteryMessage);
            }
        }

        mSeeBadges.setVisibility(View.VISIBLE);
        mFormations.setVisibility(View.VISIBLE);
    }

    private void showDefaultOk(int nbWrong, int points, boolean hasLottery, boolean isDone,
                               boolean showPoints, String lastQuizName) {
        mResult.setVisibility(View.VISIBLE);

        // The note becomes visible for the last quiz or when zero points were won; only the
        // last-quiz case replaces its text, otherwise it keeps its current text.
        if (isDone || points == 0) {
            // show note if last quiz or no point won
            mResultNote.setVisibility(View.VISIBLE);
            if (isDone) {
                int padding = (int) AppUtils.convertDpToPixel(15, this);
                mResultNote.setPadding(0, padding, 0, 0);
                mResultNote.setText(R.string.result_formation_bravo_note);
            }
        }
        // The no-point note needs both a lottery and visible points.
        if (hasLottery && showPoints) {
            mNoPoint.setVisibility(View.VISIBLE);
            if (isDone) {
                showAlreadyDoneLastQuiz(lastQuizName);
            } else {
                showAlreadyDoneQuiz();
            }
        }
        // The mistakes and points lines use the same count-then-phrase layout as showKO.
        mWrong.setVisibility(View.VISIBLE);
        String wrong = getResources().getString(R.string.result_mistake);
        mWrong.setText(String.format("%d<br/>%s", nbWrong, MessageFormat.format(wrong, nbWrong)));
        if (showPoints) {
            mPoints.setVisibility(View.VISIBLE);
            String win = getResources().getString(R.string.result_win_point);
            mPoints.setText(String.format("%d<br/>%s", points, MessageFormat.format(win, points)));
        }
    }

    private void showAlreadyDoneLastQuiz(String lastQuizName) {
        String note = getString(R.string.result_last_no_point_note);
        String points = getString(R.string.result_last_no_point_points);

        // Construct custom font part
        String res = String.format(note, points, lastQuizName);
        Typeface book = getFont().getFuturaBook();
        Typeface bold = getFont().getFuturaBold();
        SpannableStringBuilder builder = new SpannableStringBuilder(res);
        int part = res.indexOf(points);
        // lastIndexOf takes the name's final occurrence; an empty name puts part2 at the end, so
        // the name span and the last book span have zero length.
        int part2 = TextUtils.isEmpty(lastQuizName) ? res.length() : res.lastIndexOf(lastQuizName);
        builder.setSpan(new CustomTypefaceSpan(book), 0, part, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new CustomTypefaceSpan(bold), part, part + points.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new CustomTypefaceSpan(book), part + points.length(), part2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new CustomTypefaceSpan(bold), part2, part2 + lastQuizName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new CustomTypefaceSpan(book), part2 + lastQuizName.length(), res.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mNoPoint.setText(builder);

        int padding = (int) AppUtils.convertDpToPixel(10, this);
        // Sets 10dp of top padding on the result note, replacing the 15dp that showDefaultOk set
        // just before for the last quiz.
        mResultNote.setPadding(0, padding, 0, 0);
    }

    private void showAlreadyDoneQuiz() {
        String note = getString(R.string.result_no_point_note);
        String points = getString(R.string.result_no_point);

        // Construct custom font part
        String res = String.format(note, points);
        Typeface book = getFont().getFuturaBook();
        Typeface bold = getFont().getFuturaBold();
        SpannableStringBuilder builder = new SpannableStringBuilder(res);
        // The same split as the last-quiz text but without a name: book, bold points text, then
        // book to the end.
        int part = res.indexOf(points);
        builder.setSpan(new CustomTypefaceSpan(book), 0, part, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new CustomTypefaceSpan(bold), part, part + points.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new CustomTypefaceSpan(book), part + points.length(), res.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mNoPoint.setText(builder);

        int padding = (int) AppUtils.convertDpToPixel(10, this);
        mResultNote.setPadding(0, padding, 0, 0);
    }

    @OnClick(R.id.bt_badges)
    public void showBadges(View view) {
        // Badges, next quiz and see formation check the network first; formations, back and
        // lottery go straight to the presenter.
        if (isNetworkAvailable()) {
            mQuizResPresenter.fetchBadgeResponse();
        } else {
            showErrorNetworkDialog();
        }
    }

    @OnClick(R.id.bt_participate)
    public void lottery(View view) {
        mQuizResPresenter.startLottery();
    }

    @OnClick(R.id.bt_next_quiz)
    public void showNextQuiz(View view) {
        if (isNetworkAvailable()) {
            mQuizResPresenter.navigate(RESULT_BT_NEXT_QUIZ);
        } else {
            showErrorNetworkDialog();
        }
    }

    @OnClick(R.id.bt_see_formation)
    public void showFormation(View view) {
        if (isNetworkAvailable()) {
            mQuizResPresenter.navigate(RESULT_BT_SEE_FORMATION);
        } else {
            showErrorNetworkDialog();
        }
    }

    @OnClick(R.id.bt_formations)
    public void showFormations(View view) {
        mQuizResPresenter.navigate(RESULT_BT_FORMATIONS);
    }

    @OnClick(R.id.bt_level_back)
    public void showLevel(View view) {
        mQuizResPresenter.navigate(RESULT_BT_BACK);
    }

    @Override
    public void showBadgeDetails(BadgeResponse badge) {
        Intent details = new Intent(this, BadgeActivity.class);
        details.putExtra("badge_key", badge);

        startActivityWhenForeground(details);
    }

    @Override
    public void navigate(int bt, Intent result) {
        // The button code itself is the result code, so the caller's onActivityResult receives,
        // for example, 22224 for the next-quiz button.
        setResult(bt, result);
        finish();
    }

    @Override
    public void startLottery(QuizResponse quiz) {
        Intent results = new Intent(this, LotteryActivity.class);
        results.putExtra("lottery_key", quiz);

        startActivityForResultWhenForeground(results, LOTTERY_REQUEST_CODE);
    }

    @Override
    public void startLotteryValidation(QuizResponse quiz) {
        Intent lotteryValidation = new Intent(this, LotteryValidationActivity.class);
        lotteryValidation.putExtra("lottery_key", quiz);

        startActivityForResultWhenForeground(lotteryValidation, LOTTERY_VALIDATION_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through navigate instead of the default finish, so the caller still
        // receives RESULT_BT_BACK with whatever Intent the presenter supplies.
        mQuizResPresenter.navigate(RESULT_BT_BACK);
    }

}
