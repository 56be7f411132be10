/*
 * Holds the declaration part of a challenge: declared ranges, products and evidence lists plus one
 * info object, filled by Gson from the gammes, produits, preuves and info keys. Challenge stores
 * an instance in a single column with ORMLite's SerializableType. Java serialization then covers
 * this object and every element of its lists, so each of those types must be serializable.
 * Instances also travel inside Challenge's parcel, written by writeToParcel and read back by the
 * protected constructor in the same order.
 */
package com.alrinia.data.model.challenge;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.db.SerializableCollectionsType;
import com.alrinia.data.model.challenge.declaration.DeclarationEvidence;
import com.alrinia.data.model.challenge.declaration.DeclarationInfo;
import com.alrinia.data.model.challenge.declaration.DeclarationProduct;
import com.alrinia.data.model.challenge.declaration.DeclarationRange;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Parcelable so Challenge can embed it with writeParcelable and readParcelable.
 */
public class ChallengeDeclaration implements Parcelable,Serializable{

    /**
     * Android uses this CREATOR, found through the class loader passed in Challenge's Parcel
     * constructor, to rebuild the declaration.
     */
    public static final Creator<ChallengeDeclaration> CREATOR = new Creator<ChallengeDeclaration>() {
        @Override
        public ChallengeDeclaration createFromParcel(Parcel in) {
            return new ChallengeDeclaration(in);
        }

        @Override
        public ChallengeDeclaration[] newArray(int size) {
            return new ChallengeDeclaration[size];
        }
    };
    /**
     * Marked as the ORMLite id column and has no SerializedName, so Gson fills it only if the JSON
     * key matches the field name itself.
     */
    @DatabaseField(columnName = "id", id = true)
    private int mId;
    /**
     * The three lists start empty, so a declaration built by the no-arg constructor can be
     * iterated without null checks.
     */
    @SerializedName("gammes")
    @DatabaseField(columnName = "gammes", persisterClass = SerializableCollectionsType.class)
    private List<DeclarationRange> mDeclarationRange = new ArrayList<>();
    @SerializedName("produits")
    @DatabaseField(columnName = "produits", persisterClass = SerializableCollectionsType.class)
    private List<DeclarationProduct> mDeclarationProduct = new ArrayList<>();
    @SerializedName("preuves")
    @DatabaseField(columnName = "preuves", persisterClass = SerializableCollectionsType.class)
    private List<DeclarationEvidence> mDeclarationEvidence = new ArrayList<>();
    @SerializedName("info")
    @DatabaseField(columnName = "info")
    private DeclarationInfo mDeclarationInfo;

    public ChallengeDeclaration() {
    }

    /**
     * Reads info first and then the three lists, matching the order in writeToParcel; changing one
     * side alone misaligns every later read.
     */
    protected ChallengeDeclaration(Parcel in) {
        mDeclarationInfo = in.readParcelable(DeclarationInfo.class.getClassLoader());
        mDeclarationRange = in.createTypedArrayList(DeclarationRange.CREATOR);
        mDeclarationProduct = in.createTypedArrayList(DeclarationProduct.CREATOR);
        mDeclarationEvidence = in.createTypedArrayList(DeclarationEvidence.CREATOR);
    }

    public DeclarationInfo getDeclarationInfo() {
        return mDeclarationInfo;
    }

    public void setDeclarationInfo(DeclarationInfo declarationInfo) {
        mDeclarationInfo = declarationInfo;
    }

    /**
     * Returns the stored list itself, not a copy; the other list getters do the same.
     */
    public List<DeclarationRange> getDeclarationRange() {
        return mDeclarationRange;
    }

    public void setDeclarationRange(List<DeclarationRange> declarationRange) {
        mDeclarationRange = declarationRange;
    }

    public List<DeclarationProduct> getDeclarationProduct() {
        return mDeclarationProduct;
    }

    public void setDeclarationProduct(List<DeclarationProduct> declarationProduct) {
        mDeclarationProduct = declarationProduct;
    }

    public List<DeclarationEvidence> getDeclarationEvidence() {
        return mDeclarationEvidence;
    }

    public void setDeclarationEvidence(List<DeclarationEvidence> declarationEvidence) {
        mDeclarationEvidence = declarationEvidence;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the order the Parcel constructor reads them; each list element is
        // written through its own Parcelable code.
        dest.writeParcelable(mDeclarationInfo, flags);
        dest.writeTypedList(mDeclarationRange);
        dest.writeTypedList(mDeclarationProduct);
        dest.writeTypedList(mDeclarationEvidence);
    }

    @Override
    public String toString() {
        return "ChallengeDeclaration{" +
                "mDeclarationInfo=" + mDeclarationInfo +
                ", mDeclarationRange=" + mDeclarationRange +
                ", mDeclarationProduct=" + mDeclarationProduct +
                ", mDeclarationEvidence=" + mDeclarationEvidence +
                '}';
    }
}
