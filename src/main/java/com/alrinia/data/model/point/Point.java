/*
 * Holds one points operation read by Gson from JSON, with every value kept as the raw string from
 * the response. getPointDate turns the stored date into display text using a pattern and a locale
 * taken from string resources. Parcelling writes and reads the five strings in the same order.
 */
package com.alrinia.data.model.point;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.R;
import com.alrinia.global.DebugLog;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Point implements Parcelable {

    private String TAG = Point.class.getSimpleName();

    @SerializedName("libelle_ope")
    private String mLabel;

    @SerializedName("montant_ope")
    private String mBalance;

    @SerializedName("date_ope")
    private String mDate;

    @SerializedName("type_ope")
    private String mType;

    @SerializedName("valide_ope")
    private String mValid;

    public Point() {
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public String getBalance() {
        return mBalance;
    }

    public void setBalance(String balance) {
        mBalance = balance;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getValid() {
        return mValid;
    }

    public void setValid(String valid) {
        mValid = valid;
    }

    /**
     * Parses mDate with a fixed yyyy-MM-dd pattern in the English locale, then formats it with the
     * point_output_format pattern in a Locale built from the local resource. Returns null when
     * mDate is null or cannot be parsed, and the parse error is only logged. Because
     * SimpleDateFormat.parse reads from the start of the text and is lenient by default, a value
     * with a trailing time part still parses, and a month of 13 rolls into the following year
     * instead of failing.
     */
    public String getPointDate(Context context) {
        String date = null;
        if (mDate != null) {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Locale FRENCH = new Locale(context.getResources().getString(R.string.local));
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(context.getResources().getString(R.string.point_output_format), FRENCH);
            try {
                date = simpleDateFormat2.format(simpleDateFormat1.parse(mDate));
            } catch (ParseException e) {
                DebugLog.e(TAG, e.toString());
            }
        }
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor: label, balance, date, type, then valid.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mLabel);
        parcel.writeString(mBalance);
        parcel.writeString(mDate);
        parcel.writeString(mType);
        parcel.writeString(mValid);
    }

    protected Point(Parcel in) {
        mLabel = in.readString();
        mBalance = in.readString();
        mDate = in.readString();
        mType = in.readString();
        mValid = in.readString();
    }

    public static final Creator<Point> CREATOR = new Creator<Point>() {
        @Override
        public Point createFromParcel(Parcel source) {
            return new Point(source);
        }

        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };
}
