/*
 * Declares a profile contract. The presenter receives two lifecycle Bundles and fetches badge and
 * gift data through separate calls. The view shows ProfileModels, a BadgeResponse and a GiftShop,
 * with one method for each type.
 */
package com.alrinia.contract.profile;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.ProfileModels;
import com.alrinia.data.model.badge.BadgeResponse;
import com.alrinia.data.model.gift.GiftShop;

public class ProfileContract {

    public interface Presenter {

        void onCreate(Bundle savedInstanceState);

        void onActivityCreated(Bundle savedInstanceState);

        void fetchBadgeResponse();

        void fetchGiftResponse();

    }

    public interface View extends BaseView {

        void showProfileInformation(ProfileModels profileInfo);

        void showBadgeDetails(BadgeResponse badgeResponse);

        void showGiftDetails(GiftShop giftShop);
    }
}
