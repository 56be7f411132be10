/*
 * Holds the list of MessageInfo entries that Gson reads from the "getContactInfo" key, and lets it
 * travel between Android components as a Parcelable. The list is written with writeTypedList and
 * read back with createTypedArrayList and MessageInfo.CREATOR, so both sides depend on
 * MessageInfo's own parcel layout, and a null list is written as a null marker and read back as
 * null.
 */
package com.alrinia.data.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MessageInfoResponse implements Parcelable {

    @JsonRequired
    @SerializedName("getContactInfo")
    private ArrayList<MessageInfo> mMessageInfos;

    public ArrayList<MessageInfo> getContactInfo() {
        return mMessageInfos;
    }

    public void setContactInfo(ArrayList<MessageInfo> messageInfos) {
        this.mMessageInfos = messageInfos;
    }

    /**
     * Builds a new list holding the getNom value of each entry, in the same order as the stored
     * list; an empty stored list gives an empty result.
     */
    public ArrayList<String> getInfoNames(){
        ArrayList<String> strings = new ArrayList<>();
        for(MessageInfo messageInfo : mMessageInfos){
            strings.add(messageInfo.getNom());
        }
        return strings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mMessageInfos);
    }

    public MessageInfoResponse() {
    }

    protected MessageInfoResponse(Parcel in) {
        this.mMessageInfos = in.createTypedArrayList(MessageInfo.CREATOR);
    }

    public static final Parcelable.Creator<MessageInfoResponse> CREATOR = new Parcelable.Creator<MessageInfoResponse>() {
        @Override
        public MessageInfoResponse createFromParcel(Parcel source) {
            return new MessageInfoResponse(source);
        }

        @Override
        public MessageInfoResponse[] newArray(int size) {
            return new MessageInfoResponse[size];
        }
    };
}
