/*
 * Shows a list of badges. The presenter gets the Intent extras in onCreate and later calls
 * showBadge, which fills the RecyclerView through a BadgeAdapter. In onBindViewCompleted the list
 * gets a vertical layout manager and the toolbar gets its back handler. Each onStart reports a
 * badges screen view to the tracker.
 */
package com.alrinia.ui.activity.badge;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.badge.BadgeAdapter;
import com.alrinia.contract.badge.BadgeContract;
import com.alrinia.data.model.badge.BadgeResponse;
import com.alrinia.enumeration.Tracking;
import com.alrinia.global.AppUtils;
import com.alrinia.global.DebugLog;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.badge.BadgePresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.view.CustomToolBar;

public class BadgeActivity extends BaseActivity implements BadgeContract.View {

    private static final String TAG = BadgeActivity.class.getSimpleName();
    public static final String BADGE_KEY = "badge_key";

    @BindView(R.id.rv_badges)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;

    private BadgeContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge);

        mPresenter = new BadgePresenter(this);
        // The presenter reads its input from the launching Intent's extras.
        mPresenter.onCreate(getIntent().getExtras());
    }

    @Override
    public void onStart() {
        super.onStart();
        AppUtils.callTracker(this, Tracking.badges.toString());
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        // Without a layout manager the RecyclerView lays out no items, even once an adapter is
        // set.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mToolBar.setToolBarListener(getToolBarListener());
    }

    public ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }

            // Profile clicks do nothing on this screen.
            @Override
            public void onProfileClicked() {

            }
        };
    }

    @Override
    public void showBadge(BadgeResponse badge) {
        // The whole response is logged before the adapter replaces the list contents.
        DebugLog.i(TAG, badge.toString());
        mRecyclerView.setAdapter(new BadgeAdapter(badge));
    }
}
