/*
 * Wraps the gift list returned under the getInfoCadeaux key and lets that list be passed in a
 * Parcel as a typed list of GiftInfo items.
 */
package com.alrinia.data.model.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Class model for Gift Info Response.
 */

public class GiftInfoResponse implements Parcelable {

    @JsonRequired
    @SerializedName("getInfoCadeaux")
    private ArrayList<GiftInfo> mGiftsInfoArray;

    public GiftInfoResponse() {
    }

    /**
     * Stores the given list itself, so later changes to that list show through getGiftsInfoArray.
     */
    public GiftInfoResponse(ArrayList<GiftInfo> aList) {
        this.mGiftsInfoArray = aList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written as a typed list and read back with GiftInfo.CREATOR in the Parcel
        // constructor. A null list is written as null and comes back null rather than empty.
        dest.writeTypedList(this.mGiftsInfoArray);
    }

    protected GiftInfoResponse(Parcel in) {
        this.mGiftsInfoArray = in.createTypedArrayList(GiftInfo.CREATOR);
    }

    public ArrayList<GiftInfo> getGiftsInfoArray() {
        return mGiftsInfoArray;
    }

    public void setGiftsInfoArray(ArrayList<GiftInfo> mGiftsInfoArray) {
        this.mGiftsInfoArray = mGiftsInfoArray;
    }

    public static final Parcelable.Creator<GiftInfoResponse> CREATOR = new Parcelable.Creator<GiftInfoResponse>() {
        @Override
        public GiftInfoResponse createFromParcel(Parcel source) {
            return new GiftInfoResponse(source);
        }

        @Override
        public GiftInfoResponse[] newArray(int size) {
            return new GiftInfoResponse[size];
        }
    };
}
