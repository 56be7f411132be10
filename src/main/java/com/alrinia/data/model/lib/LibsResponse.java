/*
 * Holds the library list returned under the getUserLibraries JSON key. getLibs returns the stored
 * list itself, which is null until Gson or setLibs fills it.
 */
package com.alrinia.data.model.lib;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Model for the library response.
 *
 */
public class LibsResponse implements Serializable {

    /**
     * The list of lib
     */
    @JsonRequired
    @SerializedName("getUserLibraries")
    private ArrayList<Lib> mLibs;

    public ArrayList<Lib> getLibs() {
        return mLibs;
    }

    public void setLibs(ArrayList<Lib> mLibs) {
        this.mLibs = mLibs;
    }
}
