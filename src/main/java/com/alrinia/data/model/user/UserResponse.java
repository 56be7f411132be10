/*
 * Holds a quiz-related response parsed from JSON: the editUserFormationQuizResponse boolean, the
 * end_quiz marker, the state, points, mistakes, badge number and badge URL, plus a
 * pharmacy-faithful flag. isSuccess and isQuizEnded turn the integer codes into booleans. The
 * Parcel methods write and read all eight fields in the same order.
 */
package com.alrinia.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserResponse implements Parcelable {

    @SerializedName("editUserFormationQuizResponse")
    private boolean mUserQuizResponse;

    @SerializedName("end_quiz")
    private int mEndQuiz;

    @SerializedName("etat")
    private int mState;

    @SerializedName("points")
    private int mPoints;

    @SerializedName("mistakes")
    private int mMistakes;

    @SerializedName("badge")
    private int mBadge;

    @SerializedName("badge_visuel")
    private String mBadgeUrl;

    /**
     * Unlike the other fields, this one has no SerializedName; it is set through
     * setPharmacyFaithful.
     */
    private boolean mPharmacyFaithful;

    public void setPharmacyFaithful(boolean pharmacyFaithful) {
        mPharmacyFaithful = pharmacyFaithful;
    }

    public boolean isPharmacyFaithful() {
        return mPharmacyFaithful;
    }

    public boolean isUserQuizResponse() {
        return mUserQuizResponse;
    }

    public void setUserQuizResponse(boolean userQuizResponse) {
        mUserQuizResponse = userQuizResponse;
    }

    /**
     * Returns the end_quiz field, the same value that isQuizEnded tests.
     */
    public int getEndQuestion() {
        return mEndQuiz;
    }

    public void setEndQuestion(int endQuestion) {
        mEndQuiz = endQuestion;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }

    public int getPoints() {
        return mPoints;
    }

    public void setPoints(int points) {
        mPoints = points;
    }

    public int getMistakes() {
        return mMistakes;
    }

    public void setMistakes(int mistakes) {
        mMistakes = mistakes;
    }

    public int getBadge() {
        return mBadge;
    }

    public void setBadge(int badge) {
        mBadge = badge;
    }

    public String getBadgeUrl() {
        return mBadgeUrl;
    }

    public void setBadgeUrl(String badgeUrl) {
        mBadgeUrl = badgeUrl;
    }

    public boolean isSuccess() {
        // Only the exact value 1 counts. A state of 0, 2 or any negative number gives false, as
        // does a missing etat key, which leaves the int at 0.
        return 1 == mState;
    }

    public boolean isQuizEnded() {
        // True only when end_quiz is exactly 1; a missing key leaves it at 0, which gives false.
        return 1 == mEndQuiz;
    }

    public UserResponse() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true. This order must match UserResponse(Parcel).
        dest.writeByte(this.mUserQuizResponse ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mEndQuiz);
        dest.writeInt(this.mState);
        dest.writeInt(this.mPoints);
        dest.writeInt(this.mMistakes);
        dest.writeInt(this.mBadge);
        dest.writeString(this.mBadgeUrl);
        dest.writeByte(this.mPharmacyFaithful ? (byte) 1 : (byte) 0);
    }

    protected UserResponse(Parcel in) {
        this.mUserQuizResponse = in.readByte() != 0;
        this.mEndQuiz = in.readInt();
        this.mState = in.readInt();
        this.mPoints = in.readInt();
        this.mMistakes = in.readInt();
        this.mBadge = in.readInt();
        this.mBadgeUrl = in.readString();
        this.mPharmacyFaithful = in.readByte() != 0;
    }

    public static final Creator<UserResponse> CREATOR = new Creator<UserResponse>() {
        @Override
        public UserResponse createFromParcel(Parcel source) {return new UserResponse(source);}

        @Override
        public UserResponse[] newArray(int size) {return new UserResponse[size];}
    };
}
