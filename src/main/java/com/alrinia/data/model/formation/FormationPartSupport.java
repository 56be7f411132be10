/*
 * Holds one support item of a formation part: its ids, number, name, photo, video and two int
 * flags, mapped from JSON through Gson @SerializedName keys. Some getters translate the server's
 * encodings. A photo of "0" is returned as null, and the youtube and interactive flags become
 * booleans that are true only for 1. The object is Parcelable, and writeToParcel writes the nine
 * fields in the order the Parcel constructor reads them.
 */
package com.alrinia.data.model.formation;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

public class FormationPartSupport implements Parcelable
{
    @SerializedName("formation_support_id")
    @JsonRequired
    private String mFormationSupportId;

    @SerializedName("formation_support_num")
    private String mFormationSupportNumber;

    @SerializedName("formation_support_name")
    private String mFormationSupportName;

    @SerializedName("formation_support_photo")
    private String mFormationSupportPhoto;

    @SerializedName("formation_id")
    private String mFormationId;

    @SerializedName("formation_part_id")
    private String mFormationPartId;

    @SerializedName("formation_support_video")
    private String mFormationSupportVideo;

    /**
     * Kept as the raw int from JSON. isFormationSupportYoutube turns it into a boolean.
     */
    @SerializedName("formation_support_youtube")
    private int mFormationSupportYoutube;

    /**
     * Uses the same 1-means-true encoding as mFormationSupportYoutube. It is read only through
     * isInteractiveVideo and the parcel.
     */
    @SerializedName("formation_support_video_interactive")
    private int mInteractiveVideo;

    public String getFormationSupportId()
    {
        return mFormationSupportId;
    }

    public void setFormationSupportId(String formationSupportId)
    {
        mFormationSupportId = formationSupportId;
    }

    public String getFormationSupportNumber()
    {
        return mFormationSupportNumber;
    }

    public void setFormationSupportNumber(String formationSupportNumber)
    {
        mFormationSupportNumber = formationSupportNumber;
    }

    public String getFormationSupportName()
    {
        return mFormationSupportName;
    }

    public void setFormationSupportName(String formationSupportName)
    {
        mFormationSupportName = formationSupportName;
    }

    /**
     * A stored "0" is reported as null, so callers only need a null check. Any other string,
     * including an empty one, is returned unchanged.
     */
    public String getFormationSupportPhoto()
    {
        if("0".equals(mFormationSupportPhoto)){
            return null;
        }
        return mFormationSupportPhoto;
    }

    public void setFormationSupportPhoto(String formationSupportPhoto)
    {
        mFormationSupportPhoto = formationSupportPhoto;
    }

    public String getFormationId()
    {
        return mFormationId;
    }

    public void setFormationId(String formationId)
    {
        mFormationId = formationId;
    }

    public String getFormationPartId()
    {
        return mFormationPartId;
    }

    public void setFormationPartId(String formationPartId)
    {
        mFormationPartId = formationPartId;
    }

    public String getFormationSupportVideo()
    {
        return mFormationSupportVideo;
    }

    public void setFormationSupportVideo(String formationSupportVideo)
    {
        mFormationSupportVideo = formationSupportVideo;
    }

    /**
     * True only when the stored int is exactly 1. Values such as 0, 2 or -1 all give false.
     */
    public boolean isFormationSupportYoutube(){
        return 1 == mFormationSupportYoutube;
    }
    public boolean isInteractiveVideo() {
        return 1 == mInteractiveVideo;
    }

    public void setFormationSupportYoutube(int formationSupportYoutube){
        mFormationSupportYoutube = formationSupportYoutube;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.mFormationSupportId);
        dest.writeString(this.mFormationSupportNumber);
        dest.writeString(this.mFormationSupportName);
        // Writes the raw field rather than the getter's result. A "0" photo therefore survives the
        // round trip and is still reported as null after reading.
        dest.writeString(this.mFormationSupportPhoto);
        dest.writeString(this.mFormationId);
        dest.writeString(this.mFormationPartId);
        dest.writeString(this.mFormationSupportVideo);
        // The two flags go last as ints, in the same order the constructor reads them back.
        dest.writeInt(this.mFormationSupportYoutube);
        dest.writeInt(this.mInteractiveVideo);
    }

    public FormationPartSupport()
    {
    }

    protected FormationPartSupport(Parcel in)
    {
        this.mFormationSupportId = in.readString();
        this.mFormationSupportNumber = in.readString();
        this.mFormationSupportName = in.readString();
        this.mFormationSupportPhoto = in.readString();
        this.mFormationId = in.readString();
        this.mFormationPartId = in.readString();
        this.mFormationSupportVideo = in.readString();
        this.mFormationSupportYoutube = in.readInt();
        this.mInteractiveVideo = in.readInt();
    }

    public static final Creator<FormationPartSupport> CREATOR = new Creator<FormationPartSupport>()
    {
        @Override
        public FormationPartSupport createFromParcel(Parcel source)
        {
            return new FormationPartSupport(source);
        }

        @Override
        public FormationPartSupport[] newArray(int size)
        {
            return new FormationPartSupport[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }
}
