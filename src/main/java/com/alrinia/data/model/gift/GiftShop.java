/*
 * Groups a gift info response, a gift link and a failure type from RepositoryListener into one
 * result object. A caller either builds it from a fail type alone, leaving info and link null, or
 * uses the empty constructor and fills info and link through the setters. Only info and link are
 * written to a Parcel, each as a nested Parcelable, so the fail type is not carried through a
 * parcel.
 */
package com.alrinia.data.model.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.listener.RepositoryListener;

/**
 * Class that holds the gift info and the gift link.
 */

public class GiftShop implements Parcelable {

    private GiftInfoResponse mGiftInfo;

    private GiftLink mGiftLink;

    private RepositoryListener.FailType mFailType;


    public GiftShop(RepositoryListener.FailType mFailType) {
        this.mFailType = mFailType;
    }

    public GiftInfoResponse getGiftInfo() {
        return mGiftInfo;
    }

    public void setGiftInfo(GiftInfoResponse mGiftInfo) {
        this.mGiftInfo = mGiftInfo;
    }

    public GiftLink getGiftLink() {
        return mGiftLink;
    }

    public void setGiftLink(GiftLink mGiftLink) {
        this.mGiftLink = mGiftLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mGiftInfo, flags);
        dest.writeParcelable(this.mGiftLink, flags);
    }

    public RepositoryListener.FailType getFailType() {
        return mFailType;
    }

    public void setFailType(RepositoryListener.FailType mFailType) {
        this.mFailType = mFailType;
    }

    public GiftShop() {
    }

    protected GiftShop(Parcel in) {
        // Each nested object is read with its own class's loader and must follow the write order,
        // info first and then link. A null written for either one comes back null.
        this.mGiftInfo = in.readParcelable(GiftInfoResponse.class.getClassLoader());
        this.mGiftLink = in.readParcelable(GiftLink.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "GiftShop{" +
                "mGiftInfo=" + mGiftInfo +
                ", mGiftLink=" + mGiftLink +
                '}';
    }

    public static final Parcelable.Creator<GiftShop> CREATOR = new Parcelable.Creator<GiftShop>() {
        @Override
        public GiftShop createFromParcel(Parcel source) {
            return new GiftShop(source);
        }

        @Override
        public GiftShop[] newArray(int size) {
            return new GiftShop[size];
        }
    };
}
