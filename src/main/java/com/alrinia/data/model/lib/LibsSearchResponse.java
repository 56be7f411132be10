/*
 * Holds the library search results from the getUserLibrarySearch JSON key, using the same Lib
 * entries as the plain library list. The list stays null until Gson or setLibs fills it.
 */
package com.alrinia.data.model.lib;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Model for searched library response.
 *
 */
public class LibsSearchResponse implements Serializable {

    /**
     * The list of lib.
     */
    @JsonRequired
    @SerializedName("getUserLibrarySearch")
    private ArrayList<Lib> mLibs;

    public ArrayList<Lib> getLibs() {
        return mLibs;
    }

    public void setLibs(ArrayList<Lib> mLibs) {
        this.mLibs = mLibs;
    }

}
