/*
 * Holds the declared N and N1 values for one product of a challenge, keyed by the product id
 * string that ORMLite uses as its primary key. Gson maps the JSON keys onto the fields, and the
 * object can travel as a Parcelable or Serializable.
 */
package com.alrinia.data.model.challenge.declaration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class DeclarationProduct implements Parcelable, Serializable {
    /**
     * String primary key, so two objects with the same product id address the same table row.
     */
    @SerializedName("challenges_mecaniques_challenge_produits_id")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_produits_id", id = true)
    private String mChallengeProductId;
    public String getChallengeProductId() {
        return mChallengeProductId;
    }
    public void setChallengeProductId(String mChallengeProductId) {
        this.mChallengeProductId = mChallengeProductId;
    }

    @SerializedName("n1_val")
    @DatabaseField(columnName = "n1_val")
    private String mN1Val;
    /**
     * Null is turned into an empty string here so callers can display or compare the value without
     * a null check; the field itself stays null.
     */
    public String getN1Val() {
        return (mN1Val != null) ? mN1Val : "";
    }
    public void setN1Val(String mN1Val) {
        this.mN1Val = mN1Val;
    }

    @SerializedName("n_val")
    @DatabaseField(columnName = "n_val")
    private String mNVal;
    public String getNVal () {
        return (mNVal != null) ? mNVal : "";
    }
    public void setNVal(String mNVal) {
        this.mNVal  = mNVal;
    }

    public DeclarationProduct() {}

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The raw fields are written, so a null value survives the parcel as null; the order must
        // match the Parcel constructor.
        dest.writeString(this.mChallengeProductId);
        dest.writeString(this.mN1Val);
        dest.writeString(this.mNVal);
    }
    protected DeclarationProduct(Parcel in) {
        this.mChallengeProductId = in.readString();
        this.mN1Val = in.readString();
        this.mNVal = in.readString();
    }
    public static final Creator<DeclarationProduct> CREATOR = new Creator<DeclarationProduct>() {
        @Override
        public DeclarationProduct createFromParcel(Parcel source) {
            return new DeclarationProduct(source);
        }
        @Override
        public DeclarationProduct[] newArray(int size) {
            return new DeclarationProduct[size];
        }
    };

    @Override
    public String toString() {
        return "DeclarationProduct{" +
                "mChallengeProductId='" + mChallengeProductId + '\'' +
                ", mN1Val='" + mN1Val + '\'' +
                ", mNVal='" + mNVal + '\'' +
                '}';
    }
}
