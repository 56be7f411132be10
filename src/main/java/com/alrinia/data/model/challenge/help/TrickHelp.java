/*
 * Wraps the single Trick that Gson reads from the "getUserAstuce" key and passes it between
 * Android components as a Parcelable. The parcel carries just that nested Trick: writeToParcel
 * writes it, and the protected constructor that CREATOR calls restores it.
 */
package com.alrinia.data.model.challenge.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.model.trick.Trick;
import com.google.gson.annotations.SerializedName;

public class TrickHelp implements Parcelable {

    @SerializedName("getUserAstuce")
    private Trick mTrick;

    public Trick getTrick() {
        return mTrick;
    }

    public void setTrick(Trick trick) {
        this.mTrick = trick;
    }

    public TrickHelp() {
    }

    @Override
    public String toString() {
        return "TrickHelp{" +
                "mTrick=" + mTrick +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mTrick, flags);
    }

    protected TrickHelp(Parcel in) {
        // Trick's class loader lets the parcel find the nested object's creator. This read must
        // stay paired with the single writeParcelable call.
        this.mTrick = in.readParcelable(Trick.class.getClassLoader());
    }

    public static final Creator<TrickHelp> CREATOR = new Creator<TrickHelp>() {
        public TrickHelp createFromParcel(Parcel source) {
            return new TrickHelp(source);
        }

        public TrickHelp[] newArray(int size) {
            return new TrickHelp[size];
        }
    };
}
