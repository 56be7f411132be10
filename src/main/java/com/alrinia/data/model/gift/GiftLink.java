/*
 * Holds a single link string read from the getBkdoSsoLink JSON key. writeToParcel writes it as one
 * string, and the Parcel constructor reads it back through CREATOR.
 */
package com.alrinia.data.model.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Gift link model class.
 */

public class GiftLink implements Parcelable {

    @SerializedName("getBkdoSsoLink")
    private String mBkDoSsoLink;

    /**
     * Gets bk do sso link.
     *
     * @return the bk do sso link
     */
    public String getBkDoSsoLink() {
        return mBkDoSsoLink;
    }

    public void setBkDoSsoLink(String mBkDoSsoLink) {
        this.mBkDoSsoLink = mBkDoSsoLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mBkDoSsoLink);
    }

    /**
     * The no-argument constructor leaves the link null until a setter or Gson fills it.
     */
    public GiftLink() {
    }

    protected GiftLink(Parcel in) {
        this.mBkDoSsoLink = in.readString();
    }

    @Override
    public String toString() {
        // The raw link value is included, so the full link text appears wherever this output is
        // logged.
        return "GiftLink{" +
                "mBkDoSsoLink='" + mBkDoSsoLink + '\'' +
                '}';
    }

    public static final Parcelable.Creator<GiftLink> CREATOR = new Parcelable.Creator<GiftLink>() {
        @Override
        public GiftLink createFromParcel(Parcel source) {
            return new GiftLink(source);
        }

        @Override
        public GiftLink[] newArray(int size) {
            return new GiftLink[size];
        }
    };
}
