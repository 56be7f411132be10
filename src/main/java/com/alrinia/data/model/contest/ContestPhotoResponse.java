/*
 * Wraps the ContestPhoto that Gson reads from the "getUserConcoursPhotos" key; getContestPhoto and
 * setContestPhoto give direct access to that one object.
 */
package com.alrinia.data.model.contest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContestPhotoResponse implements Parcelable {

    /**
     * Stays null when the response lacks the "getUserConcoursPhotos" key, and getContestPhoto then
     * returns null, so callers check it before reading its photo lists.
     */
    @SerializedName("getUserConcoursPhotos")
    private ContestPhoto mContestPhoto;

    protected ContestPhotoResponse(Parcel in) {
    }

    public static final Creator<ContestPhotoResponse> CREATOR = new Creator<ContestPhotoResponse>() {
        @Override
        public ContestPhotoResponse createFromParcel(Parcel in) {
            return new ContestPhotoResponse(in);
        }

        @Override
        public ContestPhotoResponse[] newArray(int size) {
            return new ContestPhotoResponse[size];
        }
    };

    public ContestPhoto getContestPhoto() {
        return mContestPhoto;
    }

    public void setContestPhoto(ContestPhoto contestPhoto) {
        this.mContestPhoto = contestPhoto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
