/*
 * Plain Gson model for a password response, holding a getUserPassword boolean and an error string.
 * Unlike the other user models, it does not implement Parcelable.
 */
package com.alrinia.data.model.user;

import com.google.gson.annotations.SerializedName;

public class UserPassword {

    @SerializedName("getUserPassword")
    private boolean mUserPassword;

    @SerializedName("error")
    private String mError;

    public boolean isUserPassword() {
        return mUserPassword;
    }

    public void setUserPassword(boolean userPassword) {
        mUserPassword = userPassword;
    }

    public String getError() {
        return mError;
    }

    public void setError(String error) {
        mError = error;
    }

    @Override
    public String toString() {
        return "UserPassword{" +
                "mUserPassword=" + mUserPassword +
                ", mError='" + mError + '\'' +
                '}';
    }
}
