/*
 * Pairs a badge View that renders one BadgeResponse with a Presenter whose single entry point is
 * onCreate.
 */
package com.alrinia.contract.badge;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.badge.BadgeResponse;

public class BadgeContract {

    public interface View extends BaseView {
        void showBadge(BadgeResponse response);
    }

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);
    }
}
