/*
 * Carries the list of contacts that Gson reads from the "getUserManager" key. The list is
 * parcelled as a typed list of Contact so the response can be handed between Android components.
 */
package com.alrinia.data.model.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContactResponse implements Parcelable {

    @SerializedName("getUserManager")
    @JsonRequired
    private ArrayList<Contact> mContactManagers;

    protected ContactResponse(Parcel in) {
        // Contact.CREATOR rebuilds each element. This read pairs with writeTypedList below, and a
        // null list round-trips as null.
        mContactManagers = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Creator<ContactResponse> CREATOR = new Creator<ContactResponse>() {
        @Override
        public ContactResponse createFromParcel(Parcel in) {
            return new ContactResponse(in);
        }

        @Override
        public ContactResponse[] newArray(int size) {
            return new ContactResponse[size];
        }
    };


    public ArrayList<Contact> getContacts() {
        return mContactManagers;
    }

    /**
     * Stores the given list without copying it, so later edits to that list change this response.
     */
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
