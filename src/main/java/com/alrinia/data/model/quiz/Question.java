/*
 * Models one quiz question and its answer options, parsed by Gson and moved between screens as a
 * Parcelable. Beyond plain accessors, it keeps the options' selection state: responseSelected
 * toggles one option, clearing the others first when the question type is "2", and hasResponse
 * reports whether any option is chosen. sort orders the options by their numeric order strings,
 * and QuizResponse.sort calls it after ordering the questions. Two getters reshape data on the way
 * out: the label gains an upper-case first letter, and a blank order reads as "1".
 */
package com.alrinia.data.model.quiz;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Question implements Parcelable {

    @JsonRequired
    @SerializedName("formation_quiz_quest_id")
    private String mFormationQuizQuestId;
    @SerializedName("formation_quiz_quest_label")
    private String mFormationQuizQuestLabel;
    @SerializedName("formation_quiz_quest_order")
    private String mFormationQuizQuestOrder;
    @JsonRequired
    @SerializedName("formation_quiz_quest_type")
    private String mFormationQuizQuestType;
    @SerializedName("formation_quiz_id")
    private String mFormationQuizId;
    @SerializedName("formation_quiz_quest_photo")
    private String mFormationQuizQuestPhoto;
    @SerializedName("formation_quiz_questions_nb")
    private String mFormationQuizQuestionsNb;
    @SerializedName("responses")
    private List<Response> mResponses = new ArrayList<>();

    public Question() {
    }

    protected Question(Parcel in) {
        mFormationQuizQuestId = in.readString();
        mFormationQuizQuestLabel = in.readString();
        mFormationQuizQuestOrder = in.readString();
        mFormationQuizQuestType = in.readString();
        mFormationQuizId = in.readString();
        mFormationQuizQuestPhoto = in.readString();
        mFormationQuizQuestionsNb = in.readString();
        // readList adds to an existing list, so a fresh one is created first. writeList stores
        // each element with its class, so the Response loader is passed in; a list written as null
        // reads back here as an empty list.
        mResponses = new ArrayList<>();
        in.readList(mResponses, Response.class.getClassLoader());
    }

    public String getFormationQuizQuestId() {
        return mFormationQuizQuestId;
    }

    public void setFormationQuizQuestId(String mFormationQuizQuestId) {
        this.mFormationQuizQuestId = mFormationQuizQuestId;
    }

    public String getFormationQuizQuestLabel() {
        // Capitalises only the first character and keeps the rest as it is, e.g. "what is it?"
        // becomes "What is it?"; null and "" are returned unchanged.
        if (!TextUtils.isEmpty(mFormationQuizQuestLabel)) {
            String label = String.valueOf(mFormationQuizQuestLabel.charAt(0)).toUpperCase();
            return label + mFormationQuizQuestLabel.subSequence(1, mFormationQuizQuestLabel.length());
        } else {
            return mFormationQuizQuestLabel;
        }
    }

    public void setFormationQuizQuestLabel(String mFormationQuizQuestLabel) {
        this.mFormationQuizQuestLabel = mFormationQuizQuestLabel;
    }

    public String getFormationQuizQuestOrder() {
        // A null or empty order reads as "1", so Integer.parseInt in QuizResponse.sort still gets
        // a number. The stored field is left as it is, so writeToParcel still writes the original
        // value.
        return TextUtils.isEmpty(mFormationQuizQuestOrder) ? "1" : mFormationQuizQuestOrder;
    }

    public void setFormationQuizQuestOrder(String mFormationQuizQuestOrder) {
        this.mFormationQuizQuestOrder = mFormationQuizQuestOrder;
    }

    public String getFormationQuizQuestType() {
        return mFormationQuizQuestType;
    }

    public void setFormationQuizQuestType(String mFormationQuizQuestType) {
        this.mFormationQuizQuestType = mFormationQuizQuestType;
    }

    public String getFormationQuizId() {
        return mFormationQuizId;
    }

    public void setFormationQuizId(String mFormationQuizId) {
        this.mFormationQuizId = mFormationQuizId;
    }

    public String getFormationQuizQuestPhoto() {
        return mFormationQuizQuestPhoto;
    }

    public void setFormationQuizQuestPhoto(String mFormationQuizQuestPhoto) {
        this.mFormationQuizQuestPhoto = mFormationQuizQuestPhoto;
    }

    public String getFormationQuizQuestionsNb() {
        return mFormationQuizQuestionsNb;
    }

    public void setFormationQuizQuestionsNb(String mFormationQuizQuestionsNb) {
        this.mFormationQuizQuestionsNb = mFormationQuizQuestionsNb;
    }

    public List<Response> getResponses() {
        return mResponses;
    }

    public void setResponses(List<Response> mResponses) {
        this.mResponses = mResponses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mFormationQuizQuestId);
        dest.writeString(this.mFormationQuizQuestLabel);
        dest.writeString(this.mFormationQuizQuestOrder);
        dest.writeString(this.mFormationQuizQuestType);
        dest.writeString(this.mFormationQuizId);
        dest.writeString(this.mFormationQuizQuestPhoto);
        dest.writeString(this.mFormationQuizQuestionsNb);
        dest.writeList(this.mResponses);
    }

    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    public void sort() {
        Collections.sort(mResponses, new Comparator<Response>() {
            @Override
            public int compare(Response source, Response target) {
                // Orders by subtracting the parsed order strings: with orders "3" and "1" the
                // result is 2, so "1" comes first. Each order string must parse as an int, or
                // parseInt throws NumberFormatException.
                return Integer.parseInt(source.getFormationQuizRespOrder()) - Integer.parseInt(target.getFormationQuizRespOrder());
            }
        });
    }

    public boolean isSingleChose() {
        // Only type "2" counts as single choice; any other value, null included, allows several
        // options to be selected together.
        return "2".equals(mFormationQuizQuestType);
    }

    public boolean hasResponse() {
        // Stops at the first selected option; an empty option list gives false.
        boolean hasResponse = false;
        for (Response quest : mResponses) {
            if (quest.isSelected()) {
                hasResponse = true;
                break;
            }
        }
        return hasResponse;
    }

    public void responseSelected(int position) {
        // A position outside the list throws IndexOutOfBoundsException before any selection
        // changes.
        Response quest = mResponses.get(position);
        // The state is read before the loop because the single-choice branch clears it. Tapping an
        // already selected option in single-choice mode therefore leaves nothing selected, while
        // in other modes it only flips that one option.
        boolean show = quest.isSelected();
        if (isSingleChose()) {
            for (Response response : mResponses) {
                response.setSelected(false);
            }
        }
        quest.setSelected(!show);
    }
}
