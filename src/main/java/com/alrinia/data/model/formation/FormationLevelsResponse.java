/*
 * Holds the quiz levels decoded from the "getUserFormationQuiz" JSON key, plus a Formation and the
 * mPharmacyFaithful flag that callers set through setters. Lookups by position or quiz id read the
 * shared list in its stored order, and updateState changes matching levels in place. The object is
 * Parcelable, so writeToParcel and the Parcel constructor must handle the three fields in the same
 * order.
 */
package com.alrinia.data.model.formation;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FormationLevelsResponse implements Parcelable
{

    @SerializedName("getUserFormationQuiz")
    @JsonRequired
    private ArrayList<FormationLevel> mUserFormationLevels;
    private Formation mFormation;
    private boolean mPharmacyFaithful;

    public ArrayList<FormationLevel> getUserFormationLevels()
    {
        return mUserFormationLevels;
    }

    public void setUserFormationLevels(ArrayList<FormationLevel> userFormationLevels)
    {
        mUserFormationLevels = userFormationLevels;
    }

    public void setFormation(Formation formation) {
        mFormation = formation;
    }

    public Formation getFormation(){
        return mFormation;
    }

    public void setPharmacyFaithful(boolean pharmacyFaithful){
        mPharmacyFaithful = pharmacyFaithful;
    }

    public boolean isPharmacyFaithful() {
        return mPharmacyFaithful;
    }

    /**
     * Scans from index 0 and returns the first level whose isLevelAvailable() is false. It returns
     * -1 when every level is available or the list is empty. Example: availability [true, true,
     * false] gives 2.
     */
    public int getFirstNonAvailable(){
        for(int i = 0; i < mUserFormationLevels.size(); i++){
            if (!mUserFormationLevels.get(i).isLevelAvailable())
                return i;
        }
        return -1;
    }

    /**
     * Linear search that returns the first level with this quiz id, or null. id must not be null
     * because equals is called on it.
     */
    public FormationLevel getFormationLevel(String id) {
        for (FormationLevel level : mUserFormationLevels) {
            if (id.equals(level.getFormationsQuizId()))
                return level;
        }
        return null;
    }

    /**
     * Sets the result stat to 1 on every level with this id, not only the first. Here equals is
     * called on each level's id, so no level may hold a null id.
     */
    public void updateState(String id)
    {
        for (FormationLevel level: mUserFormationLevels)
        {
            if(level.getFormationsQuizId().equals(id))
            {
                level.setFormationsQuizResultStat(1);
            }
        }
    }

    public String getNextFormationQuizId(String currentId) {
        // The loop stops at size-2 so that get(i+1) stays in range, which means the last level is
        // never matched. Example: with ids [a, b, c], "a" gives "b", while "c" or an unknown id
        // gives "".
        for (int i = 0; i < mUserFormationLevels.size() - 1; i++) {
            if (currentId.equals(mUserFormationLevels.get(i).getFormationsQuizId()))
                return mUserFormationLevels.get(i+1).getFormationsQuizId();
        }
        return "";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedList(mUserFormationLevels);
        dest.writeParcelable(this.mFormation, flags);
        // Writes the boolean as byte 1 or 0; the constructor reads any non-zero byte back as true.
        dest.writeByte(this.mPharmacyFaithful ? (byte) 1 : (byte) 0);
    }

    public FormationLevelsResponse()
    {
    }

    protected FormationLevelsResponse(Parcel in)
    {
        this.mUserFormationLevels = in.createTypedArrayList(FormationLevel.CREATOR);
        this.mFormation = in.readParcelable(Formation.class.getClassLoader());
        this.mPharmacyFaithful = in.readByte() != 0;
    }

    public static final Creator<FormationLevelsResponse> CREATOR = new Creator<FormationLevelsResponse>()
    {
        @Override
        public FormationLevelsResponse createFromParcel(Parcel source)
        {
            return new FormationLevelsResponse(source);
        }

        @Override
        public FormationLevelsResponse[] newArray(int size)
        {
            return new FormationLevelsResponse[size];
        }
    };
}
