/*
 * Holds one pharmacy record that Gson reads from snake_case JSON keys, and passes it between
 * components as a Parcelable. The eight string fields and one int are filled by Gson, by the
 * setters, or by the Parcel constructor, which reads them back in the order writeToParcel writes
 * them. toString lists every field for logging.
 */
package com.alrinia.data.model.pharmacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Pharmacy implements Parcelable {

    @SerializedName("pharma_rs")
    private String mPharmacyRs;

    @SerializedName("pharma_adresse")
    private String mPharmacyAddress;

    @SerializedName("pharma_cp")
    private String mPharmacyCp;

    @SerializedName("pharma_city")
    private String mPharmacyCity;

    @SerializedName("pharma_country")
    private String mPharmacyCountry;

    @SerializedName("pharma_tel")
    private String mPharmacyTel;

    @SerializedName("code_tiers")
    private String mCodeTiers;

    @SerializedName("pharma_fidelite")
    private String mPharmacyFaithful;

    /**
     * Unlike the other fields this one is an int, so a missing JSON key leaves it at 0 and it
     * travels through the Parcel with writeInt and readInt rather than as a string.
     */
    @SerializedName("solde_points_pdv")
    private int mBalancePointsPdv;

    public String getPharmacyRs() {
        return mPharmacyRs;
    }

    public void setPharmacyRs(String pharmacyRs) {
        mPharmacyRs = pharmacyRs;
    }

    public String getPharmacyAddress() {
        return mPharmacyAddress;
    }

    public void setPharmacyAddress(String pharmacyAddress) {
        mPharmacyAddress = pharmacyAddress;
    }

    public String getPharmacyCp() {
        return mPharmacyCp;
    }

    public void setPharmacyCp(String pharmacyCp) {
        mPharmacyCp = pharmacyCp;
    }

    public String getPharmacyCity() {
        return mPharmacyCity;
    }

    public void setPharmacyCity(String pharmacyCity) {
        mPharmacyCity = pharmacyCity;
    }

    public String getPharmacyCountry() {
        return mPharmacyCountry;
    }

    public void setPharmacyCountry(String pharmacyCountry) {
        mPharmacyCountry = pharmacyCountry;
    }

    public String getPharmacyTel() {
        return mPharmacyTel;
    }

    public void setPharmacyTel(String pharmacyTel) {
        mPharmacyTel = pharmacyTel;
    }

    public String getCodeTiers() {
        return mCodeTiers;
    }

    public void setCodeTiers(String codeTiers) {
        mCodeTiers = codeTiers;
    }

    public int getBalancePointsPdv() {
        return mBalancePointsPdv;
    }

    public void setBalancePointsPdv(int balancePointsPdv) {
        mBalancePointsPdv = balancePointsPdv;
    }

    public String getPharmacyFaithful() {
        return mPharmacyFaithful;
    }

    public void setPharmacyFaithful(String pharmacyFaithful) {
        mPharmacyFaithful = pharmacyFaithful;
    }

    /**
     * Prints each field in declaration order with the strings in quotes, so a null field shows as
     * 'null' and cannot be told apart from the text null.
     */
    @Override
    public String toString() {
        return "Pharmacy{" +
                "mPharmacyRs='" + mPharmacyRs + '\'' +
                ", mPharmacyAddress='" + mPharmacyAddress + '\'' +
                ", mPharmacyCp='" + mPharmacyCp + '\'' +
                ", mPharmacyCity='" + mPharmacyCity + '\'' +
                ", mPharmacyCountry='" + mPharmacyCountry + '\'' +
                ", mPharmacyTel='" + mPharmacyTel + '\'' +
                ", mCodeTiers='" + mCodeTiers + '\'' +
                ", mPharmacyFaithful='" + mPharmacyFaithful + '\'' +
                ", mBalancePointsPdv=" + mBalancePointsPdv +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel holds no field names, only positions. The eight strings and the int written here
     * are read back in this exact order by the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPharmacyRs);
        dest.writeString(this.mPharmacyAddress);
        dest.writeString(this.mPharmacyCp);
        dest.writeString(this.mPharmacyCity);
        dest.writeString(this.mPharmacyCountry);
        dest.writeString(this.mPharmacyTel);
        dest.writeString(this.mCodeTiers);
        dest.writeString(this.mPharmacyFaithful);
        dest.writeInt(this.mBalancePointsPdv);
    }

    /**
     * Gson and callers that fill the object through setters use this empty constructor; every
     * string field starts as null and the int starts at 0.
     */
    public Pharmacy() {
    }

    /**
     * Must read the same nine values, with the same types and in the same order, that
     * writeToParcel writes; a new field has to be added at the same position in both methods, or
     * every later value is read from the wrong slot.
     */
    protected Pharmacy(Parcel in) {
        this.mPharmacyRs = in.readString();
        this.mPharmacyAddress = in.readString();
        this.mPharmacyCp = in.readString();
        this.mPharmacyCity = in.readString();
        this.mPharmacyCountry = in.readString();
        this.mPharmacyTel = in.readString();
        this.mCodeTiers = in.readString();
        this.mPharmacyFaithful = in.readString();
        this.mBalancePointsPdv = in.readInt();
    }

    /**
     * Android rebuilds a Pharmacy from a Parcel through this field, and readParcelable in
     * PharmacyResponse finds it by its name CREATOR; newArray only sizes arrays of the type.
     */
    public static final Parcelable.Creator<Pharmacy> CREATOR = new Parcelable.Creator<Pharmacy>() {
        @Override
        public Pharmacy createFromParcel(Parcel source) {
            return new Pharmacy(source);
        }

        @Override
        public Pharmacy[] newArray(int size) {
            return new Pharmacy[size];
        }
    };
}
