/*
 * Holds one help entry of a challenge. Gson fills it from JSON keys, and ORMLite stores it in the
 * matching columns, using the challenge id as the table's id column. It can also move between
 * Android components as a Parcelable, where writeToParcel and the Parcel constructor must handle
 * the five strings in the same order, or be Java-serialized. Apart from the name getter, which
 * turns null into an empty string, the accessors pass values through unchanged.
 */
package com.alrinia.data.model.challenge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class ChallengeHelp implements Parcelable, Serializable {

    @SerializedName("challenges_mecaniques_challenge_aide_id")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_aide_id")
    private String mChallengeMechanicalHelpId;

    /**
     * Marked as the ORMLite id, so rows are keyed by the challenge id rather than by the help id
     * above, and there is at most one row per challenge id.
     */
    @SerializedName("challenges_id")
    @DatabaseField(id = true, columnName = "challenges_id")
    private String mChallengeId;

    @SerializedName("challenges_mecaniques_challenge_aide_nom")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_aide_nom")
    private String mChallengeMechanicalHelpName;

    @SerializedName("challenges_mecaniques_challenge_aide_type")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_aide_type")
    private String mChallengeMechanicalHelpType;

    /**
     * Read from the JSON key "id" but stored in the column product_id, so the JSON name and the
     * column name differ for this field.
     */
    @SerializedName("id")
    @DatabaseField(columnName = "product_id")
    private String mProductId;


    /**
     * Default constructor.
     */
    public ChallengeHelp() {}

    public String getChallengeMechanicalHelpId() {
        return mChallengeMechanicalHelpId;
    }

    public void setChallengeMechanicalHelpId(String challengeMechanicalRangeId) {
        this.mChallengeMechanicalHelpId = challengeMechanicalRangeId;
    }

    public String getChallengeId() {
        return mChallengeId;
    }

    public void setChallengeId(String challengeId) {
        this.mChallengeId = challengeId;
    }

    /**
     * Callers get an empty string, never null, when no name was set; toString still shows the raw
     * field and prints null.
     */
    public String getChallengeMechanicalHelpName() {
        return mChallengeMechanicalHelpName == null ? "" : mChallengeMechanicalHelpName;
    }

    public void setChallengeMechanicalHelpName(String challengeMechanicalRangeName) {
        this.mChallengeMechanicalHelpName = challengeMechanicalRangeName;
    }

    public String getChallengeMechanicalHelpType() {
        return this.mChallengeMechanicalHelpType;
    }

    public void setChallengeMechanicalHelpType(String challengeMechanicalRangePts) {
        this.mChallengeMechanicalHelpType = challengeMechanicalRangePts;
    }

    public String getProductId() {
        return this.mProductId;
    }

    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five strings in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a field here needs the same change there, or values shift
     * into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.mChallengeMechanicalHelpId);
        dest.writeString(this.mChallengeId);
        dest.writeString(this.mChallengeMechanicalHelpName);
        dest.writeString(this.mChallengeMechanicalHelpType);
        dest.writeString(this.mProductId);
    }

    protected ChallengeHelp(Parcel in) {

        this.mChallengeMechanicalHelpId = in.readString();
        this.mChallengeId = in.readString();
        this.mChallengeMechanicalHelpName = in.readString();
        this.mChallengeMechanicalHelpType = in.readString();
        this.mProductId = in.readString();
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel through the
     * protected constructor.
     */
    public static final Creator<ChallengeHelp> CREATOR = new Creator<ChallengeHelp>() {
        public ChallengeHelp createFromParcel(Parcel source) {
            return new ChallengeHelp(source);
        }

        public ChallengeHelp[] newArray(int size) {
            return new ChallengeHelp[size];
        }
    };

    @Override
    public String toString() {
        return "ChallengeHelp{" +
                "mChallengeMechanicalHelpId='" + mChallengeMechanicalHelpId + '\'' +
                ", mChallengeId='" + mChallengeId + '\'' +
                ", mChallengeMechanicalHelpName='" + mChallengeMechanicalHelpName + '\'' +
                ", mChallengeMechanicalHelpType='" + mChallengeMechanicalHelpType + '\'' +
                ", mProductId='" + mProductId + '\'' +
                '}';
    }
}
