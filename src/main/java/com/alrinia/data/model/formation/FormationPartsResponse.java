/*
 * Holds the parts decoded from "getUserFormationParts", a quiz id set by callers, and a cursor
 * made of a part index and a support index within that part. increaseSupportPart and
 * decreaseSupportPart move the cursor within a part. increasePart and decreasePart move it between
 * parts and reset the support index. None of these methods check bounds, so callers must keep the
 * cursor in range. The cursor and quiz id are written to the parcel along with the list.
 */
package com.alrinia.data.model.formation;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FormationPartsResponse implements Parcelable
{
    @SerializedName("getUserFormationParts")
    @JsonRequired
    private ArrayList<FormationPart> mUserFormationParts;
    private int mCurrentPartPosition;
    private int mCurrentPartSupportPosition;
    private String mFormationQuizId;

    public ArrayList<FormationPart> getUserFormationParts()
    {
        return mUserFormationParts;
    }
    public void setUserFormationParts(ArrayList<FormationPart> parts){
        this.mUserFormationParts = parts;
    }

    public int getAvailablePartPosition()
    {
        // Starts at size-2, so the last part's state is never read and the result is at most
        // size-1. Example: states [open, open, locked, locked] give i=2 locked, then i=1 open, so
        // the result is 2. With fewer than two parts, or no open part before the last one, the
        // result is 0.
        for (int i = mUserFormationParts.size()-2; i >= 0; i--)
        {
            if (mUserFormationParts.get(i).isAvailable())
            {
                return i + 1; // the part after the last available one
            }
        }
        return 0;
    }
    public int getCurrentPartPosition()
    {
        return mCurrentPartPosition;
    }

    public void setCurrentPartPosition(int position)
    {
        mCurrentPartPosition = position;
    }

    public int getCurrentPartSupportPosition()
    {
        return mCurrentPartSupportPosition;
    }

    public void setCurrentPartSupportPosition(int position)
    {
        mCurrentPartSupportPosition = position;
    }

    /**
     * Changes only the support index and never compares it with the current part's support count.
     */
    public void increaseSupportPart()
    {
        mCurrentPartSupportPosition++;
    }

    public void decreaseSupportPart()
    {
        mCurrentPartSupportPosition--;
    }

    public void increasePart()
    {
        // Marks the part being left as open before the index moves on. The support index then
        // restarts at 0 in the next part.
        mUserFormationParts.get(mCurrentPartPosition).setFormationPartState(FormationPart.PART_STATE_OPEN);
        mCurrentPartPosition++;
        mCurrentPartSupportPosition = 0;
    }

    public void decreasePart()
    {
        // Expects a current position of at least 1. The support index becomes the last support of
        // the previous part, or -1 if that part has no supports.
        mCurrentPartPosition--;
        mCurrentPartSupportPosition = mUserFormationParts.get(mCurrentPartPosition).getFormationPartSupports().size() - 1;
    }

    public String getFormationQuizId()
    {
        return mFormationQuizId;
    }

    public void setFormationQuizId(String mFormationQuizId)
    {
        this.mFormationQuizId = mFormationQuizId;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedList(mUserFormationParts);
        // The cursor and quiz id follow the list, in the order the constructor reads them.
        dest.writeInt(this.mCurrentPartPosition);
        dest.writeInt(this.mCurrentPartSupportPosition);
        dest.writeString(this.mFormationQuizId);
    }

    public FormationPartsResponse()
    {
    }

    protected FormationPartsResponse(Parcel in)
    {
        this.mUserFormationParts = in.createTypedArrayList(FormationPart.CREATOR);
        this.mCurrentPartPosition = in.readInt();
        this.mCurrentPartSupportPosition = in.readInt();
        this.mFormationQuizId = in.readString();
    }

    public static final Creator<FormationPartsResponse> CREATOR = new Creator<FormationPartsResponse>()
    {
        @Override
        public FormationPartsResponse createFromParcel(Parcel source)
        {
            return new FormationPartsResponse(source);
        }

        @Override
        public FormationPartsResponse[] newArray(int size)
        {
            return new FormationPartsResponse[size];
        }
    };
}
