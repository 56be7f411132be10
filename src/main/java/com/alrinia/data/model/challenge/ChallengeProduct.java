/*
 * Describes one product inside a challenge range. Gson fills it from JSON, ORMLite maps its
 * annotated fields to columns with the product id as key, and the range id links it to its
 * ChallengeRange. ChallengeRange sorts these products by their order value and splits them into
 * on-sale and excluded groups by comparing the excluded flag with "0" and "1". The object also
 * moves as a Parcelable, with writeToParcel and the Parcel constructor sharing one field order,
 * and as a Serializable, which is how ChallengeRange stores its product list in one column.
 */
package com.alrinia.data.model.challenge;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.model.challenge.declaration.DeclarationProduct;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class ChallengeProduct implements Parcelable, Serializable {

    @SerializedName("challenges_mecaniques_challenge_produits_id")
    @DatabaseField(id = true, columnName = "challenges_mecaniques_challenge_produits_id")
    private String mChallengesMechanicalProductId;

    /**
     * Id of the owning range; it uses the same JSON key and column name as ChallengeRange's key
     * field.
     */
    @SerializedName("challenges_mecaniques_challenge_gammes_id")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_gammes_id")
    private String mChallengesMechanicalRangeId;

    @SerializedName("challenges_mecaniques_challenge_produits_nom")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_produits_nom")
    private String mChallengesMechanicalProductName;


    /**
     * Kept as text; the getter turns a missing value into an empty string.
     */
    @SerializedName("challenges_mecaniques_challenge_produits_gain")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_produits_gain")
    private String mChallengesMechanicalProductGain;

    /**
     * A primitive, so a product whose JSON lacks this key gets 0 and sorts ahead of any product
     * with a positive order in ChallengeRange.sortByOrder.
     */
    @SerializedName("challenges_mecaniques_challenge_produits_order")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_produits_order")
    private int mChallengesMechanicalProductOrder;

    /**
     * ChallengeRange treats "0" as on sale and "1" as excluded; any other string puts the product
     * in neither group.
     */
    @SerializedName("challenges_mecaniques_challenge_produits_exclus")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_produits_exclus")
    private String mChallengesMechanicalProductExcluded;

    /**
     * Has neither annotation, so ORMLite keeps no column for it. It is still parcelled and, being
     * non-transient, is written by the Java serialization that ChallengeRange's product column
     * relies on.
     */
    private DeclarationProduct mDeclarationProduct;


    /**
     * Default constructor.
     */
    public ChallengeProduct() {}


    public String getChallengesMechanicalProductId() {
        return this.mChallengesMechanicalProductId;
    }

    public void setChallengesMechanicalProductId(String challengesMechanicalProductId) {
        this.mChallengesMechanicalProductId = challengesMechanicalProductId;
    }

    public String getChallengesMechanicalRangeId() {
        return this.mChallengesMechanicalRangeId;
    }

    public void setChallengesMechanicalRangeId(String challengesMechanicalRangeId) {
        this.mChallengesMechanicalRangeId = challengesMechanicalRangeId;
    }

    public String getChallengesMechanicalProductName() {
        return this.mChallengesMechanicalProductName;
    }

    public void setChallengesMechanicalProductName(String challengesMechanicalProductName) {
        this.mChallengesMechanicalProductName = challengesMechanicalProductName;
    }

    public String getChallengesMechanicalProductGain() {
        return this.mChallengesMechanicalProductGain != null ? this.mChallengesMechanicalProductGain : "";
    }

    public void setChallengesMechanicalProductGain(String challengesMechanicalProductGain) {
        this.mChallengesMechanicalProductGain = challengesMechanicalProductGain;
    }

    public int getChallengesMechanicalProductOrder() {
        return this.mChallengesMechanicalProductOrder;
    }

    public void setChallengesMechanicalProductOrder(int challengesMechanicalProductOrder) {
        this.mChallengesMechanicalProductOrder = challengesMechanicalProductOrder;
    }

    public String getChallengesMechanicalProductExcluded() {
        return this.mChallengesMechanicalProductExcluded;
    }

    public void setChallengesMechanicalProductExcluded(String challengesMechanicalProductExcluded) {
        this.mChallengesMechanicalProductExcluded = challengesMechanicalProductExcluded;
    }


    public DeclarationProduct getDeclarationProduct() {
        return mDeclarationProduct;
    }

    public void setDeclarationProduct(DeclarationProduct declarationProduct) {
        this.mDeclarationProduct = declarationProduct;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The int order goes between the gain and excluded strings, and the declaration product comes
     * last; the Parcel constructor must read in exactly this order. writeParcelable records the
     * concrete class, so both null and a declaration product come back unchanged after
     * unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.mChallengesMechanicalProductId);
        dest.writeString(this.mChallengesMechanicalRangeId);
        dest.writeString(this.mChallengesMechanicalProductName);
        dest.writeString(this.mChallengesMechanicalProductGain);
        dest.writeInt(this.mChallengesMechanicalProductOrder);
        dest.writeString(this.mChallengesMechanicalProductExcluded);
        dest.writeParcelable(this.mDeclarationProduct, flags);
    }

    protected ChallengeProduct(Parcel in) {

        this.mChallengesMechanicalProductId = in.readString();
        this.mChallengesMechanicalRangeId = in.readString();
        this.mChallengesMechanicalProductName = in.readString();
        this.mChallengesMechanicalProductGain = in.readString();
        this.mChallengesMechanicalProductOrder = in.readInt();
        this.mChallengesMechanicalProductExcluded = in.readString();
        // Uses DeclarationProduct's class loader so the nested Parcelable's class can be found
        // when unparcelling.
        this.mDeclarationProduct = in.readParcelable(DeclarationProduct.class.getClassLoader());
    }

    /**
     * Lets Android rebuild products from a Parcel; ChallengeRange passes it to
     * createTypedArrayList when reading its product list.
     */
    public static final Creator<ChallengeProduct> CREATOR = new Creator<ChallengeProduct>() {
        public ChallengeProduct createFromParcel(Parcel source) {
            return new ChallengeProduct(source);
        }

        public ChallengeProduct[] newArray(int size) {
            return new ChallengeProduct[size];
        }
    };

    @Override
    public String toString() {
        return "ChallengeProduct{" +
                "mChallengesMechanicalProductId='" + mChallengesMechanicalProductId + '\'' +
                ", mChallengesMechanicalRangeId='" + mChallengesMechanicalRangeId + '\'' +
                ", mChallengesMechanicalProductName='" + mChallengesMechanicalProductName + '\'' +
                ", mChallengesMechanicalProductGain='" + mChallengesMechanicalProductGain + '\'' +
                ", mChallengesMechanicalProductOrder=" + mChallengesMechanicalProductOrder +
                ", mChallengesMechanicalProductExcluded='" + mChallengesMechanicalProductExcluded + '\'' +
                ", mDeclarationProduct=" + mDeclarationProduct +
                '}';
    }
}
