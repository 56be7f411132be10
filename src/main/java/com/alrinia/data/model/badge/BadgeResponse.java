/*
 * Wraps the Badge object found under the JSON key getUserBadges so Gson can parse the whole
 * response in one step. It parcels that single child through Badge's CREATOR.
 */
package com.alrinia.data.model.badge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BadgeResponse implements Parcelable {

    @SerializedName("getUserBadges")
    private Badge mBadges;

    public Badge getGetUserBadges() {
        return mBadges;
    }

    public void setGetUserBadges(Badge getUserBadges) {
        this.mBadges = getUserBadges;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name along with the data, and a null Badge is written
        // and read back as null.
        dest.writeParcelable(this.mBadges, flags);
    }

    public BadgeResponse() {
    }

    protected BadgeResponse(Parcel in) {
        this.mBadges = in.readParcelable(Badge.class.getClassLoader());
    }

    public static final Parcelable.Creator<BadgeResponse> CREATOR = new Parcelable.Creator<BadgeResponse>() {
        @Override
        public BadgeResponse createFromParcel(Parcel source) {
            return new BadgeResponse(source);
        }

        @Override
        public BadgeResponse[] newArray(int size) {
            return new BadgeResponse[size];
        }
    };
}
