/*
 * Describes one quiz level of a formation as Gson fills it from JSON and as Android carries it
 * through a Parcel; unlike Formation it has no database columns. Most members are plain accessors,
 * but a few derive values: the lottery date getter reformats the stored date using locale and
 * pattern strings from the application resources, the gift image getter falls back to a bare
 * scheme, and three boolean checks compare int flags with the constant 1. writeToParcel and the
 * Parcel constructor share one field order, which the CREATOR relies on.
 */
package com.alrinia.data.model.formation;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.data.retrofit.JsonRequired;
import com.alrinia.global.DebugLog;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormationLevel implements Parcelable {

    /**
     * Log tag for date parse failures; as a static field it is not part of the parcel.
     */
    private static final String TAG = FormationLevel.class.getSimpleName();

    /**
     * Both constants equal 1; isLevelAvailable and isLotteryAvailable compare with this one and
     * isQuizLocked with the next.
     */
    public static final int LEVEL_AVAILABLE = 1;
    public static final int LEVEL_LOCKED = 1;


    /**
     * Identifier of the quiz level, also settable through the one-argument constructor.
     */
    @JsonRequired()
    @SerializedName("formations_quiz_id")
    private String mFormationsQuizId;
    @SerializedName("formations_quiz_titre")
    private String mFormationsQuizTitre;
    @SerializedName("formations_quiz_win_txt")
    private String mFormationsQuizWinTxt;
    @SerializedName("formations_quiz_loose_txt")
    private String mFormationsQuizLooseTxt;
    /**
     * Participation limits arrive as strings, so any numeric comparison needs parsing by the
     * caller and must handle null when the key is absent.
     */
    @SerializedName("formations_quiz_max_part")
    private String mFormationsQuizMaxPart;
    @SerializedName("formations_quiz_max_part_user")
    private String mFormationsQuizMaxPartUser;
    /**
     * Read by isLotteryAvailable: 1 means a lottery is offered, and 0, the default for a missing
     * key, or any other value means not.
     */
    @SerializedName("formation_quiz_tirage")
    private int mFormationQuizLottery;
    @SerializedName("formation_quiz_tirage_debit_points")
    private int mFormationQuizTirageDebitPoints;
    /**
     * Raw date expected as yyyy-MM-dd; its getter never returns it as stored but reformats it.
     */
    @SerializedName("formation_quiz_date_tirage")
    private String mFormationQuizDateLottery;
    @SerializedName("formation_quiz_desc_tirage")
    private String mFormationQuizDescLottery;
    @SerializedName("formation_quiz_desc_tirage_cadeau")
    private String mFormationQuizDescLotteryGift;
    @SerializedName("formation_quiz_im_tirage_cadeau")
    private String mFormationQuizImLotteryGift;
    @SerializedName("formations_quiz_user_max_part")
    private String mFormationsQuizUserMaxPart;
    @SerializedName("formations_quiz_user_max_part_user")
    private String mFormationsQuizUserMaxPartUser;
    @SerializedName("formation_quiz_gain")
    private int mFormationQuizGain;
    @SerializedName("formations_quiz_etat")
    private int mFormationsQuizState;
    /**
     * Read by isLevelAvailable, which checks this result state rather than mFormationsQuizState.
     */
    @SerializedName("formations_quiz_result_etat")
    private int mFormationsQuizResultStat;
    @SerializedName("formation_quiz_questions_nb")
    private String mFormationQuizQuestionsNb;
    /**
     * Read by isQuizLocked: 1 means locked, and 0, the default for a missing key, means unlocked.
     */
    @SerializedName("formation_quiz_locked")
    private int mFormationQuizLocked;


    /**
     * Sets only the id; every other field stays null or 0 until set or unparceled, so all three
     * flag checks return false.
     */
    public FormationLevel(String mFormationsQuizId) {
        this.mFormationsQuizId = mFormationsQuizId;
    }

    public String getFormationsQuizId() {
        return mFormationsQuizId;
    }

    public void setFormationsQuizId(String mFormationsQuizId) {
        this.mFormationsQuizId = mFormationsQuizId;
    }

    public String getFormationsQuizTitre() {
        return mFormationsQuizTitre;
    }

    public void setFormationsQuizTitre(String mFormationsQuizTitre) {
        this.mFormationsQuizTitre = mFormationsQuizTitre;
    }

    public String getFormationsQuizWinTxt() {
        return mFormationsQuizWinTxt;
    }

    public void setFormationsQuizWinTxt(String mFormationsQuizWinTxt) {
        this.mFormationsQuizWinTxt = mFormationsQuizWinTxt;
    }

    public String getFormationsQuizLooseTxt() {
        return mFormationsQuizLooseTxt;
    }

    public void setFormationsQuizLooseTxt(String mFormationsQuizLooseTxt) {
        this.mFormationsQuizLooseTxt = mFormationsQuizLooseTxt;
    }

    public String getFormationsQuizMaxPart() {
        return mFormationsQuizMaxPart;
    }

    public void setFormationsQuizMaxPart(String mFormationsQuizMaxPart) {
        this.mFormationsQuizMaxPart = mFormationsQuizMaxPart;
    }

    public String getFormationsQuizMaxPartUser() {
        return mFormationsQuizMaxPartUser;
    }

    public void setFormationsQuizMaxPartUser(String mFormationsQuizMaxPartUser) {
        this.mFormationsQuizMaxPartUser = mFormationsQuizMaxPartUser;
    }

    public int getFormationQuizLottery() {
        return mFormationQuizLottery;
    }

    public void setFormationQuizLottery(int mFormationQuizLottery) {
        this.mFormationQuizLottery = mFormationQuizLottery;
    }

    public int getFormationQuizLotteryDebitPoints() {
        return mFormationQuizTirageDebitPoints;
    }

    public void setFormationQuizLotteryDebitPoints(int mFormationQuizTirageDebitPoints) {
        this.mFormationQuizTirageDebitPoints = mFormationQuizTirageDebitPoints;
    }

    /**
     * Returns the stored date reformatted for display, or null when the field is null or fails to
     * parse. Input is read as yyyy-MM-dd in English; output uses the pattern from
     * lottery_output_format and a Locale built from the local string resource, so month and day
     * names follow that resource rather than the device locale.
     */
    public String getFormationQuizDateLottery() {

        if (mFormationQuizDateLottery != null) {

            // Fresh formatter instances are built per call, so no SimpleDateFormat, which is not
            // thread-safe, is shared between threads.
            SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            // Resources are read through the application singleton rather than a passed Context,
            // so this getter depends on that instance being available when called.
            Locale locale = new Locale(AlriniaApplication.getInstance().getResources().getString(R.string.local));
            SimpleDateFormat to = new SimpleDateFormat(AlriniaApplication.getInstance().getResources().getString(R.string.lottery_output_format), locale);

            try {
                // parse(String) reads from the start of the text and may ignore trailing
                // characters, so a value with a time after the date still parses; leniency stays
                // at its default, so an out-of-range month or day rolls over instead of failing.
                Date fromDate = from.parse(mFormationQuizDateLottery);
                String to_date = to.format(fromDate);
                return to_date;
            } catch (ParseException e) {
                DebugLog.e(TAG, e.toString());
            }
        }

        return null;
    }

    public void setFormationQuizDateLottery(String mFormationQuizDateLottery) {
        this.mFormationQuizDateLottery = mFormationQuizDateLottery;
    }

    public String getFormationQuizDescLottery() {
        return mFormationQuizDescLottery;
    }

    public void setFormationQuizDescLottery(String mFormationQuizDescLottery) {
        this.mFormationQuizDescLottery = mFormationQuizDescLottery;
    }

    public String getFormationsQuizUserMaxPart() {
        return mFormationsQuizUserMaxPart;
    }

    public void setFormationsQuizUserMaxPart(String mFormationsQuizUserMaxPart) {
        this.mFormationsQuizUserMaxPart = mFormationsQuizUserMaxPart;
    }

    public String getFormationsQuizUserMaxPartUser() {
        return mFormationsQuizUserMaxPartUser;
    }

    public void setFormationsQuizUserMaxPartUser(String mFormationsQuizUserMaxPartUser) {
        this.mFormationsQuizUserMaxPartUser = mFormationsQuizUserMaxPartUser;
    }

    public int getFormationQuizGain() {
        return mFormationQuizGain;
    }

    public void setFormationQuizGain(int mFormationQuizGain) {
        this.mFormationQuizGain = mFormationQuizGain;
    }

    public int getFormationsQuizStat() {
        return mFormationsQuizState;
    }

    public void setFormationsQuizStat(int mFormationsQuizState) {
        this.mFormationsQuizState = mFormationsQuizState;
    }

    public int getFormationsQuizResultStat() {
        return mFormationsQuizResultStat;
    }

    public void setFormationsQuizResultStat(int mFormationsQuizResultStat) {
        this.mFormationsQuizResultStat = mFormationsQuizResultStat;
    }

    public String getFormationQuizQuestionsNb() {
        return mFormationQuizQuestionsNb;
    }

    public void setFormationQuizQuestionsNb(String mFormationQuizQuestionsNb) {
        this.mFormationQuizQuestionsNb = mFormationQuizQuestionsNb;
    }

    public int getFormationQuizLocked() {
        return mFormationQuizLocked;
    }

    public void setFormationQuizLocked(int mFormationQuizLocked) {
        this.mFormationQuizLocked = mFormationQuizLocked;
    }

    public String getFormationQuizDescLotteryGift() {
        return mFormationQuizDescLotteryGift;
    }

    public void setFormationQuizDescLotteryGift(String mFormationQuizDescLotteryGift) {
        this.mFormationQuizDescLotteryGift = mFormationQuizDescLotteryGift;
    }

    public String getFormationQuizImLotteryGift() {
        return mFormationQuizImLotteryGift == null || TextUtils.isEmpty(mFormationQuizImLotteryGift) ? "http://" : mFormationQuizImLotteryGift;
    }

    public void setFormationQuizImLotteryGift(String mFormationQuizImLotteryGift) {
        this.mFormationQuizImLotteryGift = mFormationQuizImLotteryGift;
    }

    /**
     * True only when the result state is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isLevelAvailable() {
        return mFormationsQuizResultStat == LEVEL_AVAILABLE;
    }

    /**
     * True only when the locked flag is exactly 1, so 0 or 2 both count as unlocked.
     */
    public boolean isQuizLocked() {
        return mFormationQuizLocked == LEVEL_LOCKED;
    }

    /**
     * True only when the lottery flag is exactly 1; a missing key leaves it 0 and gives false.
     */
    public boolean isLotteryAvailable() {
        return LEVEL_AVAILABLE == mFormationQuizLottery;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all instance fields as strings or ints in a fixed order; the Parcel constructor must
     * read the same types in the same order, because a shift would put each later value into the
     * wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mFormationsQuizId);
        dest.writeString(this.mFormationsQuizTitre);
        dest.writeString(this.mFormationsQuizWinTxt);
        dest.writeString(this.mFormationsQuizLooseTxt);
        dest.writeString(this.mFormationsQuizMaxPart);
        dest.writeString(this.mFormationsQuizMaxPartUser);
        dest.writeInt(this.mFormationQuizLottery);
        dest.writeInt(this.mFormationQuizTirageDebitPoints);
        // The raw stored date is written, not the formatted getter value, so the receiving side
        // can reformat it again.
        dest.writeString(this.mFormationQuizDateLottery);
        dest.writeString(this.mFormationQuizDescLottery);
        dest.writeString(this.mFormationQuizDescLotteryGift);
        dest.writeString(this.mFormationQuizImLotteryGift);
        dest.writeString(this.mFormationsQuizUserMaxPart);
        dest.writeString(this.mFormationsQuizUserMaxPartUser);
        dest.writeInt(this.mFormationQuizGain);
        dest.writeInt(this.mFormationsQuizState);
        dest.writeInt(this.mFormationsQuizResultStat);
        dest.writeString(this.mFormationQuizQuestionsNb);
        dest.writeInt(this.mFormationQuizLocked);
    }

    /**
     * Leaves every field at its default; Gson can use it to create an instance before filling
     * fields.
     */
    public FormationLevel() {
    }

    /**
     * Mirror of writeToParcel: each read consumes the next value, so adding a field means adding
     * it at the same position in both methods.
     */
    protected FormationLevel(Parcel in) {
        this.mFormationsQuizId = in.readString();
        this.mFormationsQuizTitre = in.readString();
        this.mFormationsQuizWinTxt = in.readString();
        this.mFormationsQuizLooseTxt = in.readString();
        this.mFormationsQuizMaxPart = in.readString();
        this.mFormationsQuizMaxPartUser = in.readString();
        this.mFormationQuizLottery = in.readInt();
        this.mFormationQuizTirageDebitPoints = in.readInt();
        this.mFormationQuizDateLottery = in.readString();
        this.mFormationQuizDescLottery = in.readString();
        this.mFormationQuizDescLotteryGift = in.readString();
        this.mFormationQuizImLotteryGift = in.readString();
        this.mFormationsQuizUserMaxPart = in.readString();
        this.mFormationsQuizUserMaxPartUser = in.readString();
        this.mFormationQuizGain = in.readInt();
        this.mFormationsQuizState = in.readInt();
        this.mFormationsQuizResultStat = in.readInt();
        this.mFormationQuizQuestionsNb = in.readString();
        this.mFormationQuizLocked = in.readInt();
    }

    /**
     * Android looks this public static field up by name to unparcel a FormationLevel;
     * createFromParcel delegates to the Parcel constructor, so it depends on the order in
     * writeToParcel.
     */
    public static final Creator<FormationLevel> CREATOR = new Creator<FormationLevel>() {
        @Override
        public FormationLevel createFromParcel(Parcel source) {
            return new FormationLevel(source);
        }

        @Override
        public FormationLevel[] newArray(int size) {
            return new FormationLevel[size];
        }
    };
}
