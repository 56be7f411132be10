/*
 * Holds one challenge as read from JSON by Gson, stored as a row by ORMLite and passed between
 * Android components as a Parcelable. Scalar fields keep the raw values: status codes, date
 * strings and threshold strings. The display getters turn these into localized text from string
 * resources when they are called. The range and help lists are each stored in a single column
 * through SerializableCollectionsType, and the nested declaration through ORMLite's
 * SerializableType. The Parcel constructor and writeToParcel must read and write the same fields
 * in the same order.
 */
package com.alrinia.data.model.challenge;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.data.db.SerializableCollectionsType;
import com.alrinia.global.AppUtils;
import com.alrinia.global.DebugLog;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.types.SerializableType;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Also Serializable, so the whole object graph, including the range, help and declaration objects,
 * must be serializable wherever Java serialization is applied to it.
 */
public class Challenge implements Parcelable, Serializable {

    /**
     * Log tag passed to DebugLog.e when a stored date string fails to parse.
     */
    private static final String TAG = Challenge.class.getSimpleName();

    /**
     * Android finds this public static CREATOR by name to rebuild instances from a Parcel through
     * the protected constructor below.
     */
    public static final Creator<Challenge> CREATOR = new Creator<Challenge>() {
        @Override
        public Challenge createFromParcel(Parcel in) {
            return new Challenge(in);
        }

        @Override
        public Challenge[] newArray(int size) {
            return new Challenge[size];
        }
    };
    /**
     * Kept in the order the data arrived; getChallengesRange returns a sorted copy. Starts empty
     * so an instance made by the no-arg constructor can be iterated without a null check.
     */
    @SerializedName("challenges_gammes")
    @DatabaseField(columnName = "challenges_gammes", persisterClass = SerializableCollectionsType.class)
    private List<ChallengeRange> mChallengesRange = new ArrayList<>();
    /**
     * Also starts empty; getChallengesHelp hands out this list itself rather than a copy.
     */
    @SerializedName("challenges_aides")
    @DatabaseField(columnName = "challenges_aides", persisterClass = SerializableCollectionsType.class)
    private List<ChallengeHelp> mChallengesHelp = new ArrayList<>();
    /**
     * ORMLite id column, so saving a second challenge with the same id targets the same row.
     * isValid requires it to be non-null.
     */
    @SerializedName("challenges_id")
    @DatabaseField(columnName = "challenges_id", id = true)
    private String mChallengeId;

    @SerializedName("challenges_nom")
    @DatabaseField(columnName = "challenges_nom")
    private String mChallengeName;

    @SerializedName("challenges_categorie")
    @DatabaseField(columnName = "challenges_categorie")
    private String mChallengeCategorie;

    @SerializedName("challenges_color")
    @DatabaseField(columnName = "challenges_color")
    private String mChallengeColor;

    @SerializedName("challenges_im_id")
    @DatabaseField(columnName = "challenges_im_id")
    private String mChallengeImId;

    @SerializedName("challenges_description")
    @DatabaseField(columnName = "challenges_description")
    private String mChallengeDescription;

    /**
     * Code 1 to 4 is mapped to text by getChallengeStatus; code 3 also makes getChallengeDate use
     * the declare dates instead of the sell dates.
     */
    @SerializedName("challenges_statut")
    @DatabaseField(columnName = "challenges_statut")
    private int mChallengeStatus;

    @SerializedName("challenges_order")
    @DatabaseField(columnName = "challenges_order")
    private int mChallengeOrder;

    /**
     * The four date fields are kept as raw strings and are only parsed, as yyyy-MM-dd, inside the
     * display getters.
     */
    @SerializedName("challenges_sell_date_debut")
    @DatabaseField(columnName = "challenges_sell_date_debut")
    private String mChallengeSellDateStart;

    @SerializedName("challenges_sell_date_fin")
    @DatabaseField(columnName = "challenges_sell_date_fin")
    private String mChallengeSellDateEnd;

    @SerializedName("challenges_declare_date_debut")
    @DatabaseField(columnName = "challenges_declare_date_debut")
    private String mChallengeDeclareDateStart;

    @SerializedName("challenges_declare_date_fin")
    @DatabaseField(columnName = "challenges_declare_date_fin")
    private String mChallengeDeclareDateEnd;

    @SerializedName("challenges_mecaniques_id")
    @DatabaseField(columnName = "challenges_mecaniques_id")
    private String mChallengeMechanicalId;

    /**
     * Thresholds and rate are kept as text; their getters turn null into an empty string.
     */
    @SerializedName("challenges_mecaniques_challenge_seuil_min")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_seuil_min")
    private String mChallengeMechanicalThresholdMin;

    @SerializedName("challenges_mecaniques_challenge_seuil_max")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_seuil_max")
    private String mChallengeMechanicalThresholdMax;

    @SerializedName("challenges_mecaniques_challenge_taux")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_taux")
    private String mChallengeMechanicalRate;

    @SerializedName("challenges_mecaniques_challenge_desc")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_desc")
    private String mChallengeMechanicalDesc;

    @SerializedName("challenges_etat_declaration")
    @DatabaseField(columnName = "challenges_etat_declaration")
    private int mChallengeDeclarationState;

    /**
     * SerializableType writes this object into one column with Java serialization, which is why
     * ChallengeDeclaration implements Serializable.
     */
    @SerializedName("challenges_declaration")
    @DatabaseField(columnName = "challenges_declaration", persisterClass = SerializableType.class)
    private ChallengeDeclaration mChallengeDeclaration;

    /**
     * ORMLite needs a no-arg constructor to build rows, and Gson uses it too, so the field
     * initializers above apply to objects they create.
     */
    public Challenge() {
    }

    /**
     * Each read must match writeToParcel in type and position. Adding a field on one side only
     * shifts every later read and corrupts the rest of the object.
     */
    protected Challenge(Parcel in) {
        mChallengeId = in.readString();
        mChallengeName = in.readString();
        mChallengeCategorie = in.readString();
        mChallengeColor = in.readString();
        mChallengeImId = in.readString();
        mChallengeDescription = in.readString();
        mChallengeStatus = in.readInt();
        mChallengeOrder = in.readInt();
        mChallengeSellDateStart = in.readString();
        mChallengeSellDateEnd = in.readString();
        mChallengeDeclareDateStart = in.readString();
        mChallengeDeclareDateEnd = in.readString();
        mChallengeMechanicalId = in.readString();
        mChallengeMechanicalThresholdMin = in.readString();
        mChallengeMechanicalThresholdMax = in.readString();
        mChallengeMechanicalRate = in.readString();
        mChallengeMechanicalDesc = in.readString();
        // A list written as null by writeTypedList comes back as null here, not as an empty list.
        mChallengesRange = in.createTypedArrayList(ChallengeRange.CREATOR);
        mChallengeDeclarationState = in.readInt();
        mChallengesHelp = in.createTypedArrayList(ChallengeHelp.CREATOR);
        // Uses ChallengeDeclaration's class loader so the Parcel can locate its CREATOR; a null
        // declaration comes back as null.
        mChallengeDeclaration = in.readParcelable(ChallengeDeclaration.class.getClassLoader());
    }

    /**
     * Requires only the id and the name to be non-null; empty strings still pass.
     */
    public boolean isValid() {
        return mChallengeId != null && mChallengeName != null;
    }

    public String getChallengeId() {
        return mChallengeId;
    }

    /**
     * Returns the raw value, which may be null, unlike getChallengeName.
     */
    public String getmChallengeCategorie() {
        return mChallengeCategorie;
    }

    public void setChallengeId(String challengeId) {
        mChallengeId = challengeId;
    }

    /**
     * Returns an empty string when no name was set, so callers can display it directly.
     */
    public String getChallengeName() {
        return mChallengeName != null ? mChallengeName : "";
    }

    public void setChallengeName(String challengeName) {
        mChallengeName = challengeName;
    }

    public String getChallengeColor() {
        return mChallengeColor;
    }

    public void setChallengeColor(String challengeColor) {
        mChallengeColor = challengeColor;
    }

    public String getChallengeImId() {
        return mChallengeImId;
    }

    public void setChallengeImId(String challengeImId) {
        mChallengeImId = challengeImId;
    }

    /**
     * Turns the stored code into localized text using the application singleton's resources rather
     * than a caller's Context. Any code outside 1 to 4, including the default 0, gives an empty
     * string.
     */
    public String getChallengeStatus() {
        switch (mChallengeStatus) {
            case 1:
                return AlriniaApplication.getInstance().getResources().getString(R.string.challenge_status_before_sell);
            case 2:
                return AlriniaApplication.getInstance().getResources().getString(R.string.challenge_status_sell);
            case 3:
                return AlriniaApplication.getInstance().getResources().getString(R.string.challenge_status_sell_declaration);
            case 4:
                return AlriniaApplication.getInstance().getResources().getString(R.string.challenge_status_expired);
        }
        return "";
    }

    /**
     * Raw numeric status, for comparisons; getChallengeStatus gives the display text.
     */
    public int getStatus() {
        return mChallengeStatus;
    }

    public void setChallengeStatus(int challengeStatus) {
        mChallengeStatus = challengeStatus;
    }

    public int getChallengeOrder() {
        return mChallengeOrder;
    }

    public void setChallengeOrder(int challengeOrder) {
        mChallengeOrder = challengeOrder;
    }

    /**
     * Returns an empty string when the field is null or cannot be parsed, so the caller never sees
     * an exception.
     */
    public String getChallengeSellDateStart(Context context) {

        if (mChallengeSellDateStart != null) {

            // English locale keeps the numeric input pattern independent of the device locale.
            // SimpleDateFormat is lenient by default and parse reads from the start of the text,
            // so trailing characters after the day are ignored and out-of-range values roll over.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            // The output locale comes from a string resource, so the displayed month name follows
            // the app's translation rather than the device setting.
            Locale locale = new Locale(context.getResources().getString(R.string.local));
            // Start dates use output_format, while the end-date getters use
            // output_format_with_year.
            SimpleDateFormat outputFormat = new SimpleDateFormat(context.getResources().getString(R.string.output_format), locale);
            try {
                Date date = inputFormat.parse(mChallengeSellDateStart);
                return AppUtils.capitalizeFirstLetterInMonth(outputFormat.format(date));
            } catch (ParseException e) {
                // After logging, control falls through to the empty-string return below.
                DebugLog.e(TAG, e.toString());
                e.printStackTrace();
            }
        }
        return "";
    }

    public void setChallengeSellDateStart(String challengeSellDateStart) {
        mChallengeSellDateStart = challengeSellDateStart;
    }

    /**
     * Same steps as the start getter, but formats with output_format_with_year.
     */
    public String getChallengeSellDateEnd(Context context) {

        if (mChallengeSellDateEnd != null) {

            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Locale locale = new Locale(context.getResources().getString(R.string.local));
            SimpleDateFormat outputFormat = new SimpleDateFormat(context.getResources().getString(R.string.output_format_with_year), locale);
            try {
                Date date = inputFormat.parse(mChallengeSellDateEnd);
                return AppUtils.capitalizeFirstLetterInMonth(outputFormat.format(date));
            } catch (ParseException e) {
                DebugLog.e(TAG, e.toString());
                e.printStackTrace();
            }
        }
        return "";
    }

    public void setChallengeSellDateEnd(String challengeSellDateEnd) {
        mChallengeSellDateEnd = challengeSellDateEnd;
    }

    /**
     * Same parse-and-format steps as getChallengeSellDateStart, applied to the declare start date.
     */
    public String getChallengeDeclareDateStart(Context context) {

        if (mChallengeDeclareDateStart != null) {

            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Locale locale = new Locale(context.getResources().getString(R.string.local));
            SimpleDateFormat outputFormat = new SimpleDateFormat(context.getResources().getString(R.string.output_format), locale);
            try {
                Date date = inputFormat.parse(mChallengeDeclareDateStart);
                return AppUtils.capitalizeFirstLetterInMonth(outputFormat.format(date));
            } catch (ParseException e) {
                DebugLog.e(TAG, e.toString());
                e.printStackTrace();
            }
        }
        return "";
    }

    public void setChallengeDeclareDateStart(String challengeDeclareDateStart) {
        mChallengeDeclareDateStart = challengeDeclareDateStart;
    }

    /**
     * Same as getChallengeSellDateEnd, applied to the declare end date, using the pattern that
     * includes the year.
     */
    public String getChallengeDeclareDateEnd(Context context) {

        if (mChallengeDeclareDateEnd != null) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Locale locale = new Locale(context.getResources().getString(R.string.local));
            SimpleDateFormat outputFormat = new SimpleDateFormat(context.getResources().getString(R.string.output_format_with_year), locale);
            try {
                Date date = inputFormat.parse(mChallengeDeclareDateEnd);
                return AppUtils.capitalizeFirstLetterInMonth(outputFormat.format(date));
            } catch (ParseException e) {
                DebugLog.e(TAG, e.toString());
                e.printStackTrace();
            }
        }
        return "";
    }

    public void setChallengeDeclareDateEnd(String challengeDeclareDateEnd) {
        mChallengeDeclareDateEnd = challengeDeclareDateEnd;
    }

    /**
     * Returned raw and may be null, unlike the threshold and rate getters.
     */
    public String getChallengeMechanicalId() {
        return mChallengeMechanicalId;
    }

    public void setChallengeMechanicalId(String challengeMechanicalId) {
        mChallengeMechanicalId = challengeMechanicalId;
    }

    /**
     * Null becomes an empty string here and in the max-threshold and rate getters.
     */
    public String getChallengeMechanicalThresholdMin() {
        return mChallengeMechanicalThresholdMin != null ? mChallengeMechanicalThresholdMin : "";
    }

    public void setChallengeMechanicalThresholdMin(String challengeMechanicalThresholdMin) {
        mChallengeMechanicalThresholdMin = challengeMechanicalThresholdMin;
    }

    public String getChallengeMechanicalThresholdMax() {
        return mChallengeMechanicalThresholdMax != null ? mChallengeMechanicalThresholdMax : "";
    }

    public void setChallengeMechanicalThresholdMax(String challengeMechanicalThresholdMax) {
        mChallengeMechanicalThresholdMax = challengeMechanicalThresholdMax;
    }

    public String getChallengeMechanicalRate() {
        return mChallengeMechanicalRate != null ? mChallengeMechanicalRate : "";
    }

    public void setChallengeMechanicalRate(String challengeMechanicalRate) {
        mChallengeMechanicalRate = challengeMechanicalRate;
    }

    public String getChallengeMechanicalDesc() {
        return mChallengeMechanicalDesc;
    }

    public void setChallengeMechanicalDesc(String challengeMechanicalDesc) {
        mChallengeMechanicalDesc = challengeMechanicalDesc;
    }

    // Ranges sorted by their order; for equal orders only the last range is kept
    public List<ChallengeRange> getChallengesRange() {
        // The TreeMap uses natural ordering, so the order values must be comparable with one
        // another. For example, ranges A with order 2, B with order 1 and C with order 2 give the
        // list [B, C].
        TreeMap<Object, ChallengeRange> treeMap = new TreeMap<>();
        for (ChallengeRange challengeRange : mChallengesRange) {
            treeMap.put(challengeRange.getChallengeMechanicalRangeOrder(), challengeRange);
        }
        // Builds a new list on each call, so adding to or removing from the result does not change
        // mChallengesRange; the range objects themselves are shared.
        List<ChallengeRange> list = new ArrayList<>();
        list.addAll(treeMap.values());
        return list;
    }

    public void setChallengesRange(List<ChallengeRange> challengesRange) {
        mChallengesRange = challengesRange;
    }

    public int getChallengeDeclarationState() {
        return mChallengeDeclarationState;
    }

    public void setChallengeDeclarationState(int challengeDeclarationState) {
        mChallengeDeclarationState = challengeDeclarationState;
    }

    /**
     * Returns the stored list itself, so changes made by a caller change this challenge.
     */
    public List<ChallengeHelp> getChallengesHelp() {
        return mChallengesHelp;
    }

    public void setChallengesHelp(List<ChallengeHelp> challengesHelp) {
        mChallengesHelp = challengesHelp;
    }

    public ChallengeDeclaration getChallengeDeclaration() {
        return mChallengeDeclaration;
    }

    public void setChallengeDeclaration(ChallengeDeclaration challengeDeclaration) {
        mChallengeDeclaration = challengeDeclaration;
    }

    public String getChallengeDescription() {
        return mChallengeDescription != null ? mChallengeDescription : "";
    }

    public void setChallengeDescription(String challengeDescription) {
        mChallengeDescription = challengeDescription;
    }

    /**
     * Builds a "start - end" text. For status 3 it uses the declare dates; for any other status it
     * uses the sell dates.
     */
    public String getChallengeDate(Context context) {

        // Both sell dates must be set even when status 3 uses only the declare dates; otherwise
        // the result is an empty string.
        if (mChallengeSellDateEnd != null && mChallengeSellDateStart != null) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Locale locale = new Locale(context.getResources().getString(R.string.local));
            SimpleDateFormat outputFormat = new SimpleDateFormat(context.getResources().getString(R.string.output_format), locale);
            try {

                Date startDate;
                Date endData;

                // In status 3, a missing declare start or end date returns an empty string before
                // any parsing is done.
                if (mChallengeStatus == 3) {
                    if (mChallengeDeclareDateStart == null || mChallengeDeclareDateEnd == null) return "";
                    startDate = inputFormat.parse(mChallengeDeclareDateStart);
                    endData = inputFormat.parse(mChallengeDeclareDateEnd);
                } else {
                    startDate = inputFormat.parse(mChallengeSellDateStart);
                    endData = inputFormat.parse(mChallengeSellDateEnd);
                }

                // Both ends use output_format, the pattern without a year. Each formatted date has
                // its month capitalized first and then its first letter.
                return String.format("%s - %s",
                        AppUtils.capitalizeFirstLetter(AppUtils.capitalizeFirstLetterInMonth(outputFormat.format(startDate))),
                        AppUtils.capitalizeFirstLetter(AppUtils.capitalizeFirstLetterInMonth(outputFormat.format(endData))));

            } catch (ParseException e) {
                // A parse failure on either date logs the error and leads to the empty-string
                // return.
                DebugLog.e(TAG, e.toString());
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the layout that the Parcel constructor reads back.
        dest.writeString(mChallengeId);
        dest.writeString(mChallengeName);
        dest.writeString(mChallengeCategorie);
        dest.writeString(mChallengeColor);
        dest.writeString(mChallengeImId);
        dest.writeString(mChallengeDescription);
        dest.writeInt(mChallengeStatus);
        dest.writeInt(mChallengeOrder);
        dest.writeString(mChallengeSellDateStart);
        dest.writeString(mChallengeSellDateEnd);
        dest.writeString(mChallengeDeclareDateStart);
        dest.writeString(mChallengeDeclareDateEnd);
        dest.writeString(mChallengeMechanicalId);
        dest.writeString(mChallengeMechanicalThresholdMin);
        dest.writeString(mChallengeMechanicalThresholdMax);
        dest.writeString(mChallengeMechanicalRate);
        dest.writeString(mChallengeMechanicalDesc);
        // writeTypedList writes each element through its own writeToParcel, so the element types
        // must be Parcelable.
        dest.writeTypedList(mChallengesRange);
        dest.writeInt(mChallengeDeclarationState);
        dest.writeTypedList(mChallengesHelp);
        // Passes the caller's flags down to the nested declaration.
        dest.writeParcelable(mChallengeDeclaration, flags);
    }

    @Override
    public String toString() {
        // Prints the raw stored values, not the formatted dates or the status text.
        return "Challenge{" +
                "mChallengeId='" + mChallengeId + '\'' +
                ", mChallengeName='" + mChallengeName + '\'' +
                ", mChallengeCategorie='" + mChallengeCategorie + '\'' +
                ", mChallengeColor='" + mChallengeColor + '\'' +
                ", mChallengeImId='" + mChallengeImId + '\'' +
                ", mChallengeDescription='" + mChallengeDescription + '\'' +
                ", mChallengeStatus=" + mChallengeStatus +
                ", mChallengeOrder=" + mChallengeOrder +
                ", mChallengeSellDateStart='" + mChallengeSellDateStart + '\'' +
                ", mChallengeSellDateEnd='" + mChallengeSellDateEnd + '\'' +
                ", mChallengeDeclareDateStart='" + mChallengeDeclareDateStart + '\'' +
                ", mChallengeDeclareDateEnd='" + mChallengeDeclareDateEnd + '\'' +
                ", mChallengeMechanicalId='" + mChallengeMechanicalId + '\'' +
                ", mChallengeMechanicalThresholdMin='" + mChallengeMechanicalThresholdMin + '\'' +
                ", mChallengeMechanicalThresholdMax='" + mChallengeMechanicalThresholdMax + '\'' +
                ", mChallengeMechanicalRate='" + mChallengeMechanicalRate + '\'' +
                ", mChallengeMechanicalDesc='" + mChallengeMechanicalDesc + '\'' +
                ", mChallengesRange=" + mChallengesRange +
                ", mChallengeDeclarationState=" + mChallengeDeclarationState +
                ", mChallengesHelp=" + mChallengesHelp +
                ", mChallengeDeclaration=" + mChallengeDeclaration +
                '}';
    }
}
