/*
 * Describes one library tool entry parsed by Gson, with id, title, description, upload date,
 * category name and document kept as raw strings. getToolUploadedDate reformats the stored date
 * for display, taking the locale and output pattern from the app's string resources, so it needs a
 * Context. The object is Parcelable: writeToParcel and the Parcel constructor handle the six
 * strings in one shared order, and CREATOR rebuilds instances.
 */
package com.alrinia.data.model.lib;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.R;
import com.alrinia.data.retrofit.JsonRequired;
import com.alrinia.global.AppUtils;
import com.alrinia.global.DebugLog;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Model for the library object, <code>Android Parcelable Class<code/>
 *
 */
public class Lib implements Parcelable {

    /**
     * Log tag used when the upload date cannot be parsed.
     */
    public static final String TAG = Lib.class.getSimpleName();

    /**
     * The tool id.
     */
    @JsonRequired
    @SerializedName("outil_id")
    private String mToolId;

    /**
     * The tool title.
     */
    @SerializedName("outil_titre")
    private String mToolTitre;

    /**
     * The tool description.
     */
    @SerializedName("outil_desc")
    private String mToolDesc;

    /**
     * The tool uploaded date.
     */
    @SerializedName("outil_uploaded_date")
    private String mToolUploadedDate;

    /**
     * The tool category.
     */
    @SerializedName("outil_categorie_nom")
    private String mToolCategory;

    /**
     * The tool doc.
     */
    @SerializedName("astuce_doc")
    private String mToolDoc;

    public String getToolId() {
        return mToolId;
    }

    public void setToolId(String mToolId) {
        this.mToolId = mToolId;
    }

    public String getToolTitre() {
        return mToolTitre;
    }

    public void setToolTitre(String mToolTitre) {
        this.mToolTitre = mToolTitre;
    }

    public String getToolDesc() {
        return mToolDesc;
    }

    public void setToolDesc(String mToolDesc) {
        this.mToolDesc = mToolDesc;
    }

    /**
     * Gets tool uploaded date.
     *
     * @param context the context
     * @return the tool uploaded date
     */
    public String getToolUploadedDate(Context context) {
        if (mToolUploadedDate != null) {
            // Input is parsed with a fixed yyyy-MM-dd pattern in the English locale, so it is read
            // independently of the device's default locale.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            // The display locale is built from the language value in the local string resource,
            // not from the device setting.
            Locale currentLocal = new Locale(context.getResources().getString(R.string.local));
            SimpleDateFormat outputFormat = new SimpleDateFormat(context.getResources().getString(R.string.lib_output_format),
                    currentLocal);
            try {
                //ignore hour in date
                return AppUtils.capitalizeFirstLetter(outputFormat.format(inputFormat.parse(mToolUploadedDate.substring(0, 10))));
            } catch (ParseException e) {
                // A parse failure is logged and yields null, the same result as a missing date, so
                // callers must handle null.
                DebugLog.e(TAG, e.toString());
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public void setToolUploadedDate(String mToolUploadedDate) {
        this.mToolUploadedDate = mToolUploadedDate;
    }

    public String getToolCategory() {
        return mToolCategory;
    }

    public void setToolCategory(String mToolCategory) {
        this.mToolCategory = mToolCategory;
    }

    public String getToolDoc() {
        return mToolDoc;
    }

    public void setToolDoc(String mToolDoc) {
        this.mToolDoc = mToolDoc;
    }

    protected Lib(Parcel in) {
        // The read order (category, description, doc, id, title, date) must stay identical to
        // writeToParcel, because parcel strings carry no field names.
        mToolCategory = in.readString();
        mToolDesc = in.readString();
        mToolDoc = in.readString();
        mToolId = in.readString();
        mToolTitre = in.readString();
        mToolUploadedDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mToolCategory);
        dest.writeString(mToolDesc);
        dest.writeString(mToolDoc);
        dest.writeString(mToolId);
        dest.writeString(mToolTitre);
        dest.writeString(mToolUploadedDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Lib> CREATOR = new Creator<Lib>() {
        @Override
        public Lib createFromParcel(Parcel in) {
            return new Lib(in);
        }

        @Override
        public Lib[] newArray(int size) {
            return new Lib[size];
        }
    };
}
