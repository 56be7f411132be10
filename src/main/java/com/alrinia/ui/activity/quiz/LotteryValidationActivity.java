/*
 * Shows a lottery's outcome. The presenter reads the launching extras and calls showLottery with
 * the name, date, balance and points. The points lines appear only when the point count is
 * positive, and the back button finishes the screen with RESULT_FORMATIONS.
 */
package com.alrinia.ui.activity.quiz;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.contract.quiz.LotteryValidationContract;
import com.alrinia.presenter.quiz.LotteryValidationPresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.view.CustomTextView;

import java.text.MessageFormat;

public class LotteryValidationActivity extends BaseActivity implements LotteryValidationContract.View {

    public static final String LOTTERY_KEY = "lottery_key";
    /**
     * Same value as LotteryActivity.RESULT_FORMATIONS, 2.
     */
    public static final int RESULT_FORMATIONS = 2;
    @BindView(R.id.tv_name)
    protected CustomTextView mName;
    @BindView(R.id.tv_event_date)
    protected CustomTextView mEventDate;
    @BindView(R.id.tv_quiz_points)
    protected CustomTextView mQuizPoints;
    @BindView(R.id.tv_points)
    protected CustomTextView mPoints;
    private LotteryValidationContract.Presenter mLotteryPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_validation);
        mLotteryPresenter  = new LotteryValidationPresenter(this);
        mLotteryPresenter.onCreate(getIntent().getExtras());
    }

    @OnClick(R.id.bt_back)
    public void back(View view){
        setResult(RESULT_FORMATIONS);
        finish();
    }

    @Override
    public void showLottery(String lotteryName, String lotteryDate, int balance, int points) {
        mName.setText(lotteryName);
        mEventDate.setText(String.format(getString(R.string.lottery_result_date), lotteryDate));
        // With 0 or fewer points, the two points views keep the visibility their layout gives
        // them.
        if (points > 0) {
            // result_balance is used as a MessageFormat pattern with the balance as {0}; for
            // points = 50 the text is "50 ", then that message, then ".".
            String pointsBalance = getResources().getText(R.string.result_balance).toString();
            // The points of the draw, then the message with the new balance and a final period.
            mPoints.setText(String.format("%d %s.", points, MessageFormat.format(pointsBalance, balance)));
            mPoints.setVisibility(View.VISIBLE);
            mQuizPoints.setVisibility(View.VISIBLE);
        }
    }
}
