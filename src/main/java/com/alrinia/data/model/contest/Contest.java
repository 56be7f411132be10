/*
 * Describes one contest: id, title, start and end dates, description, state and photo link, all as
 * strings. Gson fills them from the concours_* keys, and ORMLite stores them in columns of the
 * same names, with concours_id as the primary key. The object also crosses Android components as a
 * Parcelable, where writeToParcel and the protected constructor handle the seven fields in one
 * shared order. getConcoursPhoto never returns null or an empty string.
 */
package com.alrinia.data.model.contest;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class Contest implements Parcelable {

    /**
     * With id = true this column is the ORMLite primary key, so two contests with the same
     * concours_id map to one database row.
     */
    @SerializedName("concours_id")
    @JsonRequired
    @DatabaseField(id = true, columnName = "concours_id")
    private String mConcoursId;

    public static final Creator<Contest> CREATOR = new Creator<Contest>() {
        @Override
        public Contest createFromParcel(Parcel in) {
            return new Contest(in);
        }

        @Override
        public Contest[] newArray(int size) {
            return new Contest[size];
        }
    };

    /**
     * ORMLite needs a no-argument constructor to turn database rows into objects before it sets
     * their fields.
     */
    public Contest() {
    }

    public String getConcoursId() {
        return mConcoursId;
    }

    public void setConcoursId(String mConcoursId) {
        this.mConcoursId = mConcoursId;
    }

    public static Creator<Contest> getCREATOR() {
        return CREATOR;
    }

    /**
     * These fields are declared after the methods above but belong to the same record. Declaration
     * order affects neither Gson nor ORMLite, and the parcel order is fixed by writeToParcel.
     */
    @SerializedName("concours_titre")
    @DatabaseField(columnName = "concours_titre")
    private String mConcoursTitre;

    @SerializedName("concours_date_debut")
    @DatabaseField(columnName = "concours_date_debut")
    private String mConcoursDateDebut;

    @SerializedName("concours_date_fin")
    @DatabaseField(columnName = "concours_date_fin")
    private String mConcoursDateFin;

    @SerializedName("concours_description")
    @DatabaseField(columnName = "concours_description")
    private String mConcoursDescription;

    @SerializedName("concours_etat")
    @DatabaseField(columnName = "concours_etat")
    private String mConcoursEtat;

    @SerializedName("concours_photo")
    @DatabaseField(columnName = "concours_photo")
    private String mConcoursPhoto;


    public String getConcoursPhoto() {
        if (TextUtils.isEmpty(mConcoursPhoto))
            return "https://";
        else
            return mConcoursPhoto;
    }

    public void setConcoursPhoto(String concoursPhoto) {
        this.mConcoursPhoto = concoursPhoto;
    }

    public String getConcoursTitre() {
        return mConcoursTitre;
    }

    public void setConcoursTitre(String concoursTitre) {
        this.mConcoursTitre = concoursTitre;
    }

    public String getConcoursDateDebut() {
        return mConcoursDateDebut;
    }

    public void setConcoursDateDebut(String concoursDateDebut) {
        this.mConcoursDateDebut = concoursDateDebut;
    }

    public String getConcoursDateFin() {
        return mConcoursDateFin;
    }

    public void setConcoursDateFin(String concoursDateFin) {
        this.mConcoursDateFin = concoursDateFin;
    }

    public String getConcoursDescription() {
        return mConcoursDescription;
    }

    public void setConcoursDescription(String concoursDescription) {
        this.mConcoursDescription = concoursDescription;
    }

    public String getConcoursEtat() {
        return mConcoursEtat;
    }

    public void setConcoursEtat(String concoursEtat) {
        this.mConcoursEtat = concoursEtat;
    }

    @Override
    public String toString() {
        return "Concours{" +
                ", mConcoursId='" + mConcoursId + '\'' +
                ", mConcoursTitre='" + mConcoursTitre + '\'' +
                ", mConcoursDateDebut=" + mConcoursDateDebut +
                ", mConcoursDateFin='" + mConcoursDateFin + '\'' +
                ", mConcoursDescription='" + mConcoursDescription + '\'' +
                ", mConcoursEtat='" + mConcoursEtat + '\'' +
                ", mConcoursPhoto='" + mConcoursPhoto + '\'' +
                '}';
    }


    /**
     * Reads in the order writeToParcel writes: id, title, start date, end date, description,
     * state, photo. Changing one side without the other shifts every later field.
     */
    protected Contest(Parcel in) {
        mConcoursId = in.readString();
        mConcoursTitre = in.readString();
        mConcoursDateDebut = in.readString();
        mConcoursDateFin = in.readString();
        mConcoursDescription = in.readString();
        mConcoursEtat = in.readString();
        mConcoursPhoto = in.readString();
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mConcoursId);
        dest.writeString(mConcoursTitre);
        dest.writeString(mConcoursDateDebut);
        dest.writeString(mConcoursDateFin);
        dest.writeString(mConcoursDescription);
        dest.writeString(mConcoursEtat);
        dest.writeString(mConcoursPhoto);
    }
}
