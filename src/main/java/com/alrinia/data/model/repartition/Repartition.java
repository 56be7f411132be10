/*
 * Holds one user's row in a points split: id, names and type from JSON, plus mCurrentValue, which
 * has no JSON name and holds the value assigned for that user. RepartitionResponse reads
 * mCurrentValue to build request parameters and totals. The Parcel write and read order must stay
 * identical.
 */
package com.alrinia.data.model.repartition;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Repartition implements Parcelable {


    @SerializedName("id")
    private String mUserId;

    @SerializedName("user_name")
    private String mUserName;

    @SerializedName("user_prenom")
    private String mUserLastName;

    @SerializedName("user_type")
    private String mUserType;

    /**
     * Is not matched to any annotated JSON key; RepartitionResponse treats null and empty as "no
     * value" and sends it under the "[points]" key.
     */
    private String mCurrentValue;

    public String getCurrentValue() {
        return mCurrentValue;
    }

    public void setCurrentValue(String currentValue) {
        mCurrentValue = currentValue;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getLastName() {
        return mUserLastName;
    }

    public void setLastName(String lastName) {
        mUserLastName = lastName;
    }

    public String getId() {
        return mUserId;
    }

    public void setId(String id) {
        mUserId = id;
    }

    public String getUserType() {
        return mUserType;
    }

    public void setUserType(String userType) {
        mUserType = userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (name, last name, id, type, value) differs from the declaration order;
        // the Parcel constructor reads in this same order, and both must change together.
        dest.writeString(this.mUserName);
        dest.writeString(this.mUserLastName);
        dest.writeString(this.mUserId);
        dest.writeString(this.mUserType);
        dest.writeString(this.mCurrentValue);
    }

    /**
     * Is the only constructor declared, so it is protected and used by CREATOR.
     */
    protected Repartition(Parcel in) {
        this.mUserName = in.readString();
        this.mUserLastName = in.readString();
        this.mUserId = in.readString();
        this.mUserType = in.readString();
        this.mCurrentValue = in.readString();
    }

    public static final Creator<Repartition> CREATOR = new Creator<Repartition>() {
        @Override
        public Repartition createFromParcel(Parcel source) {
            return new Repartition(source);
        }

        @Override
        public Repartition[] newArray(int size) {
            return new Repartition[size];
        }
    };
}
