/*
 * Renders one row of a formation's level list as a current, available or locked level. initialize
 * hides every optional view, then one of showCurrentLevel, showAvailableLevel or showLockedLevel
 * reveals its own subset. initialize must run first on a reused row, or views from the previous
 * bind stay visible. setFormationInfo also reveals the formation header, and clicks on the go and
 * level buttons go to the adapter, with the FormationLevel as the button tag.
 */
package com.alrinia.adapter.holder.formation;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.formation.FormationLevelsAdapter;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.data.model.formation.FormationLevel;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomImageButton;
import com.alrinia.ui.view.CustomTextView;

import java.text.MessageFormat;

public class FormationsLevelsViewHolder extends BaseHolder {

    @BindView(R.id.tv_level) protected CustomTextView mLevel;
    @BindView(R.id.tv_points) protected CustomTextView mPoints;
    @BindView(R.id.tv_win) protected CustomTextView mToWin;
    @BindView(R.id.iv_valid) protected ImageView mValidation;
    @BindView(R.id.circle) protected View mCircle;
    @BindView(R.id.go_container) protected View mGoBtnContainer;
    @BindView(R.id.ib_lock) protected CustomImageButton mLockButton;
    @BindView(R.id.bt_level) protected CustomButton mLevelButton;
    @BindView(R.id.bt_go) protected CustomButton mGoButton;
    @BindView(R.id.tv_formation_level) protected CustomTextView mLevelTextView;
    @BindView(R.id.tv_description) protected CustomTextView mDescriptionTextView;
    @BindView(R.id.formation_container) protected View mFormationContainer;

    public FormationsLevelsViewHolder(View view) {
        super(view);
    }

    /**
     * Hides views only: texts, tags and listeners from a previous bind stay in place but invisible
     * until a show method overwrites and reveals them.
     */
    public void initialize() {
        mFormationContainer.setVisibility(View.GONE);
        mLevel.setVisibility(View.GONE);
        mPoints.setVisibility(View.GONE);
        mToWin.setVisibility(View.GONE);
        mValidation.setVisibility(View.GONE);
        mGoBtnContainer.setVisibility(View.GONE);
        mLockButton.setVisibility(View.GONE);
        mLevelButton.setVisibility(View.GONE);
    }

    /**
     * The go button gets the adapter as its listener and the level as its tag, so one listener can
     * serve every row.
     */
    public void showCurrentLevel(FormationLevel level, int levelNumber, FormationLevelsAdapter adapter, boolean showBenefit) {
        mCircle.setBackgroundResource(R.drawable.circle_background_off);
        mLevel.setText(String.format("%d", levelNumber));
        mLevel.setVisibility(View.VISIBLE);

        if (showBenefit) {
            // The resource text is a MessageFormat pattern filled with the quiz gain as argument
            // {0}; digits are grouped by locale, so 1500 shows as 1,500 in an English locale.
            String text = itemView.getResources().getText(R.string.formation_win_point).toString();
            mPoints.setText(MessageFormat.format(text, getWinPoints(level)));
            mPoints.setVisibility(View.VISIBLE);
            mToWin.setVisibility(View.VISIBLE);
        }
        mGoBtnContainer.setVisibility(View.VISIBLE);
        mGoButton.setOnClickListener(adapter);
        mGoButton.setTag(level);
    }

    /**
     * The reward labels are hidden explicitly because this is the only state that never shows
     * them.
     */
    public void showAvailableLevel(FormationLevel level, int levelNumber, FormationLevelsAdapter adapter) {
        mCircle.setBackgroundResource(R.drawable.circle_background_on);
        mValidation.setVisibility(View.VISIBLE);
        mPoints.setVisibility(View.GONE);
        mToWin.setVisibility(View.GONE);
        // The resource is a java.util.Formatter pattern: with a %d in it, levelNumber 3 appears as
        // "3"; without one, the number is silently dropped.
        String compoundString = itemView.getContext().getResources().getString(R.string.formation_level);
        mLevelButton.setText(String.format(compoundString, levelNumber));
        mLevelButton.setVisibility(View.VISIBLE);
        mLevelButton.setOnClickListener(adapter);
        mLevelButton.setTag(level);
    }

    private int getWinPoints(FormationLevel level) {
        return level.getFormationQuizGain();
    }

    /**
     * Shows the same number and optional reward line as the current level, but only the lock
     * button, with no listener or tag set here.
     */
    public void showLockedLevel(FormationLevel level, int levelNumber, boolean showBenfit) {
        mCircle.setBackgroundResource(R.drawable.circle_background_off);
        mLevel.setText(String.format("%d", levelNumber));
        mLevel.setVisibility(View.VISIBLE);

        if (showBenfit) {
            String text = itemView.getResources().getText(R.string.formation_win_point).toString();
            mPoints.setText(MessageFormat.format(text, getWinPoints(level)));
            mPoints.setVisibility(View.VISIBLE);
            mToWin.setVisibility(View.VISIBLE);
        }

        mLockButton.setVisibility(View.VISIBLE);

    }

    /**
     * The description is set as a plain String, so any markup in it is shown literally rather than
     * parsed.
     */
    public void setFormationInfo(SpannableStringBuilder sBuilder, String html) {
        mFormationContainer.setVisibility(View.VISIBLE);
        mLevelTextView.setText(sBuilder);
        mDescriptionTextView.setText(html);
    }
}
