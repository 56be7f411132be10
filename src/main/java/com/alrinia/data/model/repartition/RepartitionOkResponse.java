/*
 * Wraps the server's boolean reply to an edit request, read from the key editUserRepartition and
 * exposed as isSuccess.
 */
package com.alrinia.data.model.repartition;

import com.google.gson.annotations.SerializedName;

public class RepartitionOkResponse {
    @SerializedName("editUserRepartition")
    private boolean mSuccess;

    public boolean isSuccess() {
        return mSuccess;
    }

    public void setSuccess(boolean success) {
        mSuccess = success;
    }
}
