/*
 * Carries one challenge declaration: its date, status, status date and reason, the declaring user,
 * and the points and unit counts tied to it. Gson fills the fields from JSON keys, ORMLite
 * persists them into the matching columns, and Parcelable or Serializable move an instance between
 * screens. Most accessors return the stored value unchanged. Two of them convert it: one turns the
 * raw date text into a localized display string, and the other turns the status text into an int.
 */
package com.alrinia.data.model.challenge.declaration;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.R;
import com.alrinia.global.AppUtils;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DeclarationInfo implements Parcelable, Serializable {
    /**
     * Primary key for ORMLite, with no SerializedName key; it is still written to and read from
     * the parcel.
     */
    @DatabaseField(columnName = "id", id = true)
    private int mId;

    @SerializedName("challenges_mecaniques_challenge_declares_date")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_declares_date")
    private String mChallengeDeclaresDate;
    /**
     * Returns the declaration date formatted for display, or an empty string when the date is null
     * or cannot be parsed.
     */
    public String getChallengeDeclaresDate(Context context) {
        if (mChallengeDeclaresDate != null){
            // The stored text is read as year-month-day digits in an English locale, so the
            // expected input format does not depend on the device language.
            SimpleDateFormat dateFormatInput = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            // The output locale and pattern both come from string resources, so the displayed form
            // follows the app's resource configuration.
            Locale loc = new Locale(context.getResources().getString(R.string.local));
            SimpleDateFormat dateFormatOutput = new SimpleDateFormat(context.getResources().getString(R.string.lottery_output_format), loc);
            try {
                // Parses, reformats, then hands the result to
                // AppUtils.capitalizeFirstLetterInMonth. Text that does not start with a
                // yyyy-MM-dd date, such as "abc", throws ParseException and falls through to the
                // empty string.
                return AppUtils.capitalizeFirstLetterInMonth(dateFormatOutput.format(dateFormatInput.parse(mChallengeDeclaresDate)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
    public void setChallengeDeclaresDate(String date) {
        this.mChallengeDeclaresDate = date;
    }

    /**
     * Kept and returned as raw text; unlike the declaration date it is not reformatted.
     */
    @SerializedName("challenges_mecaniques_challenge_declares_status_date")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_declares_status_date")
    private String mChallengeDeclaresStatusDate;
    public String getChallengeDeclaresStatusDate() {
        return mChallengeDeclaresStatusDate;
    }

    public void setChallengeDeclaresStatusDate(String challengeDeclaresStatusDate) {
        this.mChallengeDeclaresStatusDate = challengeDeclaresStatusDate;
    }

    /**
     * The status arrives as text and is stored as text; getChallengeDeclaresStatus converts it on
     * each call.
     */
    @SerializedName("challenges_mecaniques_challenge_declares_status")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_declares_status")
    private String mChallengeDeclaresStatus;
    /**
     * Converts the status text to an int, giving -1 when no status is set. For example "2" returns
     * 2, while non-numeric text makes Integer.valueOf throw NumberFormatException.
     */
    public int getChallengeDeclaresStatus() {
        return mChallengeDeclaresStatus != null ? Integer.valueOf(mChallengeDeclaresStatus) : - 1;
    }
    public void setChallengeDeclaresStatus(String status) {
        this.mChallengeDeclaresStatus = status;
    }


    @SerializedName("user_id")
    @DatabaseField(columnName = "user_id")
    private String mUserId;
    public String getUserId() {
        return mUserId;
    }
    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    @SerializedName("user")
    @DatabaseField(columnName = "user")
    private String mUserName;
    public String getUserName() {
        return mUserName;
    }
    public void setUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    @SerializedName("challenges_mecaniques_challenge_declares_status_reason")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_declares_status_reason")
    private String mChallengeDeclaresStatusReason;
    public String getChallengeDeclaresStatusReason() {
        return mChallengeDeclaresStatusReason;
    }
    public void setChallengeDeclaresStatusReason(String challengeDeclaresStatusReason) {
        this.mChallengeDeclaresStatusReason = challengeDeclaresStatusReason;
    }

    /**
     * Identifier of the declaration itself, held separately from the table key in mId.
     */
    @SerializedName("challenges_mecaniques_challenge_declares_id")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_declares_id")
    private int mChallengeDeclaresId;
    public int getChallengeDeclaresId() {
        return mChallengeDeclaresId;
    }
    public void setChallengeDeclaresId(int challengeDeclaresId) {
        this.mChallengeDeclaresId = challengeDeclaresId;
    }

    /**
     * Potential points as a primitive int, so it stays 0 when the JSON omits the key.
     */
    @SerializedName("challenges_pts_potentiels")
    @DatabaseField(columnName = "challenges_pts_potentiels")
    private int mChallengePoints;
    public int getChallengePoints() {
        return mChallengePoints;
    }
    public void setChallengePoints(int mChallengePoints) {
        this.mChallengePoints = mChallengePoints;
    }

    /**
     * The evolution rate is kept as text, so any numeric conversion is left to the caller.
     */
    @SerializedName("challenges_taux_evolution")
    @DatabaseField(columnName = "challenges_taux_evolution")
    private String mChallengeEvolutionRate;
    public String getChallengeEvolutionRate() {
        return mChallengeEvolutionRate;
    }
    public void setChallengeEvolutionRate(String mChallengeEvolutionRate) {
        this.mChallengeEvolutionRate = mChallengeEvolutionRate;
    }

    /**
     * Unit counts for N and N1 are plain ints that default to 0 when the JSON omits them.
     */
    @SerializedName("challenges_unites_n")
    @DatabaseField(columnName = "challenges_unites_n")
    private int mChallengesNUnites;
    public int getChallengesNUnites() {
        return mChallengesNUnites;
    }
    public void setChallengesNUnites(int challengesNUnites) {
        this.mChallengesNUnites = challengesNUnites;
    }

    @SerializedName("challenges_unites_n1")
    @DatabaseField(columnName = "challenges_unites_n1")
    private int mChallengesN1Unites;
    public int getChallengesN1Unites() {
        return mChallengesN1Unites;
    }
    public void setChallengesN1Unites(int challengesN1Unites) {
        this.mChallengesN1Unites = challengesN1Unites;
    }

    public DeclarationInfo() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the read order in the Parcel constructor: twelve values, with ints
        // and strings interleaved. A new field must be inserted at the same position in both
        // places.
        dest.writeInt(this.mId);
        dest.writeString(this.mChallengeDeclaresDate);
        dest.writeString(this.mChallengeDeclaresStatusDate);
        dest.writeString(this.mChallengeDeclaresStatus);
        dest.writeString(this.mUserId);
        dest.writeString(this.mUserName);
        dest.writeString(this.mChallengeDeclaresStatusReason);
        dest.writeInt(this.mChallengeDeclaresId);
        dest.writeInt(this.mChallengePoints);
        dest.writeString(this.mChallengeEvolutionRate);
        dest.writeInt(this.mChallengesNUnites);
        dest.writeInt(this.mChallengesN1Unites);
    }
    protected DeclarationInfo(Parcel in) {
        // Reads back in exactly the sequence writeToParcel used; a mismatch shifts every later
        // value into the wrong field.
        this.mId = in.readInt();
        this.mChallengeDeclaresDate = in.readString();
        this.mChallengeDeclaresStatusDate = in.readString();
        this.mChallengeDeclaresStatus = in.readString();
        this.mUserId = in.readString();
        this.mUserName = in.readString();
        this.mChallengeDeclaresStatusReason = in.readString();
        this.mChallengeDeclaresId = in.readInt();
        this.mChallengePoints = in.readInt();
        this.mChallengeEvolutionRate = in.readString();
        this.mChallengesNUnites = in.readInt();
        this.mChallengesN1Unites = in.readInt();
    }
    public static final Creator<DeclarationInfo> CREATOR = new Creator<DeclarationInfo>() {
        @Override
        public DeclarationInfo createFromParcel(Parcel source) {
            return new DeclarationInfo(source);
        }
        @Override
        public DeclarationInfo[] newArray(int size) {
            return new DeclarationInfo[size];
        }
    };

    @Override
    public String toString() {
        // Prints the raw status and date strings, not the converted values the getters return.
        return "DeclarationInfo{" +
                "mId=" + mId +
                ", mChallengeDeclaresDate='" + mChallengeDeclaresDate + '\'' +
                ", mChallengeDeclaresStatusDate='" + mChallengeDeclaresStatusDate + '\'' +
                ", mChallengeDeclaresStatus='" + mChallengeDeclaresStatus + '\'' +
                ", mUserId='" + mUserId + '\'' +
                ", mUserName='" + mUserName + '\'' +
                ", mChallengeDeclaresStatusReason='" + mChallengeDeclaresStatusReason + '\'' +
                ", mChallengeDeclaresId=" + mChallengeDeclaresId +
                ", mChallengePoints=" + mChallengePoints +
                ", mChallengeEvolutionRate=" + mChallengeEvolutionRate +
                ", mChallengesNUnites=" + mChallengesNUnites +
                ", mChallengesN1Unites=" + mChallengesN1Unites +
                '}';
    }
}
