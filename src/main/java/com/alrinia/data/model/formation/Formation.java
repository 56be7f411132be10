/*
 * Describes one formation as a single object that Gson fills from JSON keys, ORMLite stores in a
 * table keyed by formation_id, and Android passes between components through a Parcel. Each field
 * uses the same name for its JSON key and its column, so a value read from the network can be
 * saved and loaded without mapping code. Most getters return stored values, but the photo getter
 * substitutes a fallback, the title-case getter rebuilds the name, and one points overload reads a
 * resource instead of the field. The Parcel constructor and writeToParcel must keep one field
 * order, and the CREATOR relies on that order to rebuild instances.
 */
package com.alrinia.data.model.formation;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alrinia.R;
import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class Formation implements Parcelable {

    /**
     * Android looks this public static field up by name to unparcel a Formation; createFromParcel
     * delegates to the Parcel constructor, so it depends on the write order in writeToParcel.
     */
    public static final Creator<Formation> CREATOR = new Creator<Formation>() {
        @Override
        public Formation createFromParcel(Parcel in) {
            return new Formation(in);
        }

        @Override
        public Formation[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill, as the
            // Parcelable contract expects.
            return new Formation[size];
        }
    };

    /**
     * Primary key of the table: id = true makes ORMLite use this value for lookups and updates, so
     * two objects with the same formation_id map to one row.
     */
    @SerializedName("formation_id")
    @DatabaseField(columnName = "formation_id", id = true)
    @JsonRequired
    private String mFormationId;
    @SerializedName("formation_name")
    @DatabaseField(columnName = "formation_name")
    private String mFormationName;
    @SerializedName("formation_photo")
    @DatabaseField(columnName = "formation_photo")
    private String mFormationPhoto;
    /**
     * Kept as a raw int, while the Context overload of getFormationPoints returns a resource
     * string without reading this field.
     */
    @SerializedName("formation_points")
    @DatabaseField(columnName = "formation_points")
    private int mFormationPoints;
    @SerializedName("date_debut_formation")
    @DatabaseField(columnName = "date_debut_formation")
    private String mDateDebutFormation;
    @SerializedName("date_fin_formation")
    @DatabaseField(columnName = "date_fin_formation")
    private String mDateFinFormation;
    @SerializedName("date_debut_publication_mobile_form")
    @DatabaseField(columnName = "date_debut_publication_mobile_form")
    private String mDateDebutPublicationMobileForm;
    @SerializedName("date_fin_publication_mobile_form")
    @DatabaseField(columnName = "date_fin_publication_mobile_form")
    private String mDateFinPublicationMobileForm;
    @SerializedName("description_mobile_form")
    @DatabaseField(columnName = "description_mobile_form")
    private String mDescriptionMobileForm;
    /**
     * Stored as text, not a number, so callers must parse it themselves; a missing JSON key leaves
     * it null.
     */
    @SerializedName("formation_part_nb")
    @DatabaseField(columnName = "formation_part_nb")
    private String mFormationPartNb;
    @SerializedName("formation_homedesc")
    @DatabaseField(columnName = "formation_homedesc")
    private String mFormationDesc;
    /**
     * The int state fields from here on stay at 0 when their JSON key is absent, because Gson
     * leaves primitive fields at their Java defaults, so 0 cannot be told apart from a missing
     * value.
     */
    @SerializedName("formation_etat")
    @DatabaseField(columnName = "formation_etat")
    private int mFormationState;
    @SerializedName("formation_quiz_niveau")
    @DatabaseField(columnName = "formation_quiz_niveau")
    private int mFormationQuizLevel;
    @SerializedName("formation_quiz_etat")
    @DatabaseField(columnName = "formation_quiz_etat")
    private int mFormationQuizState;
    @SerializedName("formation_etat_global")
    @DatabaseField(columnName = "formation_etat_global")
    private int mFormationStateGlobal;
    @SerializedName("formation_progression")
    @DatabaseField(columnName = "formation_progression")
    private int mFormationProgression;
    @SerializedName("formation_statut")
    @DatabaseField(columnName = "formation_statut")
    private int mFormationStatus;
    @SerializedName("quiz_gain_date_fin")
    @DatabaseField(columnName = "quiz_gain_date_fin")
    private String mQuizGainDateFin;


    /**
     * ORMLite builds rows into instances through a no-argument constructor before filling columns,
     * and Gson can use it too, so removing it would break loading.
     */
    public Formation() {

    }

    public int getFormationQuizLevel() {
        return mFormationQuizLevel;
    }

    public void setFormationQuizLevel(int mFormationQuizLevel) {
        this.mFormationQuizLevel = mFormationQuizLevel;
    }

    public int getFormationQuizState() {
        return mFormationQuizState;
    }

    public void setFormationQuizState(int mFormationQuizState) {
        this.mFormationQuizState = mFormationQuizState;
    }

    public int getFormationStateGlobal() {
        return mFormationStateGlobal;
    }

    public void setFormationStateGlobal(int mFormationStateGlobal) {
        this.mFormationStateGlobal = mFormationStateGlobal;
    }

    public String getFormationId() {
        return mFormationId;
    }

    public void setFormationId(String mFormationId) {
        this.mFormationId = mFormationId;
    }

    public String getFormationName() {
        return mFormationName;
    }

    public void setFormationName(String mFormationName) {
        this.mFormationName = mFormationName;
    }

    public String getFormationPhoto() {
        return TextUtils.isEmpty(mFormationPhoto) ? "https://" : mFormationPhoto;
    }

    public void setFormationPhoto(String mFormationPhoto) {
        this.mFormationPhoto = mFormationPhoto;
    }

    /**
     * Ignores the instance's fields entirely and only resolves the points_to_be_won string from
     * the given Context's resources, so the text is the same for every formation.
     */
    public String getFormationPoints(Context context) {
        return context.getResources().getString(R.string.points_to_be_won);
    }

    public int getFormationPoints() {
        return mFormationPoints;
    }

    public void setFormationPoints(int mFormationPoints) {
        this.mFormationPoints = mFormationPoints;
    }

    public String getDateDebutFormation() {
        return mDateDebutFormation;
    }

    public void setDateDebutFormation(String mDateDebutFormation) {
        this.mDateDebutFormation = mDateDebutFormation;
    }

    public String getDateFinFormation() {
        return mDateFinFormation;
    }

    public void setDateFinFormation(String mDateFinFormation) {
        this.mDateFinFormation = mDateFinFormation;
    }

    public String getDateDebutPublicationMobileForm() {
        return mDateDebutPublicationMobileForm;
    }

    public void setDateDebutPublicationMobileForm(String mDateDebutPublicationMobileForm) {
        this.mDateDebutPublicationMobileForm = mDateDebutPublicationMobileForm;
    }

    public String getDateFinPublicationMobileForm() {
        return mDateFinPublicationMobileForm;
    }

    public void setDateFinPublicationMobileForm(String mDateFinPublicationMobileForm) {
        this.mDateFinPublicationMobileForm = mDateFinPublicationMobileForm;
    }

    public String getDescriptionMobileForm() {
        return mDescriptionMobileForm;
    }

    public void setDescriptionMobileForm(String mDescriptionMobileForm) {
        this.mDescriptionMobileForm = mDescriptionMobileForm;
    }

    public String getFormationPartNb() {
        return mFormationPartNb;
    }

    public void setFormationPartNb(String mFormationPartNb) {
        this.mFormationPartNb = mFormationPartNb;
    }

    public String getFormationDesc() {
        return mFormationDesc;
    }

    public void setFormationQuizNb(String mFormationDesc) {
        this.mFormationDesc = mFormationDesc;
    }

    public int getFormationState() {
        return mFormationState;
    }

    public void setFormationState(int mFormationState) {
        this.mFormationState = mFormationState;
    }

    public int getFormationProgression() {
        return mFormationProgression;
    }

    public void setFormationProgression(int mFormationProgression) {
        this.mFormationProgression = mFormationProgression;
    }

    /**
     * Lower-cases the whole name with the default locale, splits on single spaces, upper-cases the
     * first character of each non-empty word and joins the words with one space. For example "
     * JAVA  basics" splits into "", "", "java", "", "basics" and yields "Java Basics". Tabs and
     * other whitespace are not separators, so they stay inside a word.
     */
    public String getFormationNameTitleCase() {
        if (!TextUtils.isEmpty(mFormationName)) {
            String[] words = mFormationName.toLowerCase().split(" ");
            StringBuffer sb = new StringBuffer();

            for (String word : words) {
                // repeated or leading spaces yield empty words
                if (word.isEmpty()) {
                    continue;
                }
                // Only the first character changes, so "o'neil" becomes "O'neil" because the rest
                // of the word stays lower case.
                sb.append(Character.toUpperCase(word.charAt(0)));
                sb.append(word.substring(1));
                sb.append(" ");
            }
            // trim drops the single space appended after the last word; if every word was empty
            // the result is an empty string.
            return sb.toString().trim();
        }
        // Reached only for a null or empty name, which is returned unchanged, so callers may still
        // get null.
        return mFormationName;
    }

    public String getQuizGainDateFin() {
        return mQuizGainDateFin;
    }

    public void setQuizGainDateFin(String mQuizGainDateFin) {
        this.mQuizGainDateFin = mQuizGainDateFin;
    }

    public int getFormationStatus() {
        return mFormationStatus;
    }

    public void setFormationStatus(int mFormationStatus) {
        this.mFormationStatus = mFormationStatus;
    }

    /**
     * Prints raw field values, so a null photo shows as null here rather than the getter's
     * fallback.
     */
    @Override
    public String toString() {
        return "Formation{" +
                "mFormationId='" + mFormationId + '\'' +
                ", mFormationName='" + mFormationName + '\'' +
                ", mFormationPhoto='" + mFormationPhoto + '\'' +
                ", mFormationPoints=" + mFormationPoints +
                ", mDateDebutFormation='" + mDateDebutFormation + '\'' +
                ", mDateFinFormation='" + mDateFinFormation + '\'' +
                ", mDateDebutPublicationMobileForm='" + mDateDebutPublicationMobileForm + '\'' +
                ", mDateFinPublicationMobileForm='" + mDateFinPublicationMobileForm + '\'' +
                ", mDescriptionMobileForm='" + mDescriptionMobileForm + '\'' +
                ", mFormationPartNb='" + mFormationPartNb + '\'' +
                ", mFormationQuizNb='" + mFormationDesc + '\'' +
                ", mFormationState=" + mFormationState +
                ", mFormationQuizLevel=" + mFormationQuizLevel +
                ", mFormationQuizState=" + mFormationQuizState +
                ", mFormationStateGlobal=" + mFormationStateGlobal +
                ", mFormationProgression=" + mFormationProgression +
                ", mFormationStatus=" + mFormationStatus +
                ", mQuizGainDateFin=" + mQuizGainDateFin +
                '}';
    }


    /**
     * 0 means the parcel carries no file descriptors, which matches the strings and ints written
     * below.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field as a string or int in a fixed order; a Parcel has no field names, so the
     * Parcel constructor must read the same types in the same order, and any shift would put each
     * later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mFormationId);
        dest.writeString(this.mFormationName);
        // The raw photo is written, so a null stays null after unparceling and the getter fallback
        // still applies on the receiving side.
        dest.writeString(this.mFormationPhoto);
        dest.writeInt(this.mFormationPoints);
        dest.writeString(this.mDateDebutFormation);
        dest.writeString(this.mDateFinFormation);
        dest.writeString(this.mDateDebutPublicationMobileForm);
        dest.writeString(this.mDateFinPublicationMobileForm);
        dest.writeString(this.mDescriptionMobileForm);
        dest.writeString(this.mFormationPartNb);
        dest.writeString(this.mFormationDesc);
        dest.writeInt(this.mFormationState);
        dest.writeInt(this.mFormationQuizLevel);
        dest.writeInt(this.mFormationQuizState);
        dest.writeInt(this.mFormationStateGlobal);
        dest.writeInt(this.mFormationProgression);
        dest.writeInt(this.mFormationStatus);
        dest.writeString(this.mQuizGainDateFin);
    }

    /**
     * Mirror of writeToParcel: each read consumes the next value, so adding a field means adding
     * it at the same position in both methods.
     */
    protected Formation(Parcel in) {
        this.mFormationId = in.readString();
        this.mFormationName = in.readString();
        this.mFormationPhoto = in.readString();
        this.mFormationPoints = in.readInt();
        this.mDateDebutFormation = in.readString();
        this.mDateFinFormation = in.readString();
        this.mDateDebutPublicationMobileForm = in.readString();
        this.mDateFinPublicationMobileForm = in.readString();
        this.mDescriptionMobileForm = in.readString();
        this.mFormationPartNb = in.readString();
        this.mFormationDesc = in.readString();
        this.mFormationState = in.readInt();
        this.mFormationQuizLevel = in.readInt();
        this.mFormationQuizState = in.readInt();
        this.mFormationStateGlobal = in.readInt();
        this.mFormationProgression = in.readInt();
        this.mFormationStatus = in.readInt();
        this.mQuizGainDateFin = in.readString();
    }
}
