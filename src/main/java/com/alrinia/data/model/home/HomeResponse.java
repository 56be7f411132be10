/*
 * Wraps the Home payload found under the getUserHome JSON key, read through getHome after Gson
 * parsing.
 */
package com.alrinia.data.model.home;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

/**
 * Home response model class
 */

public class HomeResponse {

    @JsonRequired
    @SerializedName("getUserHome")
    private Home mHome;

    public Home getHome() {
        return mHome;
    }

    public void setHome(Home mHome) {
        this.mHome = mHome;
    }
}
