/*
 * Wraps the list of Trick entries found under the getUserAstuces key of a response and exposes it
 * through a plain getter and setter.
 */
package com.alrinia.data.model.trick;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TrickResponse implements Serializable {

    @JsonRequired
    @SerializedName("getUserAstuces")
    private ArrayList<Trick> mTricks;

    public ArrayList<Trick> getTricks() {
        return mTricks;
    }

    public void setTricks(ArrayList<Trick> tricks) {
        mTricks = tricks;
    }
}
