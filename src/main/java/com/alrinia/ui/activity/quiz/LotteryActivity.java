/*
 * Lottery entry screen. The presenter reads the launching extras and calls showLottery, which
 * shows either the lottery gift offer or, when points were won, the settlement text with the
 * result date. The Validate button's enabled state follows the check box, and tapping the
 * description text toggles that box. Validation goes through the presenter only when a network is
 * available. participateCompleted and the back button both finish the screen, setting
 * RESULT_PARTICIPATED or RESULT_FORMATIONS as the result.
 */
package com.alrinia.ui.activity.quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.contract.quiz.LotteryContract;
import com.alrinia.data.model.formation.FormationLevel;
import com.alrinia.presenter.quiz.LotteryPresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTextView;
import com.github.florent37.arclayout.ArcLayout;

import java.text.MessageFormat;

public class LotteryActivity extends BaseActivity implements LotteryContract.View {

    public static final String LOTTERY_KEY = "lottery_key";
    /**
     * Result codes passed to setResult: 1 after a completed participation, 2 when the user goes
     * back.
     */
    public static final int RESULT_PARTICIPATED = 1;
    public static final int RESULT_FORMATIONS = 2;
    @BindView(R.id.check_box)
    protected CheckBox mCheckBox;
    @BindView(R.id.tv_name)
    protected CustomTextView mName;
    @BindView(R.id.tv_desc)
    protected CustomTextView mQuizDescription;
    @BindView(R.id.iv_quiz)
    protected ImageView mQuizImage;
    @BindView(R.id.tv_description)
    protected CustomTextView mDescription;
    @BindView(R.id.bt_validate)
    protected CustomButton mValidate;
    @BindView(R.id.arc_container)
    protected ArcLayout mArcLayout;
    @BindView(R.id.form_container)
    protected LinearLayout mContainer;
    @BindView(R.id.tv_lottery_result_note)
    protected CustomTextView mLotteryResultNote;
    @BindView(R.id.tv_event_date)
    protected CustomTextView mEventDate;
    private LotteryContract.Presenter mLotteryPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery);
        mLotteryPresenter  = new LotteryPresenter(this);
        mLotteryPresenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        // After each change of the check box, Validate is enabled only while the box is ticked.
        // Before the first change, the button's state comes from the layout.
        mCheckBox.setOnCheckedChangeListener(getCheckChangeListener());
    }

    private CompoundButton.OnCheckedChangeListener getCheckChangeListener() {
        return new  CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mValidate.setEnabled(isChecked);
            }
        };
    }

    @OnClick(R.id.bt_validate)
    public void validate(View view){
        if (isNetworkAvailable()) {
            mLotteryPresenter.participateLottery();
        } else {
            showErrorNetworkDialog();
        }
    }

    @OnClick(R.id.bt_back)
    public void back(View view){
        setResult(RESULT_FORMATIONS);
        finish();
    }

    @OnClick(R.id.tv_description)
    public void description(View view){
        // Changing the state through setChecked also fires the check listener, so tapping the text
        // enables or disables Validate as well.
        mCheckBox.setChecked(!mCheckBox.isChecked());
    }

    @Override
    public void showLottery(FormationLevel formationLevel, int points, String name, String date) {
        // A null level leaves every view as the layout defines it, including the name.
        if (formationLevel != null)
        {
            mName.setText(name);
            // A positive point count selects the result view: the arc with the gift image is
            // hidden, the container gets the combined_shape background, and the settlement text
            // embeds the formatted points. With 0 or fewer points, the gift image and its
            // description are shown instead.
            if (points > 0) {
                mArcLayout.setVisibility(View.GONE);
                mContainer.setBackground(getResources().getDrawable(R.drawable.combined_shape));

                // MessageFormat fills {0}-style placeholders and formats the number with the
                // locale's grouping, so 1500 can appear as 1,500. The String.format calls below
                // fill %-style placeholders instead.
                String winPoints = MessageFormat.format(getResources().getString(R.string.lottery_win_point), points);
                mDescription.setText(String.format(getString(R.string.lottery_settlement), winPoints, name));
                mLotteryResultNote.setText(R.string.lottery_result_note);
                mEventDate.setText(String.format(getString(R.string.lottery_result_date), date));
                mEventDate.setVisibility(View.VISIBLE);
                mLotteryResultNote.setVisibility(View.VISIBLE);
            } else {
                mArcLayout.setVisibility(View.VISIBLE);
                getPicasso().load(formationLevel.getFormationQuizImLotteryGift())
                        .placeholder(R.drawable.placeholder)
                        .centerCrop()
                        .fit()
                        .into(mQuizImage);
                mQuizDescription.setText(formationLevel.getFormationQuizDescLotteryGift());
                mDescription.setText(String.format(getString(R.string.lottery_settelement), name));
            }
        }
    }

    @Override
    public void participateCompleted() {
        disableAnimation();
        // The result is set before finish so that it reaches the activity that started this one.
        setResult(RESULT_PARTICIPATED);
        finish();
    }
}
