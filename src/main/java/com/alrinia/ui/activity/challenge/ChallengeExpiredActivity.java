/*
 * Displays an ended challenge: its image, name, description, optional background colour, sale date
 * range, and a button for the user's declaration. The presenter receives the launch extras in
 * onCreate and calls updateUi. updateUi fills the header, button and date only for a non-null
 * challenge. The button carries the challenge as its tag, and openDeclaration forwards that tag to
 * ChallengeCheckedDeclarationActivity.
 */
package com.alrinia.ui.activity.challenge;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.contract.challenge.ExpiredContract;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.challenge.ExpiredPresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

public class ChallengeExpiredActivity extends BaseActivity implements ExpiredContract.View {

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;
    @BindView(R.id.tv_name)
    protected CustomTextView mTitleTextView;
    @BindView(R.id.tv_description)
    protected CustomTextView mDescriptionTextView;
    @BindView(R.id.bt_declaration)
    protected CustomButton mDeclarationButton;
    @BindView(R.id.rv_bg_challenge)
    protected RelativeLayout mChallengeBackground;
    @BindView(R.id.iv_challenge)
    protected ImageView mChallengeImageView;
    @BindView(R.id.tv_date)
    protected CustomTextView mDate;

    private ExpiredContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_expired);

        mPresenter = new ExpiredPresenter(this);
        mPresenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        mToolBar.setToolBarListener(getToolBarListener());
    }

    public ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }

        };
    }

    @Override
    public void updateUi(Challenge challenge) {
        if (challenge != null) {
            initializeHeader(challenge);
            initializeButton(challenge);
            initializeDate(challenge);
        }
    }

    private void initializeDate(Challenge challenge) {
        // Both dates must be present; if either is missing, the whole date line is hidden rather
        // than shown half empty.
        if ((challenge.getChallengeSellDateStart(this)) == null || (challenge.getChallengeSellDateEnd(this) == null)) {
            mDate.setVisibility(View.GONE);
        } else {
            // Joins four parts with single spaces: the start label, the start date, the between
            // label and the end date.
            mDate.setText(String.format("%s %s %s %s", getResources().getString(R.string.start_date),
                    challenge.getChallengeSellDateStart(this),
                    getResources().getString(R.string.between_date),
                    challenge.getChallengeSellDateEnd(this)
            ));
        }
    }

    private void initializeHeader(Challenge challenge) {
        // Picasso shows the placeholder until the image loads. fit() scales the image to the
        // ImageView's measured size, and centerInside keeps the whole image visible.
        getPicasso()
                .load(challenge.getChallengeImId())
                .placeholder(R.drawable.placeholder)
                .centerInside()
                .fit()
                .into(mChallengeImageView);
        mTitleTextView.setText(challenge.getChallengeName());
        mDescriptionTextView.setText(challenge.getChallengeDescription());

        // An empty or null colour keeps the layout's default background. Color.parseColor throws
        // IllegalArgumentException for text it does not recognise as a colour.
        if (!TextUtils.isEmpty(challenge.getChallengeColor())) {
            mChallengeBackground.setBackgroundColor(Color.parseColor(challenge.getChallengeColor()));
        }
    }

    private void initializeButton(Challenge challenge) {
        // The challenge is stored as the button's tag so openDeclaration can pass it on without
        // another field.
        mDeclarationButton.setTag(challenge);
        // State 0 gives a non-clickable button with the no-declaration text, and state 1 makes it
        // clickable with the show-declaration text. Any other value leaves the button's earlier
        // look and clickability unchanged.
        if (challenge.getChallengeDeclarationState() == 0) {
            mDeclarationButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_border_off_expired));
            mDeclarationButton.setText(getResources().getString(R.string.no_enregistred_declaration));
            mDeclarationButton.setTextColor(getResources().getColor(R.color.kinda_blue));
            mDeclarationButton.setClickable(false);
        } else if (challenge.getChallengeDeclarationState() == 1) {
            mDeclarationButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_background));
            mDeclarationButton.setText(getResources().getString(R.string.show_my_declaration));
            mDeclarationButton.setTextColor(getResources().getColor(R.color.white));
            mDeclarationButton.setClickable(true);
        }
    }


    @OnClick(R.id.bt_declaration)
    public void openDeclaration(View view) {
        Intent intent = new Intent(this, ChallengeCheckedDeclarationActivity.class);
        // The tag is cast to Parcelable, so the challenge set in initializeButton must implement
        // it, or the cast throws ClassCastException.
        intent.putExtra("challenge_declaration_key", (Parcelable) mDeclarationButton.getTag());
        startActivityWhenForeground(intent);
    }

}
