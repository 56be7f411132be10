/*
 * Describes one survey. Gson fills it from JSON, and ORMLite stores it in a table whose columns
 * match the JSON keys, with sondage_id as the primary key. All values are kept as strings, dates
 * included, with no parsing. getSondagePhoto replaces an empty photo with a fixed prefix. The
 * object moves between components as a Parcel, written and read in the same field order.
 */
package com.alrinia.data.model.sondages;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class Sondages implements Parcelable {


    /**
     * id = true makes this the ORMLite primary key, so storing a second survey with the same id
     * targets the same row.
     */
    @SerializedName("sondage_id")
    @JsonRequired
    @DatabaseField(columnName = "sondage_id", id = true)
    private String mSondageId;

    @SerializedName("sondage_titre")
    @DatabaseField(columnName = "sondage_titre")
    private String mSondageTitre;

    @SerializedName("sondage_date_debut")
    @DatabaseField(columnName = "sondage_date_debut")
    private String mSondageDateDebut;

    @SerializedName("sondage_date_fin")
    @DatabaseField(columnName = "sondage_date_fin")
    private String mSondageDateFin;

    @SerializedName("sondage_description")
    @DatabaseField(columnName = "sondage_description")
    private String mSondageDescription;

    @SerializedName("sondage_gain")
    @DatabaseField(columnName = "sondage_gain")
    private String mSondageGain;

    @SerializedName("sondage_link")
    @DatabaseField(columnName = "sondage_link")
    private String mSondageLink;

    @SerializedName("sondage_photo")
    @DatabaseField(columnName = "sondage_photo")
    private String mSondagePhoto;

    public String getSondageId() {
        return mSondageId;
    }

    public void setSondageId(String sondageId) {
        mSondageId = sondageId;
    }

    public String getSondageTitre() {
        return mSondageTitre;
    }

    public void setSondageTitre(String sondageTitre) {
        mSondageTitre = sondageTitre;
    }

    public String getSondageDateDebut() {
        return mSondageDateDebut;
    }

    public void setSondageDateDebut(String sondageDateDebut) {
        mSondageDateDebut = sondageDateDebut;
    }

    public String getSondageDateFin() {
        return mSondageDateFin;
    }

    public void setSondageDateFin(String sondageDateFin) {
        mSondageDateFin = sondageDateFin;
    }

    public String getSondageDescription() {
        return mSondageDescription;
    }

    public void setSondageDescription(String sondageDescription) {
        mSondageDescription = sondageDescription;
    }

    public String getSondageGain() {
        return mSondageGain;
    }

    public void setSondageGain(String sondageGain) {
        mSondageGain = sondageGain;
    }

    public String getSondageLink() {
        return mSondageLink;
    }

    public void setSondageLink(String sondageLink) {
        mSondageLink = sondageLink;
    }

    /**
     * Returns the same static CREATOR defined at the bottom of the class.
     */
    public static Creator<Sondages> getCREATOR() {
        return CREATOR;
    }

    /**
     * ORMLite needs a no-argument constructor to build objects from database rows.
     */
    public Sondages() {

    }

    public String getSondagePhoto() {
        if (TextUtils.isEmpty(mSondagePhoto))
            return "https://";
        return mSondagePhoto;
    }

    public void setSondagePhoto(String sondagePhoto) {
        mSondagePhoto = sondagePhoto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eight strings are written in declaration order, and the Parcel constructor reads
        // them back in that order; a field added in one place must be added at the same position
        // in the other.
        dest.writeString(this.mSondageId);
        dest.writeString(this.mSondageTitre);
        dest.writeString(this.mSondageDateDebut);
        dest.writeString(this.mSondageDateFin);
        dest.writeString(this.mSondageDescription);
        dest.writeString(this.mSondageGain);
        dest.writeString(this.mSondageLink);
        dest.writeString(this.mSondagePhoto);

    }

    @Override
    public String toString() {
        // Lists every field for logging.
        return "Sondages{" +
                "mSondageId='" + mSondageId + '\'' +
                ", mSondageTitre='" + mSondageTitre + '\'' +
                ", mSondageDateDebut='" + mSondageDateDebut + '\'' +
                ", mSondageDateFin=" + mSondageDateFin +
                ", mSondageDescription='" + mSondageDescription + '\'' +
                ", mSondageGain='" + mSondageGain + '\'' +
                ", mSondageLink='" + mSondageLink + '\'' +
                ", mSondagePhoto='" + mSondagePhoto + '\'' +
                '}';
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; a mismatch would silently put
     * values into the wrong fields.
     */
    protected Sondages(Parcel in) {
        this.mSondageId = in.readString();
        this.mSondageTitre = in.readString();
        this.mSondageDateDebut = in.readString();
        this.mSondageDateFin = in.readString();
        this.mSondageDescription = in.readString();
        this.mSondageGain = in.readString();
        this.mSondageLink = in.readString();
        this.mSondagePhoto = in.readString();

    }

    /**
     * Lets Android rebuild Sondages objects and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<Sondages> CREATOR = new Creator<Sondages>() {
        @Override
        public Sondages createFromParcel(Parcel source) {
            return new Sondages(source);
        }

        @Override
        public Sondages[] newArray(int size) {
            return new Sondages[size];
        }
    };
}
