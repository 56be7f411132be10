package com.alrinia.data.model.badge;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BadgeHistory implements Parcelable {

    @SerializedName("badge_photo")
    private String mBadgePhoto;
    /**
     * A primitive, so when nothing sets it the value is 0, and getBadgeYear then returns "0".
     */
    @SerializedName("badge_annee")
    private int mBadgeYear;
    @SerializedName("badge_hexa")
    private String mBadgeHexa;

    public String getBadgePhoto() {
        return TextUtils.isEmpty(mBadgePhoto) ? "https://" : mBadgePhoto;
    }

    public void setBadgePhoto(String badgePhoto) {
        this.mBadgePhoto = badgePhoto;
    }

    public String getBadgeYear() {
        return String.valueOf(mBadgeYear);
    }

    public void setBadgeYear(int badgeYear) {
        this.mBadgeYear = badgeYear;
    }

    public String getBadgeHexa() {
        return mBadgeHexa;
    }

    public void setBadgeHexa(String badgeHexa) {
        this.mBadgeHexa = badgeHexa;
    }

    @Override
    public String toString() {
        return "BadgeHistory{" +
                "mBadgePhoto='" + mBadgePhoto + '\'' +
                ", mBadgeYear=" + mBadgeYear +
                ", mBadgeHexa='" + mBadgeHexa + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mBadgePhoto);
        dest.writeInt(this.mBadgeYear);
        dest.writeString(this.mBadgeHexa);
    }

    public BadgeHistory() {
    }

    /**
     * Same order as writeToParcel (photo string, year int, mBadgeHexa string), because a Parcel
     * holds no field names.
     */
    protected BadgeHistory(Parcel in) {
        this.mBadgePhoto = in.readString();
        this.mBadgeYear = in.readInt();
        this.mBadgeHexa = in.readString();
    }

    public static final Parcelable.Creator<BadgeHistory> CREATOR = new Parcelable.Creator<BadgeHistory>() {
        @Override
        public BadgeHistory createFromParcel(Parcel source) {
            return new BadgeHistory(source);
        }

        @Override
        public BadgeHistory[] newArray(int size) {
            return new BadgeHistory[size];
        }
    };
}
