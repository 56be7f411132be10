/*
 * Hands the badge parcelled into the creation bundle to the view; no data is fetched.
 */
package com.alrinia.presenter.badge;

import android.os.Bundle;

import com.alrinia.contract.badge.BadgeContract;
import com.alrinia.data.model.badge.BadgeResponse;

public class BadgePresenter implements BadgeContract.Presenter {

    private BadgeContract.View mBadgeView;

    public BadgePresenter(BadgeContract.View badgeView) {
        mBadgeView = badgeView;
    }


    @Override
    public void onCreate(Bundle bundle) {
        // Reads the badge under "badge_key", so the bundle must not be null.
        BadgeResponse badge = bundle.getParcelable("badge_key");
        mBadgeView.showBadge(badge);
    }
}
