/*
 * Holds one annual badge (photo, name, date and progression) that Gson fills from the JSON keys in
 * the @SerializedName annotations. As a Parcelable it can pass between Android components:
 * writeToParcel and the Parcel constructor copy the same four fields in the same order.
 */
package com.alrinia.data.model.badge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AnnualBadge implements Parcelable {

    @SerializedName("badge_photo")
    private String mBadgePhoto;
    @SerializedName("badge_name")
    private String mBadgeName;
    @SerializedName("badge_date")
    private String mBadgeDate;
    /**
     * Boxed so that a missing or null progression stays null instead of turning into 0.
     */
    @SerializedName("badge_progression")
    private Integer mBadgeProgression;

    public String getBadgePhoto() {
        return mBadgePhoto;
    }

    public void setBadgePhoto(String badgePhoto) {
        this.mBadgePhoto = badgePhoto;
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

    public Integer getBadgeProgression() {
        return mBadgeProgression;
    }

    public void setBadgeProgression(Integer badgeProgression) {
        this.mBadgeProgression = badgeProgression;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mBadgePhoto);
        dest.writeString(this.mBadgeName);
        dest.writeString(this.mBadgeDate);
        // writeValue writes a type tag before the value, so a null progression survives the round
        // trip, which writeInt could not do.
        dest.writeValue(this.mBadgeProgression);
    }

    public AnnualBadge() {
    }

    /**
     * Reads in exactly the order writeToParcel writes (photo, name, date, progression). Changing
     * one order without the other shifts every later field.
     */
    protected AnnualBadge(Parcel in) {
        this.mBadgePhoto = in.readString();
        this.mBadgeName = in.readString();
        this.mBadgeDate = in.readString();
        this.mBadgeProgression = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android calls this creator to rebuild single instances and arrays from a Parcel, as Badge
     * does when it reads its annual badge.
     */
    public static final Parcelable.Creator<AnnualBadge> CREATOR = new Parcelable.Creator<AnnualBadge>() {
        @Override
        public AnnualBadge createFromParcel(Parcel source) {
            return new AnnualBadge(source);
        }

        @Override
        public AnnualBadge[] newArray(int size) {
            return new AnnualBadge[size];
        }
    };
}
