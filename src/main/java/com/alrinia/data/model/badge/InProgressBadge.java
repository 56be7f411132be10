package com.alrinia.data.model.badge;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class InProgressBadge implements Parcelable {

    @SerializedName("badge_photo")
    private String mBadgePhoto;
    @SerializedName("badge_id")
    private String mBadgeId;
    @SerializedName("badge_name")
    private String mBadgeName;
    @SerializedName("badge_date")
    private String mBadgeDate;

    public String getBadgePhoto() {
        return TextUtils.isEmpty(mBadgePhoto) ? "https://" : mBadgePhoto;
    }

    public void setBadgePhoto(String badgePhoto) {
        this.mBadgePhoto = badgePhoto;
    }

    public String getBadgeId() {
        return mBadgeId;
    }

    public void setBadgeId(String badgeId) {
        this.mBadgeId = badgeId;
    }

    public String getBadgeName() {
        return mBadgeName;
    }

    public void setBadgeName(String badgeName) {
        this.mBadgeName = badgeName;
    }

    public String getBadgeDate() {
        return mBadgeDate;
    }

    public void setBadgeDate(String badgeDate) {
        this.mBadgeDate = badgeDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings in a fixed order, and the Parcel constructor must read them back in that
     * same order because a Parcel holds no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mBadgePhoto);
        dest.writeString(this.mBadgeId);
        dest.writeString(this.mBadgeName);
        dest.writeString(this.mBadgeDate);
    }

    public InProgressBadge() {
    }

    /**
     * Reading order matches writeToParcel, and a string that was written as null is read back as
     * null.
     */
    protected InProgressBadge(Parcel in) {
        this.mBadgePhoto = in.readString();
        this.mBadgeId = in.readString();
        this.mBadgeName = in.readString();
        this.mBadgeDate = in.readString();
    }

    public static final Parcelable.Creator<InProgressBadge> CREATOR = new Parcelable.Creator<InProgressBadge>() {
        @Override
        public InProgressBadge createFromParcel(Parcel source) {
            return new InProgressBadge(source);
        }

        @Override
        public InProgressBadge[] newArray(int size) {
            return new InProgressBadge[size];
        }
    };
}
