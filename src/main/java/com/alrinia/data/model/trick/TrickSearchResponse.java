/*
 * Wraps the list of Trick entries under the getUserAstucesSearch key; it has the same shape as
 * TrickResponse but is bound to a different JSON key.
 */
package com.alrinia.data.model.trick;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TrickSearchResponse  implements Serializable {

    @JsonRequired
    @SerializedName("getUserAstucesSearch")
    private ArrayList<Trick> mTricks;

    public ArrayList<Trick> getTricks() {
        return mTricks;
    }

    public void setTricks(ArrayList<Trick> tricks) {
        mTricks = tricks;
    }
}
