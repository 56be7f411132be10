/*
 * Confirmation screen that lists the repartition carried in its intent extras and closes when OK
 * is tapped. onCreate passes the extras, which RepartitionActivity.showResult filled under
 * REPARTITION_OK_KEY, to a RepartitionOkPresenter. The presenter answers through showRepartition.
 * Saved state is not used, so a recreated instance rereads the original intent.
 */
package com.alrinia.ui.activity.repartition;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.adapter.repartition.RepartitionOkAdapter;
import com.alrinia.contract.repartition.RepartitionOKContract;
import com.alrinia.data.model.repartition.RepartitionResponse;
import com.alrinia.presenter.repartition.RepartitionOkPresenter;
import com.alrinia.ui.activity.BaseActivity;

public class RepartitionOkActivity extends BaseActivity implements RepartitionOKContract.View {

    public static final int REPARTITION_Ok_REQUEST_CODE = 1002;
    public static final String REPARTITION_OK_KEY = "repartition_ok_key";
    protected @BindView(R.id.rv_repartition)
    RecyclerView mRecyclerView;

    private RepartitionOKContract.Presenter mRepartitionOkPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repartition_ok);

        mRepartitionOkPresenter = new RepartitionOkPresenter(this);
        mRepartitionOkPresenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onBindViewCompleted() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showRepartition(RepartitionResponse repartitionResponse) {
        // The adapter receives only the repartition list, not the whole response.
        mRecyclerView.setAdapter(new RepartitionOkAdapter(repartitionResponse.getRepartition()));
    }

    @OnClick(R.id.bt_ok)
    public void submit(View view) {
        // No result is set here, so RepartitionActivity's presenter receives whatever result code
        // is current when this closes.
        finish();
    }
}
