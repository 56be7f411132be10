/*
 * Holds one contact-form subject that Gson reads from the "id" and "nom" keys, and lets it pass
 * between components in a Parcel. writeToParcel and the Parcel constructor must keep the same
 * order, id then nom, because a Parcel is read back by position.
 */
package com.alrinia.data.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One subject of the contact form: its name fills the spinner and its id is sent as
 * form_objet_id.
 */
public class MessageInfo implements Parcelable {

    @SerializedName("id")
    private String mId;

    @SerializedName("nom")
    private String mNom;

    public String getId() {
        return mId;
    }

    public String getNom() {
        return mNom;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mNom);
    }

    /**
     * Leaves both fields null until Gson or a Parcel fills them.
     */
    public MessageInfo() {
    }

    protected MessageInfo(Parcel in) {
        this.mId = in.readString();
        this.mNom = in.readString();
    }

    public static final Parcelable.Creator<MessageInfo> CREATOR = new Parcelable.Creator<MessageInfo>() {
        @Override
        public MessageInfo createFromParcel(Parcel source) {
            return new MessageInfo(source);
        }

        @Override
        public MessageInfo[] newArray(int size) {
            // Only allocates the array; entries come from createFromParcel.
            return new MessageInfo[size];
        }
    };
}
