/*
 * Holds the single string that Gson maps from the "getUserConcoursPhotosFile" key. It is not
 * Parcelable, and its public field can be read directly as well as through the getter.
 */
package com.alrinia.data.model.contest;

import com.google.gson.annotations.SerializedName;

public class ContestUploadImage {

    @SerializedName("getUserConcoursPhotosFile")
    public String mGetUserConcoursPhotosFile;

    public String getGetUserConcoursPhotosFile() {
        return mGetUserConcoursPhotosFile;
    }

    public void setGetUserConcoursPhotosFile(String getUserConcoursPhotosFile) {
        this.mGetUserConcoursPhotosFile = getUserConcoursPhotosFile;
    }
}
