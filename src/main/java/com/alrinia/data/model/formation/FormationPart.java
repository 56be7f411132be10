/*
 * Describes one part of a formation, decoded by Gson from snake_case JSON keys, with a lock state
 * and the supports the part contains. The part moves between components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the seven fields in one fixed order, and that
 * order must stay aligned on both sides whenever a field is added.
 */
package com.alrinia.data.model.formation;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FormationPart implements Parcelable
{
    /**
     * These are the values of mFormationPartState. Only PART_STATE_LOCKED is tested, by
     * isAvailable.
     */
    public static final int PART_STATE_LOCKED = 0;
    public static final int PART_STATE_OPEN = 1;

    @SerializedName("formation_part_id")
    @JsonRequired
    private String mFormationPartId;

    @SerializedName("formation_part_name")
    private String mFormationPartName;

    @SerializedName("formation_support_nb")
    private String mFormationSupportNb;

    @SerializedName("formation_id")
    private String mFormationId;

    @SerializedName("formation_part_num")
    private String mFormationPartNum;

    /**
     * Read as an int from the "form_part_etat" key and compared against the PART_STATE constants.
     */
    @SerializedName("form_part_etat")
    private int mFormationPartState;

    private ArrayList<FormationPartSupport> mFormationPartSupports = new ArrayList<>();

    public String getFormationPartId()
    {
        return mFormationPartId;
    }

    public void setFormationPartId(String formationPartId)
    {
        mFormationPartId = formationPartId;
    }

    public String getFormationPartName()
    {
        return mFormationPartName;
    }

    public void setFormationPartName(String formationPartName)
    {
        mFormationPartName = formationPartName;
    }

    public String getFormationSupportNb()
    {
        return mFormationSupportNb;
    }

    public void setFormationSupportNb(String formationSupportNb)
    {
        mFormationSupportNb = formationSupportNb;
    }

    public String getFormationId()
    {
        return mFormationId;
    }

    public void setFormationId(String formationId)
    {
        mFormationId = formationId;
    }

    public String getFormationPartNum()
    {
        return mFormationPartNum;
    }

    public void setFormationPartNum(String formationPartNum)
    {
        mFormationPartNum = formationPartNum;
    }
    public void setFormationPartSupports(ArrayList<FormationPartSupport> supports)
    {
        mFormationPartSupports = supports;
    }
    /**
     * Returns the stored list itself, so changes a caller makes to it are visible in this part and
     * are written by writeToParcel.
     */
    public List<FormationPartSupport> getFormationPartSupports()
    {
        return mFormationPartSupports;
    }

    public int getFormationPartState()
    {
        return mFormationPartState;
    }

    public void setFormationPartState(int formationPartState)
    {
        mFormationPartState = formationPartState;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.mFormationPartId);
        dest.writeString(this.mFormationPartName);
        dest.writeString(this.mFormationSupportNb);
        dest.writeString(this.mFormationId);
        dest.writeString(this.mFormationPartNum);
        // The state is written as an int before the supports, which go last. The constructor reads
        // them in exactly this order.
        dest.writeInt(mFormationPartState);
        dest.writeTypedList(mFormationPartSupports);
    }

    public FormationPart()
    {
    }

    /**
     * Any state other than PART_STATE_LOCKED counts as available, including values other than 0
     * and 1, such as 2.
     */
    public boolean isAvailable(){
        return mFormationPartState != PART_STATE_LOCKED;
    }

    protected FormationPart(Parcel in)
    {
        this.mFormationPartId = in.readString();
        this.mFormationPartName = in.readString();
        this.mFormationSupportNb = in.readString();
        this.mFormationId = in.readString();
        this.mFormationPartNum = in.readString();
        this.mFormationPartState = in.readInt();
        // Rebuilds each support with FormationPartSupport.CREATOR, mirroring the writeTypedList
        // call in writeToParcel.
        this.mFormationPartSupports = in.createTypedArrayList(FormationPartSupport.CREATOR);
    }

    public static final Creator<FormationPart> CREATOR = new Creator<FormationPart>()
    {
        @Override
        public FormationPart createFromParcel(Parcel source)
        {
            return new FormationPart(source);
        }

        @Override
        public FormationPart[] newArray(int size)
        {
            return new FormationPart[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }
}
