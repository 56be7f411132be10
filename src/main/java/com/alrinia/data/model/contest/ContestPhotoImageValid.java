/*
 * Describes one validated contest photo by its option id, image id and image link, as mapped by
 * Gson, and carries it as a Parcelable. writeToParcel and the protected constructor handle the
 * three strings in the same order. With no public constructor, instances are created by Gson or
 * through CREATOR.
 */
package com.alrinia.data.model.contest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContestPhotoImageValid implements Parcelable {

    @SerializedName("concours_photo_option_id")
    private String mConcoursPhotoOptionId;

    @SerializedName("concours_photo_image_id")
    private String mConcoursPhotoImageID;

    @SerializedName("concours_photo_image_lien")
    private String mConcoursPhotoImageLien;

    /**
     * Reads option id, image id, then link, the same order writeToParcel uses. Swapping either
     * side would put the link into the id field.
     */
    protected ContestPhotoImageValid(Parcel in) {
        mConcoursPhotoOptionId = in.readString();
        mConcoursPhotoImageID = in.readString();
        mConcoursPhotoImageLien = in.readString();

    }

    public static final Creator<ContestPhotoImageValid> CREATOR = new Creator<ContestPhotoImageValid>() {
        @Override
        public ContestPhotoImageValid createFromParcel(Parcel in) {
            return new ContestPhotoImageValid(in);
        }

        @Override
        public ContestPhotoImageValid[] newArray(int size) {
            return new ContestPhotoImageValid[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mConcoursPhotoOptionId);
        dest.writeString(mConcoursPhotoImageID);
        dest.writeString(mConcoursPhotoImageLien);
    }

    public String getConcoursPhotoOptionId() {
        return mConcoursPhotoOptionId;
    }

    public String getConcoursPhotoImageLien() {
        return mConcoursPhotoImageLien;
    }

    public String getmConcoursPhotoImageID() {
        return mConcoursPhotoImageID;
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
