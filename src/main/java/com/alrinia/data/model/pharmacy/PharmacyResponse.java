/*
 * Wraps the single Pharmacy that Gson reads from the "getUserPharmacieInfo" key and makes it
 * Parcelable. The nested Pharmacy is written with writeParcelable, which records its class name
 * before its fields, and is read back with readParcelable, which uses Pharmacy's class loader to
 * resolve that name and its CREATOR.
 */
package com.alrinia.data.model.pharmacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

public class PharmacyResponse implements Parcelable {

    @JsonRequired
    @SerializedName("getUserPharmacieInfo")
    private Pharmacy mPharmacy;

    public Pharmacy getPharmacy() {
        return mPharmacy;
    }

    public void setPharmacy(Pharmacy pharmacy) {
        mPharmacy = pharmacy;
    }

    @Override
    public String toString() {
        return "PharmacyResponse{" +
                "mPharmacy=" + mPharmacy +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null pharmacy is written as a null marker and comes back as null from the Parcel
        // constructor.
        dest.writeParcelable(this.mPharmacy, flags);
    }

    public PharmacyResponse() {
    }

    protected PharmacyResponse(Parcel in) {
        this.mPharmacy = in.readParcelable(Pharmacy.class.getClassLoader());
    }

    public static final Parcelable.Creator<PharmacyResponse> CREATOR = new Parcelable.Creator<PharmacyResponse>() {
        @Override
        public PharmacyResponse createFromParcel(Parcel source) {
            return new PharmacyResponse(source);
        }

        @Override
        public PharmacyResponse[] newArray(int size) {
            return new PharmacyResponse[size];
        }
    };
}
