/*
 * Gson maps the getSessionToken, token and error keys of a session response onto these three
 * fields. Keys missing from the JSON leave the defaults false, null and zero.
 */
package com.alrinia.data.model;

import com.google.gson.annotations.SerializedName;

public class SessionToken {

    @SerializedName("getSessionToken")
    private boolean mGetSessionToken;

    @SerializedName("token")
    private String mToken;

    @SerializedName("error")
    private int mError;

    public boolean getGetSessionToken() {
        return mGetSessionToken;
    }

    public void setGetSessionToken(boolean getSessionToken) {
        mGetSessionToken = getSessionToken;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public int getError() {
        return mError;
    }

    public void setError(int error) {
        mError = error;
    }
}
