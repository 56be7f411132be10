/*
 * Holds one quiz answer read from JSON through the Gson field names, plus a selection flag that is
 * set only through setSelected. Some getters reshape the stored text: the label gets its first
 * character upper-cased, an empty order becomes "1", and correctness is an exact match on "1". The
 * object can travel between Android components as a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order for the round trip to work.
 */
package com.alrinia.data.model.quiz;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

public class Response implements Parcelable {
    /**
     * Has no SerializedName, unlike the other fields; it is changed by setSelected and still
     * written to and read from the Parcel.
     */
    private boolean mIsSelected;

    @SerializedName("formation_quiz_resp_id")
    @JsonRequired
    private String mFormationQuizRespId;

    @SerializedName("formation_quiz_quest_id")
    private String mFormationQuizQuestId;

    @SerializedName("formation_quiz_resp_label")
    private String mFormationQuizRespLabel;

    @SerializedName("formation_quiz_resp_order")
    private String mFormationQuizRespOrder;

    @SerializedName("formation_quiz_resp_true")
    private String mFormationQuizRespTrue;

    @SerializedName("formation_quiz_resp_im_id")
    private String mFormationQuizRespImId;

    public Response() {
    }

    public String getFormationQuizRespId() {
        return mFormationQuizRespId;
    }

    public void setFormationQuizRespId(String formationQuizRespId) {
        mFormationQuizRespId = formationQuizRespId;
    }

    public String getFormationQuizQuestId() {
        return mFormationQuizQuestId;
    }

    public void setFormationQuizQuestId(String formationQuizQuestId) {
        mFormationQuizQuestId = formationQuizQuestId;
    }

    public String getFormationQuizRespLabel() {
        // Only a non-empty label is rewritten, so "oui" comes back as "Oui"; null or "" is
        // returned unchanged and charAt(0) is never reached on them.
        if (!TextUtils.isEmpty(mFormationQuizRespLabel)) {
            String label = String.valueOf(mFormationQuizRespLabel.charAt(0)).toUpperCase();
            // String.subSequence returns a String, so the cast succeeds; for a one-character label
            // the range is (1, 1) and gives "".
            String subLabel = (String) mFormationQuizRespLabel.subSequence(1, mFormationQuizRespLabel.length());
            return label + subLabel;
        }
        return mFormationQuizRespLabel;
    }

    public void setFormationQuizRespLabel(String formationQuizRespLabel) {
        mFormationQuizRespLabel = formationQuizRespLabel;
    }

    public String getFormationQuizRespOrder() {
        // A null or empty order reads as "1", so callers sorting by order always get a value, and
        // an entry with no order shares position 1.
        if (TextUtils.isEmpty(mFormationQuizRespOrder)) {
            return "1";
        }
        return mFormationQuizRespOrder;
    }

    public void setFormationQuizRespOrder(String formationQuizRespOrder) {
        mFormationQuizRespOrder = formationQuizRespOrder;
    }

    public String getFormationQuizRespTrue() {
        return mFormationQuizRespTrue;
    }

    public void setFormationQuizRespTrue(String formationQuizRespTrue) {
        mFormationQuizRespTrue = formationQuizRespTrue;
    }


    public String getFormationQuizRespImId() {
        return mFormationQuizRespImId;
    }

    public void setFormationQuizRespImId(String formationQuizRespImId) {
        mFormationQuizRespImId = formationQuizRespImId;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the reads in the Parcel constructor exactly, because
        // Parcel stores values by position and not by name.
        dest.writeString(this.mFormationQuizRespId);
        dest.writeString(this.mFormationQuizQuestId);
        dest.writeString(this.mFormationQuizRespLabel);
        dest.writeString(this.mFormationQuizRespOrder);
        dest.writeString(this.mFormationQuizRespTrue);
        dest.writeString(this.mFormationQuizRespImId);
        // The boolean is stored as a byte, 1 for selected and 0 for not.
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    protected Response(Parcel in) {
        this.mFormationQuizRespId = in.readString();
        this.mFormationQuizQuestId = in.readString();
        this.mFormationQuizRespLabel = in.readString();
        this.mFormationQuizRespOrder = in.readString();
        this.mFormationQuizRespTrue = in.readString();
        this.mFormationQuizRespImId = in.readString();
        // Any non-zero byte reads back as selected.
        this.mIsSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel source) {
            return new Response(source);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };

    /**
     * Only the exact string "1" counts as correct; null, "true", "01" or " 1" all give false.
     */
    public boolean isFormationQuizRespTrue() {
        return "1".equals(mFormationQuizRespTrue);
    }
}
