/*
 * Pairs a presenter that receives the creation Bundle and can fetch a link with a view that
 * displays a single GiftLink or a list of GiftInfo.
 */
package com.alrinia.contract.gift;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.gift.GiftInfo;
import com.alrinia.data.model.gift.GiftLink;

import java.util.List;

public class GiftInfoContract {

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);

        void fetchLink();
    }

    public interface View extends BaseView {
        void showLink(GiftLink giftLink);

        void showGifts(List<GiftInfo> giftInfos);
    }
}
