/*
 * Confirms a declaration with a three-part message whose middle part uses the medium font, and
 * sends the user back to MainActivity on every way out. The toolbar back button, the system back
 * key and the validate button all call returnToHome, which starts MainActivity in a cleared new
 * task. The presenter reads the launch extras in onCreate and calls updateNavigation. A non-empty
 * origin switches the extra on that Intent from ok_key to navigation_from_home.
 */
package com.alrinia.ui.activity.challenge;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.contract.challenge.ChallengeOkDeclarationContract;
import com.alrinia.global.CustomTypefaceSpan;
import com.alrinia.global.FontManager;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.challenge.ChallengeOkPresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

public class ChallengeOkActivity extends BaseActivity implements ChallengeOkDeclarationContract.View {

    /**
     * False until updateNavigation reports a non-empty origin; it decides which extra returnToHome
     * adds.
     */
    private boolean mShouldReturnToHome = false;

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;
    @BindView(R.id.tv_declaration_ok)
    protected CustomTextView mTextDeclaration;
    @BindView(R.id.bt_validate)
    protected CustomButton mValidateButton;

    private ChallengeOkDeclarationContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_ok);

        mPresenter = new ChallengeOkPresenter(this);
        mPresenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();

        mToolBar.setToolBarListener(getToolBarListener());
        mTextDeclaration.setText(getSpannableStringBuilder(), TextView.BufferType.SPANNABLE);
    }

    private SpannableStringBuilder getSpannableStringBuilder() {
        FontManager font = AlriniaApplication.getInstance().getFont();
        Typeface boldFont = font.getFuturaMedium();
        Typeface regularFont = font.getFuturaBook();
        String firstPart = getResources().getString(R.string.validation_text_first_part);
        String secondPart = getResources().getString(R.string.validation_text_second_part);
        String thirdPart = getResources().getString(R.string.validation_text_third_part);

        // The parts are joined with single spaces, so the span offsets below add one for each
        // separator.
        String resultText = String.format("%s %s %s", firstPart, secondPart, thirdPart);
        SpannableStringBuilder str = new SpannableStringBuilder(resultText);

        // Example with parts of length 5, 4 and 6, giving a text of length 17: regular covers 0 to
        // 5, bold covers 5 to 10 (the space and the second part), and regular covers 10 to 17 (the
        // space and the third part). SPAN_EXCLUSIVE_INCLUSIVE spans also extend over text inserted
        // at their end.
        str.setSpan(new CustomTypefaceSpan(regularFont), 0, firstPart.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        str.setSpan(new CustomTypefaceSpan(boldFont), firstPart.length(), firstPart.length() + secondPart.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        str.setSpan(new CustomTypefaceSpan(regularFont), firstPart.length() + secondPart.length() + 1, resultText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return str;
    }

    public ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                returnToHome();
            }

        };
    }

    /**
     * The system back key leads to MainActivity too, instead of the previous screen.
     */
    @Override
    public void onBackPressed() {
        returnToHome();
    }

    @OnClick(R.id.bt_validate)
    public void openDeclaration(View view) {
        returnToHome();
    }

    private void returnToHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, including this activity, so
        // MainActivity becomes the task's only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Exactly one of the two extras is put on the Intent, never both.
        if (mShouldReturnToHome) {
            intent.putExtra("navigation_from_home", "navigation_from_home");
        } else {
            intent.putExtra("ok_key", 7777);
        }
        startActivityWhenForeground(intent);
    }

    @Override
    public void updateNavigation(String navigationFrom) {
        mShouldReturnToHome = !TextUtils.isEmpty(navigationFrom);
    }
}
