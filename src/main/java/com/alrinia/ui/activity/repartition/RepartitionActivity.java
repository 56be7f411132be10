/*
 * Shows a RepartitionResponse as a list and delegates its logic to a RepartitionPresenter through
 * RepartitionContract. onCreate builds the presenter and gives it either the saved state or the
 * launching intent's extras. onSaveInstanceState and onActivityResult are forwarded to the
 * presenter. When the presenter calls showResult, this screen opens RepartitionOkActivity for a
 * result. finish(int) returns the points to the caller with RESULT_OK.
 */
package com.alrinia.ui.activity.repartition;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.repartition.RepartitionAdapter;
import com.alrinia.contract.repartition.RepartitionContract;
import com.alrinia.data.model.repartition.RepartitionResponse;
import com.alrinia.enumeration.Tracking;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.RepositoryListener;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.repartition.RepartitionPresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.view.CustomToolBar;

public class RepartitionActivity extends BaseActivity implements RepartitionContract.View {

    public static final int REPARTITION_REQUEST_CODE = 1001;
    public static final String REPARTITION_KEY = "repartition_key";
    protected @BindView(R.id.rv_repartition)
    RecyclerView mRecyclerView;
    protected @BindView(R.id.toolbar)
    CustomToolBar mToolBar;

    private RepartitionContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repartition);

        // The presenter is created in onCreate because onSaveInstanceState and onActivityResult
        // call it unconditionally. Those calls would throw if it were missing.
        mPresenter = new RepartitionPresenter(this);
        mPresenter.onCreate(getBundle(savedInstanceState));
    }

    @Override
    public void onStart() {
        super.onStart();
        AppUtils.callTracker(this, Tracking.pharmacyRepartition.toString());
    }

    private Bundle getBundle(Bundle savedInstanceState) {
        // On first launch savedInstanceState is null, so the intent extras are used; these are
        // null if the intent carried none. After recreation, the bundle that the presenter filled
        // in onSaveInstanceState is used instead.
        return savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
    }

    /**
     * When state is true, the edit goes to the presenter. When it is false, the INVALID_SOLDE
     * failure dialog is shown and the presenter is never contacted.
     */
    public void editRepartition(boolean state) {
        if (state) {
            mPresenter.editRepartition();
        } else {
            showDefaultFailDialog(RepositoryListener.FailType.INVALID_SOLDE);
        }
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        // A RecyclerView lays out nothing without a layout manager, so this must be set before any
        // adapter can show rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mToolBar.setToolBarListener(getToolBarListener());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void showRepartition(RepartitionResponse repartitionResponse) {
        // Each call installs a new adapter, so the list is rebuilt from the given response. No
        // earlier data is merged in.
        mRecyclerView.setAdapter(new RepartitionAdapter(repartitionResponse, this));
    }

    public ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }

            @Override
            public void onProfileClicked() {

            }
        };
    }

    @Override
    public void showResult(RepartitionResponse repartitionResponse) {
        Intent repartitionOkIntent = new Intent(this, RepartitionOkActivity.class);
        // RepartitionOkActivity reads the response back from its extras under this key.
        repartitionOkIntent.putExtra(RepartitionOkActivity.REPARTITION_OK_KEY, repartitionResponse);
        startActivityForResultWhenForeground(repartitionOkIntent, RepartitionOkActivity.REPARTITION_Ok_REQUEST_CODE);
    }

    @Override
    public void finish(int pointToAdd) {
        Intent results = new Intent();
        // The caller must read the points back under this exact key.
        results.putExtra("points_key", pointToAdd);
        setResult(RESULT_OK, results);
        // This calls the no-argument Activity.finish(), not this method again.
        finish();
    }

    public void showSimpleDialog() {
        showSimpleOkDialog(R.string.no_modification_issue);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from RepartitionOkActivity (code 1002) arrive here and are handled by the
        // presenter, not by this activity.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
