/*
 * Carries the single boolean that Gson reads from the "addContact" key, exposed through isSanded
 * and setSanded.
 */
package com.alrinia.data.model.message;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

public class MessageResponse {

    @JsonRequired
    @SerializedName("addContact")
    private boolean mIsSanded;

    public boolean isSanded() {
        return mIsSanded;
    }

    public void setSanded(boolean sanded) {
        mIsSanded = sanded;
    }
}
