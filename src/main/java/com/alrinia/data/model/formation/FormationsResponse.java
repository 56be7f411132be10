/*
 * Wraps the list of formations decoded from "getUserFormations" and passes it between components
 * as a Parcelable. It also derives one overall progress figure from the progression of each
 * formation.
 */
package com.alrinia.data.model.formation;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FormationsResponse implements Parcelable
{
    @SerializedName("getUserFormations")
    @JsonRequired
    private ArrayList<Formation> mFormations;

    public ArrayList<Formation> getFormations()
    {
        return mFormations;
    }

    public void setFormations(ArrayList<Formation> mFormations)
    {
        this.mFormations = mFormations;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedList(mFormations);
    }

    public FormationsResponse()
    {
    }

    protected FormationsResponse(Parcel in)
    {
        this.mFormations = in.createTypedArrayList(Formation.CREATOR);
    }

    public static final Creator<FormationsResponse> CREATOR = new Creator<FormationsResponse>()
    {
        @Override
        public FormationsResponse createFromParcel(Parcel source)
        {
            return new FormationsResponse(source);
        }

        @Override
        public FormationsResponse[] newArray(int size)
        {
            return new FormationsResponse[size];
        }
    };

    /**
     * Averages each formation's getFormationProgression() and rounds half up by adding 0.5 before
     * the int cast truncates. Example: 40 and 55 sum to 95, and 95/2 = 47.5; adding 0.5 gives
     * 48.0, so the result is 48. An empty list returns 0 before any division.
     */
    public int getProgress()
    {
        if (mFormations.isEmpty()) return 0;
        float progress = 0;
        for (int i = 0; i < mFormations.size(); i++)
            progress += mFormations.get(i).getFormationProgression();
        return (int) ((progress / mFormations.size()) + .5f);
    }
}
