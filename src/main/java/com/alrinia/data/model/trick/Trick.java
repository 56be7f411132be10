/*
 * Holds one trick entry whose four string fields Gson fills from the keys named in SerializedName,
 * and moves it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the four strings in the same order, and CREATOR is what the platform calls to
 * rebuild an instance or an array of them.
 */
package com.alrinia.data.model.trick;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

public class Trick implements Parcelable {

    @JsonRequired
    @SerializedName("astuce_id")
    private String mTrickId;

    @SerializedName("astuce_titre")
    private String mTrickTitre;

    @SerializedName("astuce_video_youtube")
    private String mTrickVideoYoutube;

    @SerializedName("astuce_thumbnails_im_id")
    private String mTrickThumbnails;

    public String getTrickId() {
        return mTrickId;
    }

    public void setTrickId(String trickId) {
        mTrickId = trickId;
    }

    public String getTrickTitre() {
        return mTrickTitre;
    }

    public void setTrickTitre(String trickTitre) {
        mTrickTitre = trickTitre;
    }

    public String getTrickVideoYoutube() {
        return mTrickVideoYoutube;
    }

    public void setTrickVideoYoutube(String trickVideoYoutube) {
        mTrickVideoYoutube = trickVideoYoutube;
    }

    public String getTrickThumbnails() {
        return mTrickThumbnails;
    }

    public void setTrickThumbnails(String trickThumbnails) {
        mTrickThumbnails = trickThumbnails;
    }

    public Trick() {}

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in Trick(Parcel), because a Parcel stores
        // values by position; swapping two lines would silently put, for example, the title into
        // the id field.
        dest.writeString(this.mTrickId);
        dest.writeString(this.mTrickTitre);
        dest.writeString(this.mTrickVideoYoutube);
        dest.writeString(this.mTrickThumbnails);
    }

    protected Trick(Parcel in) {
        this.mTrickId = in.readString();
        this.mTrickTitre = in.readString();
        this.mTrickVideoYoutube = in.readString();
        this.mTrickThumbnails = in.readString();
    }

    public static final Creator<Trick> CREATOR = new Creator<Trick>() {
        @Override
        public Trick createFromParcel(Parcel source) {return new Trick(source);}

        @Override
        public Trick[] newArray(int size) {return new Trick[size];}
    };
}
