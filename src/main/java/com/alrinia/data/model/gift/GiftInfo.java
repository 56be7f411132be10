/*
 * Holds one gift entry read from JSON through Gson, with each field mapped from its serialized key
 * and every value, points included, kept as a String. The object can travel between Android
 * components as a Parcelable. writeToParcel writes the six fields in a fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR calls that constructor.
 */
package com.alrinia.data.model.gift;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Gift info model class.
 */

public class GiftInfo implements Parcelable {

    @SerializedName("gift_id")
    private String mGiftId;
    @SerializedName("gift_im")
    private String mGiftPhoto;
    @SerializedName("gift_name")
    private String mGiftName;
    @SerializedName("gift_marque")
    private String mGiftMark;
    @SerializedName("gift_points")
    private String mGiftPoints;
    @SerializedName("gift_ref")
    private String mGiftReference;

    public String getGiftId() {
        return mGiftId;
    }

    public void setGiftId(String mGiftId) {
        this.mGiftId = mGiftId;
    }

    /**
     * Gift photo image url.
     *
     * @return the photo gift
     */
    public String getGiftPhoto() {
        if (TextUtils.isEmpty(mGiftPhoto)){
            return "https://";
        }else {
            return mGiftPhoto;
        }
    }

    public void setGiftPhoto(String mGiftPhoto) {
        this.mGiftPhoto = mGiftPhoto;
    }

    public String getGiftName() {
        return mGiftName;
    }

    public void setGiftName(String mGiftName) {
        this.mGiftName = mGiftName;
    }

    public String getGiftMark() {
        return mGiftMark;
    }

    public void setGiftMark(String mGiftMark) {
        this.mGiftMark = mGiftMark;
    }

    public String getGiftPoints() {
        return mGiftPoints;
    }

    public void setGiftPoints(String mGiftPoints) {
        this.mGiftPoints = mGiftPoints;
    }

    public String getGiftReference() {
        return mGiftReference;
    }

    public void setGiftReference(String mGiftReference) {
        this.mGiftReference = mGiftReference;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the parcel format: id, photo, name, mark, points, reference. It must
        // match the reads in the Parcel constructor, or values land in the wrong fields.
        dest.writeString(this.mGiftId);
        dest.writeString(this.mGiftPhoto);
        dest.writeString(this.mGiftName);
        dest.writeString(this.mGiftMark);
        dest.writeString(this.mGiftPoints);
        dest.writeString(this.mGiftReference);
    }

    protected GiftInfo(Parcel in) {
        this.mGiftId = in.readString();
        this.mGiftPhoto = in.readString();
        this.mGiftName = in.readString();
        this.mGiftMark = in.readString();
        this.mGiftPoints = in.readString();
        this.mGiftReference = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances, including items of typed
     * lists such as the one in GiftInfoResponse.
     */
    public static final Parcelable.Creator<GiftInfo> CREATOR = new Parcelable.Creator<GiftInfo>() {
        @Override
        public GiftInfo createFromParcel(Parcel source) {
            return new GiftInfo(source);
        }

        @Override
        public GiftInfo[] newArray(int size) {
            return new GiftInfo[size];
        }
    };
}
