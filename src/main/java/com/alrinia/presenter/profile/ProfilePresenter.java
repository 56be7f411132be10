/*
 * Shows a user profile read from the creation bundle and loads gift and badge details on demand.
 * Each fetch method shows the progress bar and starts a request on a new repository with its own
 * listener. The listener hides the bar, then either forwards the response to the view or shows the
 * failure dialog. The profile model is set in onCreate and displayed in onActivityCreated, so that
 * order is required.
 */
package com.alrinia.presenter.profile;

import android.os.Bundle;

import com.alrinia.contract.profile.ProfileContract;
import com.alrinia.data.model.ProfileModels;
import com.alrinia.data.model.badge.BadgeResponse;
import com.alrinia.data.model.gift.GiftShop;
import com.alrinia.data.repository.badge.BadgeRepository;
import com.alrinia.data.repository.gift.GiftInfoRepository;
import com.alrinia.listener.RepositoryListener;

public class ProfilePresenter implements ProfileContract.Presenter {

    private ProfileModels mModels;
    private final ProfileContract.View mProfileView;

    public ProfilePresenter(ProfileContract.View pProfileView) {
        mProfileView = pProfileView;
    }

    @Override
    public void onCreate(Bundle pBundle) {
        mModels = pBundle.getParcelable("profile_key");
    }

    @Override
    public void onActivityCreated(Bundle pBundle) {
        mProfileView.showProfileInformation(mModels);
    }

    @Override
    public void fetchGiftResponse() {
        mProfileView.showProgressBar();
        new GiftInfoRepository().fetchGiftsInfoResponse(getGiftRepositoryListener());
    }

    @Override
    public void fetchBadgeResponse() {
        mProfileView.showProgressBar();
        new BadgeRepository().fetchBadges(getBadgeRepositoryListener());
    }

    /**
     * Builds a fresh listener for each request. The fetched gift shop goes straight to the view
     * and the stored profile model is not touched.
     */
    private RepositoryListener getGiftRepositoryListener() {
        return new RepositoryListener<GiftShop>() {
            @Override
            public void onFetchComplete(GiftShop giftResponse) {
                mProfileView.hideProgressBar();
                mProfileView.showGiftDetails(giftResponse);
            }

            @Override
            public void onFetchFail(FailType type) {
                mProfileView.hideProgressBar();
                mProfileView.showDefaultFailDialog(type);
            }
        };
    }

    /**
     * Same pattern as the gift listener, with the badge response passed to showBadgeDetails.
     */
    private RepositoryListener getBadgeRepositoryListener() {
        return new RepositoryListener<BadgeResponse>() {
            @Override
            public void onFetchComplete(BadgeResponse pObject) {
                mProfileView.hideProgressBar();
                mProfileView.showBadgeDetails(pObject);
            }

            @Override
            public void onFetchFail(FailType pFailType) {
                mProfileView.hideProgressBar();
                mProfileView.showDefaultFailDialog(pFailType);
            }
        };
    }
}
