/*
 * Reads a RepartitionResponse from the Bundle under "repartition_ok_key" when created and passes
 * it straight to the view for display; it holds no other state and makes no server calls.
 */
package com.alrinia.presenter.repartition;

import android.os.Bundle;

import com.alrinia.contract.repartition.RepartitionOKContract;
import com.alrinia.data.model.repartition.RepartitionResponse;

public class RepartitionOkPresenter implements RepartitionOKContract.Presenter {
    private final RepartitionOKContract.View mRepartitionView;

    public RepartitionOkPresenter(RepartitionOKContract.View repartitionView) {
        mRepartitionView = repartitionView;
    }

    @Override
    public void onCreate(Bundle state) {
        RepartitionResponse repartitionResponse =
                state.getParcelable("repartition_ok_key");
        mRepartitionView.showRepartition(repartitionResponse);
    }
}
