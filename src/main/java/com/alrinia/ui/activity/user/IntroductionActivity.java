/*
 * Shows a greeting and a list of avatars for the user, then moves on when continue is pressed.
 * onCreate builds an IntroductionPresenter on this view and gives it the intent extras twice:
 * first to learn whether the screen was opened from home, then to load the data, which comes back
 * through showUserInfo. The continue button either closes the screen or opens MainActivity with
 * the presenter's emptyChallenges() value stored under MainActivity.CHALLENGES_KEY.
 */
package com.alrinia.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.adapter.introduction.IntroductionAdapter;
import com.alrinia.contract.user.IntroductionContract;
import com.alrinia.presenter.user.IntroductionPresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.view.CustomTextView;

import java.util.ArrayList;

/**
 * Summary of the user's situation, shown after sign-in ("intro_key") or from the home logo
 * ("user_key" with "from_home"). Continue goes home, or just closes when opened from home.
 */
public class IntroductionActivity extends BaseActivity implements IntroductionContract.View {

    @BindView(R.id.tv_intro_name)
    protected CustomTextView mName;
    @BindView(R.id.rv_introduction)
    protected RecyclerView mRecyclerView;

    private IntroductionContract.Presenter mPresenter;
    private boolean mIsFromHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);

        mPresenter = new IntroductionPresenter(this);
        // mIsFromHome is read only in onContinue, so it must be set here before any click can
        // arrive.
        mIsFromHome = mPresenter.onCreateFromHome(getIntent().getExtras());
        mPresenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        // showUserInfo only supplies the adapter, and a RecyclerView without a layout manager lays
        // out no rows, so the manager is set once the views are bound.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showUserInfo(ArrayList<String> avatars, String description, boolean isParticipation) {
        // The description fills the placeholder of intro_hello. isParticipation goes to the
        // adapter unchanged.
        mName.setText(getString(R.string.intro_hello, description));
        mRecyclerView.setAdapter(new IntroductionAdapter(this, avatars, isParticipation));
    }

    @OnClick(R.id.bt_continue)
    public void onContinue(View view) {
        if (mIsFromHome) {
            finish();
        } else {
            // MainActivity hides the challenge tab when there is no challenge.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(MainActivity.CHALLENGES_KEY, mPresenter.emptyChallenges());
            startActivityWhenForeground(intent, true);
        }
    }
}
