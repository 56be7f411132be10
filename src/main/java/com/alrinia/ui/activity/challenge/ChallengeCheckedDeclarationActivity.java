/*
 * Shows a challenge's declaration ranges in a vertical list. The presenter receives the launch
 * extras in onCreate and calls updateUi. updateUi sets a DeclarationAdapter only when both the
 * challenge and its range data are present. The toolbar back button goes through onBackPressed,
 * like the system back key.
 */
package com.alrinia.ui.activity.challenge;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.challenge.declaration.DeclarationAdapter;
import com.alrinia.contract.challenge.ChallengeCheckedDeclarationContract;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.challenge.ChallengeCheckedDeclarationPresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.view.CustomToolBar;

public class ChallengeCheckedDeclarationActivity extends BaseActivity implements ChallengeCheckedDeclarationContract.View {

    @BindView(R.id.list_ranges)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;

    private ChallengeCheckedDeclarationContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_checked_declaration);

        mPresenter = new ChallengeCheckedDeclarationPresenter(this);
        mPresenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        mToolBar.setToolBarListener(getToolBarListener());
        // A RecyclerView draws nothing without a layout manager, so this is set before any adapter
        // arrives.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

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
        // A null challenge or missing range data leaves the list as it was, empty on the first
        // call.
        if ((challenge != null) && (challenge.getChallengesRange() != null)) {
            mRecyclerView.setAdapter(new DeclarationAdapter(challenge));
        }
    }
}
