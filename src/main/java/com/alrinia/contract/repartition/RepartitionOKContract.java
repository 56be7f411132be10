/*
 * Pairs a view that shows a RepartitionResponse with a presenter that starts from a Bundle in
 * onCreate.
 */
package com.alrinia.contract.repartition;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.repartition.RepartitionResponse;

public class RepartitionOKContract {
    public interface View extends BaseView {
        void showRepartition(RepartitionResponse response);
    }

    public interface Presenter {
        void onCreate(Bundle bundle);
    }
}
