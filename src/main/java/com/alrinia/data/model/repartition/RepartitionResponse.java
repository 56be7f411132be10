/*
 * Holds the server's list of users for a points split, the point balance and a local checked flag.
 * Every helper walks the full list and looks only at entries whose current value is set. getMeta
 * turns those entries into indexed form parameters. getPoints and getMetaCount add up their
 * values. getRepartitions and setRepartition() keep only the filled entries. The object travels
 * through a Parcel, with the list rebuilt through Repartition.CREATOR.
 */
package com.alrinia.data.model.repartition;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RepartitionResponse implements Parcelable {

    @SerializedName("getUserRepartition")
    private boolean mIsSuccessful;
    @SerializedName("usersRepartition")
    private List<Repartition> mRepartitionList = new ArrayList<>();
    @SerializedName("solde_points_pdv")
    private int mBalancePoints;

    /**
     * Has no SerializedName; it is set only through setChecked and is carried through the Parcel.
     */
    private boolean mChecked;

    public RepartitionResponse() {
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        this.mChecked = checked;
    }

    public boolean isSuccessful() {
        return mIsSuccessful;
    }

    public void setSuccessful(boolean successful) {
        mIsSuccessful = successful;
    }

    public List<Repartition> getRepartition() {
        return mRepartitionList;
    }

    public void setRepartition(List<Repartition> repartitionList) {
        mRepartitionList = repartitionList;
    }

    /**
     * Replaces the list with its filtered form. Entries whose value is null or empty are dropped
     * for good, and later getMeta indexes are counted from the shorter list.
     */
    public void setRepartition() {
        mRepartitionList = getRepartitions();
    }

    public int getBalancePoints() {
        return mBalancePoints;
    }

    /**
     * The Integer is unboxed, so passing null throws NullPointerException.
     */
    public void setBalancePoints(Integer balancePoints) {
        mBalancePoints = balancePoints;
    }

    public HashMap<String, String> getMeta() {
        // Keys use the entry's position in the full list. For example, index 2 with id "7" and
        // value "15" adds "list_repartition[2][id]"="7" and "list_repartition[2][points]"="15".
        // Skipped entries leave gaps in the numbering. An empty value is still included, because
        // only null is excluded here.
        HashMap<String, String> metas = new HashMap<>();
        for (int i = 0; i < mRepartitionList.size(); i++) {
            Repartition repartition = mRepartitionList.get(i);
            if (mRepartitionList.get(i).getCurrentValue() != null)
            {
                String prefix = String.format("list_repartition[%1$s]", String.valueOf(i));
                metas.put(prefix+"[id]", repartition.getId());
                metas.put(prefix+"[points]", String.valueOf(mRepartitionList.get(i).getCurrentValue()));
            }
        }
        return metas;
    }

    public int getPoints() {
        int points = 0;
        // Values that are null, empty or not numeric add nothing, so the values "10", "abc", ""
        // and "5" total 15.
        for (int i = 0; i < mRepartitionList.size(); i++) {
            if (!TextUtils.isEmpty(mRepartitionList.get(i).getCurrentValue())) {
                try {
                    points += Integer.parseInt(mRepartitionList.get(i).getCurrentValue());
                } catch (Exception e) {
                    // non-numeric values are skipped
                }
            }
        }
        return points;
    }

    /**
     * Adds the same values as getPoints, but without a catch: a value such as "abc" throws
     * NumberFormatException to the caller.
     */
    public int getMetaCount() {
        int metas = 0;
        for (int i = 0; i < mRepartitionList.size(); i++) {
            if (mRepartitionList.get(i).getCurrentValue() != null && !mRepartitionList.get(i).getCurrentValue().isEmpty()) {
                metas += Integer.parseInt(mRepartitionList.get(i).getCurrentValue());
            }
        }
        return metas;
    }

    public List<Repartition> getRepartitions() {
        // Returns a new list holding the same Repartition objects, so the current list is left
        // untouched.
        List<Repartition> repartitions = new ArrayList<>();
        for (int i = 0; i < mRepartitionList.size(); i++) {
            if (!TextUtils.isEmpty(mRepartitionList.get(i).getCurrentValue())) {
                repartitions.add(mRepartitionList.get(i));
            }
        }
        return repartitions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order is success flag, list, balance, then checked; the Parcel constructor
        // must read in the same order.
        dest.writeByte(this.mIsSuccessful ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mRepartitionList);
        dest.writeInt(this.mBalancePoints);
        dest.writeByte(this.mChecked ? (byte) 1 : (byte) 0);
    }

    protected RepartitionResponse(Parcel in) {
        this.mIsSuccessful = in.readByte() != 0;
        // Rebuilds each element through Repartition.CREATOR, so the list written by writeTypedList
        // must hold Repartition items.
        this.mRepartitionList = in.createTypedArrayList(Repartition.CREATOR);
        this.mBalancePoints = in.readInt();
        this.mChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RepartitionResponse> CREATOR = new Parcelable.Creator<RepartitionResponse>() {
        @Override
        public RepartitionResponse createFromParcel(Parcel source) {
            return new RepartitionResponse(source);
        }

        @Override
        public RepartitionResponse[] newArray(int size) {
            return new RepartitionResponse[size];
        }
    };
}
