/*
 * Holds one person's contact details as five strings that Gson maps from the user_* keys, and
 * moves them between Android components as a Parcelable. writeToParcel writes the five fields in a
 * fixed order, and the protected constructor reads them back in that same order. A parcel stores
 * values by position only, so adding or moving a field means changing both lists together.
 */
package com.alrinia.data.model.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Contact implements Parcelable {

    @SerializedName("user_nom")
    private String mUserName;

    @SerializedName("user_prenom")
    private String mUserLastName;

    @SerializedName("user_email")
    private String mUserEmail;

    @SerializedName("user_mob")
    private String mUserMob;

    @SerializedName("user_type")
    private String mUserType;

    /**
     * Order here mirrors writeToParcel: name, last name, email, mob, type. A mismatch would put
     * strings into the wrong fields without raising any error.
     */
    protected Contact(Parcel in) {
        mUserName = in.readString();
        mUserLastName = in.readString();
        mUserEmail = in.readString();
        mUserMob = in.readString();
        mUserType = in.readString();
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    public String getUserNom() {
        return mUserName;
    }

    public void setUserNom(String userNom) {
        this.mUserName = userNom;
    }

    public String getUserLastName() {
        return mUserLastName;
    }

    public void setUserLastName(String userLastName) {
        this.mUserLastName = userLastName;
    }

    public String getUserEmail() {
        return mUserEmail;
    }

    public void setUserEmail(String userEmail) {
        this.mUserEmail = userEmail;
    }

    public String getUserMob() {
        return mUserMob;
    }

    public void setUserMob(String userMob) {
        this.mUserMob = userMob;
    }

    public String getUserType() {
        return mUserType;
    }

    public void setUserType(String userType) {
        this.mUserType = userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns it, so a key missing from the
        // JSON comes back as null after the round trip.
        dest.writeString(mUserName);
        dest.writeString(mUserLastName);
        dest.writeString(mUserEmail);
        dest.writeString(mUserMob);
        dest.writeString(mUserType);
    }
}
