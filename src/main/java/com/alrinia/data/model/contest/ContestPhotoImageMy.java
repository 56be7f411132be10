/*
 * Describes one photo the user submitted to a contest, pairing the photo option it answers (id,
 * name, points) with the uploaded image (id, link, state), all strings from Gson. The six values
 * cross Android components as a Parcelable, written by writeToParcel and read by the protected
 * constructor in the same order. There is no public constructor, so instances come from Gson or
 * from a parcel through CREATOR.
 */
package com.alrinia.data.model.contest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContestPhotoImageMy implements Parcelable {

    @SerializedName("concours_photo_option_id")
    private String mConcoursPhotoOptionId;

    @SerializedName("concours_photo_option_name")
    private String mConcoursPhotoOptionName;

    /**
     * Points arrive as a string and are kept as one, so any arithmetic on them needs parsing by
     * the caller.
     */
    @SerializedName("concours_photo_option_points")
    private String mConcoursPhotoOptionPoints;

    @SerializedName("concours_photo_image_id")
    private String mConcoursPhotoImageId;

    @SerializedName("concours_photo_image_lien")
    private String mConcoursPhotoImageLien;

    /**
     * Holds the "concours_photo_image_etat" value, which getConcoursPhotoImageEtat returns.
     */
    @SerializedName("concours_photo_image_etat")
    private String mConcoursPhotoImageRtat;

    /**
     * Reads option id, option name, option points, image id, image link, then image state,
     * matching writeToParcel line for line.
     */
    protected ContestPhotoImageMy(Parcel in) {
        mConcoursPhotoOptionId = in.readString();
        mConcoursPhotoOptionName = in.readString();
        mConcoursPhotoOptionPoints = in.readString();
        mConcoursPhotoImageId = in.readString();
        mConcoursPhotoImageLien = in.readString();
        mConcoursPhotoImageRtat = in.readString();
    }

    public static final Creator<ContestPhotoImageMy> CREATOR = new Creator<ContestPhotoImageMy>() {
        @Override
        public ContestPhotoImageMy createFromParcel(Parcel in) {
            return new ContestPhotoImageMy(in);
        }

        @Override
        public ContestPhotoImageMy[] newArray(int size) {
            return new ContestPhotoImageMy[size];
        }
    };

    public String getConcoursPhotoOptionId() {
        return mConcoursPhotoOptionId;
    }

    public String getConcoursPhotoOptionName() {
        return mConcoursPhotoOptionName;
    }

    public String getConcoursPhotoOptionPoints() {
        return mConcoursPhotoOptionPoints;
    }

    public String getConcoursPhotoImageId() {
        return mConcoursPhotoImageId;
    }

    public String getConcoursPhotoImageLien() {
        return mConcoursPhotoImageLien;
    }

    public String getConcoursPhotoImageEtat() {
        return mConcoursPhotoImageRtat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mConcoursPhotoOptionId);
        dest.writeString(mConcoursPhotoOptionName);
        dest.writeString(mConcoursPhotoOptionPoints);
        dest.writeString(mConcoursPhotoImageId);
        dest.writeString(mConcoursPhotoImageLien);
        dest.writeString(mConcoursPhotoImageRtat);
    }
}
