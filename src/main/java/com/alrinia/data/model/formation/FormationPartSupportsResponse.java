/*
 * Carries the list of part supports decoded from the "getUserFormationPartSupports" JSON key. It
 * passes the list between Android components as a Parcelable, and the list is its only parcel
 * content.
 */
package com.alrinia.data.model.formation;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FormationPartSupportsResponse implements Parcelable
{
    @SerializedName("getUserFormationPartSupports")
    @JsonRequired
    private ArrayList<FormationPartSupport> mUserFormationPartSupports;

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<FormationPartSupport> getUserFormationPartSupports()
    {
        return mUserFormationPartSupports;
    }

    public void setUserFormationPartSupports(ArrayList<FormationPartSupport> supports)
    {
        mUserFormationPartSupports = supports;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeTypedList writes a count and then each element. createTypedArrayList in the
        // constructor mirrors this, reading with FormationPartSupport.CREATOR.
        dest.writeTypedList(mUserFormationPartSupports);
    }

    public FormationPartSupportsResponse()
    {
    }

    protected FormationPartSupportsResponse(Parcel in)
    {
        this.mUserFormationPartSupports = in.createTypedArrayList(FormationPartSupport.CREATOR);
    }

    public static final Parcelable.Creator<FormationPartSupportsResponse> CREATOR = new Parcelable.Creator<FormationPartSupportsResponse>()
    {
        @Override
        public FormationPartSupportsResponse createFromParcel(Parcel source)
        {
            return new FormationPartSupportsResponse(source);
        }

        @Override
        public FormationPartSupportsResponse[] newArray(int size)
        {
            return new FormationPartSupportsResponse[size];
        }
    };
}
