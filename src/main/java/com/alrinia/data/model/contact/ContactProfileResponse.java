/*
 * Holds the list of contacts that Gson reads from the "getUserTitulaireSalarieDroits" key. The
 * list is parcelled as a typed list of Contact so the response can be passed between Android
 * components.
 */
package com.alrinia.data.model.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContactProfileResponse implements Parcelable {

    @SerializedName("getUserTitulaireSalarieDroits")
    @JsonRequired
    private ArrayList<Contact> mContactManagers;

    protected ContactProfileResponse(Parcel in) {
        // createTypedArrayList rebuilds each element through Contact.CREATOR, matching
        // writeTypedList in writeToParcel. A null list written there comes back as null here.
        mContactManagers = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Creator<ContactProfileResponse> CREATOR = new Creator<ContactProfileResponse>() {
        @Override
        public ContactProfileResponse createFromParcel(Parcel in) {
            return new ContactProfileResponse(in);
        }

        @Override
        public ContactProfileResponse[] newArray(int size) {
            return new ContactProfileResponse[size];
        }
    };


    /**
     * Returns the stored list itself, so any change a caller makes to it is seen by this object.
     */
    public ArrayList<Contact> getContacts() {
        return mContactManagers;
    }

    public void setContacts(ArrayList<Contact> contactMamagers) {
        this.mContactManagers = contactMamagers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mContactManagers);
    }
}
