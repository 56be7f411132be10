/*
 * Wraps the list of challenges that the JSON response carries under the key getUserChallenges,
 * which Gson maps onto the single field. The list starts empty and can be parcelled; it is written
 * and read as a typed list through Challenge.CREATOR.
 */
package com.alrinia.data.model.challenge;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChallengesResponse implements Parcelable {

    @JsonRequired
    @SerializedName("getUserChallenges")
    private List<Challenge> mChallenges;

    /**
     * Default constructor.
     */
    public ChallengesResponse() {
        // Starts empty, so a response whose JSON lacks the key gives an empty list rather than
        // null.
        this.mChallenges = new ArrayList<>();
    }


    /**
     * Returns the stored list itself, so changes the caller makes affect this response.
     */
    public List<Challenge> getChallenges() {
        return this.mChallenges;
    }

    public void setChallenges(List<Challenge> challenges) {
        this.mChallenges = challenges;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeTypedList(this.mChallenges);
    }

    protected ChallengesResponse(Parcel in) {

        this.mChallenges = in.createTypedArrayList(Challenge.CREATOR);
    }

    public static final Creator<ChallengesResponse> CREATOR = new Creator<ChallengesResponse>() {
        public ChallengesResponse createFromParcel(Parcel source) {
            return new ChallengesResponse(source);
        }

        public ChallengesResponse[] newArray(int size) {
            return new ChallengesResponse[size];
        }
    };

    @Override
    public String toString() {
        return "ChallengesResponse{" +
                "mChallenges=" + mChallenges +
                '}';
    }
}
