/*
 * Fetches the gift information and a gift shop link together and delivers them as one GiftShop.
 * Both requests run on the io scheduler and are zipped, so the combining function runs only once
 * both have answered. It judges success from the gift information response alone and returns a
 * GiftShop holding either the data or a fail type. The observer on the main thread then forwards
 * it to the listener.
 */
package com.alrinia.data.repository.gift;

import com.alrinia.data.model.gift.GiftInfoResponse;
import com.alrinia.data.model.gift.GiftLink;
import com.alrinia.data.model.gift.GiftShop;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import java.util.HashMap;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class GiftInfoRepository extends BaseRepository {

    public void fetchGiftsInfoResponse(RepositoryListener repositoryListener) {

        mRepositoryListener = repositoryListener;
        // No entries are added to this map before it is sent.
        HashMap<String, String> params = new HashMap<>();
        Observable.zip(getAPIClient().getGiftInfoResponse(Action.getGiftsInfo.toString(), params)
                        .subscribeOn(Schedulers.io()),
                getAPIClient().getBkdoSsoLink(Action.getBkdoSsoLink.toString())
                        .subscribeOn(Schedulers.io()), getZipFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver());
    }

    private Func2<Response<GiftInfoResponse>, Response<GiftLink>, GiftShop> getZipFunction() {
        return new Func2<Response<GiftInfoResponse>, Response<GiftLink>, GiftShop>() {
            @Override
            public GiftShop call(Response<GiftInfoResponse> giftInfoResponseResponse, Response<GiftLink> giftInfoBkdoLinkResponse) {

                if (giftInfoResponseResponse.isSuccessful() && giftInfoResponseResponse.body() != null) {
                    GiftShop giftShop = new GiftShop();
                    giftShop.setGiftInfo(giftInfoResponseResponse.body());
                    // The link response's status is not checked, so if it failed its body is null
                    // and the GiftShop still counts as a success with no link.
                    giftShop.setGiftLink(giftInfoBkdoLinkResponse.body());
                    return giftShop;
                } else {
                    if(giftInfoResponseResponse.code() == 401) {
                        return new GiftShop(RepositoryListener.FailType.UNAUTHORIZED);
                    } else {
                        return new GiftShop(RepositoryListener.FailType.SERVER);
                    }
                }
            }
        };
    }

    private Observer<GiftShop> getObserver() {
        return new Observer<GiftShop>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // If either request errors, zip errors too and no GiftShop is built.
                handleThrowable(e);
            }

            @Override
            public void onNext(GiftShop res) {

                // A null gift info marks a GiftShop built with a fail type, since only the success
                // branch sets it.
                if (res.getGiftInfo() != null) {
                    mRepositoryListener.onFetchComplete(res);
                } else {
                    mRepositoryListener.onFetchFail(res.getFailType());
                }
            }
        };
    }
}
