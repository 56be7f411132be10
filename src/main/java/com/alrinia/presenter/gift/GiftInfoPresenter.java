/*
 * Reads a GiftShop from the "gift_key" argument in onCreate and shows its gift list when one is
 * present; fetchLink later hands that shop's link to the view, so onCreate must run first.
 */
package com.alrinia.presenter.gift;

import android.os.Bundle;

import com.alrinia.contract.gift.GiftInfoContract;
import com.alrinia.data.model.gift.GiftShop;

/**
 * Displays the gifts of a shop and its link
 */
public class GiftInfoPresenter implements GiftInfoContract.Presenter {
    private final GiftInfoContract.View mGiftInfoView;
    private GiftShop mGiftShop;

    public GiftInfoPresenter(GiftInfoContract.View card) {
        mGiftInfoView = card;
    }

    @Override
    public void onCreate(Bundle arguments) {
        mGiftShop = arguments.getParcelable("gift_key");
        // The gift list is skipped when the shop or its gift info is missing.
        if (mGiftShop != null && mGiftShop.getGiftInfo() != null) {
            mGiftInfoView.showGifts(mGiftShop.getGiftInfo().getGiftsInfoArray());
        }
    }

    @Override
    public void fetchLink() {
        mGiftInfoView.showLink(mGiftShop.getGiftLink());
    }
}
