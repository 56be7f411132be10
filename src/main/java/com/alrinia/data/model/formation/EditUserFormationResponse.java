/*
 * Holds the result of a user formation edit as Gson reads it from JSON: a boolean under the
 * editUserFormationPartSupport key and an int under finish, each with a plain getter and setter.
 */
package com.alrinia.data.model.formation;

import com.google.gson.annotations.SerializedName;

public class EditUserFormationResponse {
    @SerializedName("editUserFormationPartSupport")
    private boolean mEditUserFormationPartSupport;

    @SerializedName("finish")
    private int mFinish;


    public boolean isEditUserFormationPartSupport() {
        return mEditUserFormationPartSupport;
    }

    public void setEditUserFormationPartSupport(boolean mEditUserFormationPartSupport) {
        this.mEditUserFormationPartSupport = mEditUserFormationPartSupport;
    }

    public int getFinish() {
        return mFinish;
    }

    public void setFinish(int mFinish) {
        this.mFinish = mFinish;
    }
}
