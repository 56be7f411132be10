/*
 * Gathers one contest's details together with two photo lists that Gson reads: the user's own
 * submissions under "mes_photos" and the validated photos under "photos_validees". The fields have
 * getters but no setters, so their values come from JSON, from a parcel, or from the id-only
 * constructor. writeToParcel and the protected constructor share one field order: the seven
 * strings first, then the two typed lists.
 */
package com.alrinia.data.model.contest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContestPhoto implements Parcelable {

    @SerializedName("concours_id")
    private String mConcoursId;

    @SerializedName("concours_titre")
    private String mConcoursTitre;

    @SerializedName("concours_date_debut")
    private String mConcoursDateDebut;

    @SerializedName("concours_date_fin")
    private String mConcoursDateFin;

    @SerializedName("concours_description")
    private String mConcoursDescription;

    @SerializedName("concours_photo")
    private String mConcoursPhoto;

    @SerializedName("concours_etat")
    private String mConcoursEtat;

    @SerializedName("mes_photos")
    private ArrayList<ContestPhotoImageMy> mConcoursPhotos;

    @SerializedName("photos_validees")
    private ArrayList<ContestPhotoImageValid> mConcoursPhotosValid;


    /**
     * Builds an instance that carries only the contest id, leaving every other field null, both
     * photo lists included.
     */
    public ContestPhoto(String id) {
        mConcoursId = id;
    }

    /**
     * The order must match writeToParcel exactly; photo comes before state here, unlike in
     * Contest's parcel. Each list is rebuilt through its element type's CREATOR, and a null list
     * comes back as null.
     */
    protected ContestPhoto(Parcel in) {
        mConcoursId = in.readString();
        mConcoursTitre = in.readString();
        mConcoursDateDebut = in.readString();
        mConcoursDateFin = in.readString();
        mConcoursDescription = in.readString();
        mConcoursPhoto = in.readString();
        mConcoursEtat = in.readString();
        mConcoursPhotos = in.createTypedArrayList(ContestPhotoImageMy.CREATOR);
        mConcoursPhotosValid = in.createTypedArrayList(ContestPhotoImageValid.CREATOR);
    }

    public static final Creator<ContestPhoto> CREATOR = new Creator<ContestPhoto>() {
        @Override
        public ContestPhoto createFromParcel(Parcel in) {
            return new ContestPhoto(in);
        }

        @Override
        public ContestPhoto[] newArray(int size) {
            return new ContestPhoto[size];
        }
    };

    public String getConcoursId() {
        return mConcoursId;
    }

    public String getConcoursTitre() {
        return mConcoursTitre;
    }

    public String getConcoursDateDebut() {
        return mConcoursDateDebut;
    }

    public String getConcoursDateFin() {
        return mConcoursDateFin;
    }

    public String getConcoursDescription() {
        return mConcoursDescription;
    }

    public String getConcoursPhoto() {
        return mConcoursPhoto;
    }

    public String getConcoursEtat() {
        return mConcoursEtat;
    }

    /**
     * Returns the stored list, which is null when the JSON had no "mes_photos" key or when the
     * object came from the id-only constructor.
     */
    public ArrayList<ContestPhotoImageMy> getConcoursPhotos()
    {
        return mConcoursPhotos;
    }

    public ArrayList<ContestPhotoImageValid> getConcoursPhotosValid() {
        return mConcoursPhotosValid;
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
        dest.writeString(mConcoursPhoto);
        dest.writeString(mConcoursEtat);
        dest.writeTypedList(mConcoursPhotos);
        dest.writeTypedList(mConcoursPhotosValid);

    }
}
