/*
 * Holds one event record that Gson fills from JSON by the serialized names, that ORMLite stores in
 * a table keyed by event_id, and that Android moves between components as a Parcelable. Dates are
 * kept as the raw strings received. The start and end date getters parse them in year-month-day
 * form and reformat them with a pattern and locale taken from app string resources. writeToParcel
 * and the Parcel constructor handle the same fourteen fields in the same order, which is what lets
 * an event survive a round trip.
 */
package com.alrinia.data.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alrinia.R;
import com.alrinia.data.retrofit.JsonRequired;
import com.alrinia.global.AppUtils;
import com.alrinia.global.DebugLog;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Event implements Parcelable {

    private static final String TAG = Event.class.getSimpleName();

    /**
     * The id column of the ORMLite table, so each stored event needs its own non-null value.
     */
    @JsonRequired
    @SerializedName("event_id")
    @DatabaseField(columnName = "event_id", id = true)
    private String mEventId;

    @SerializedName("event_type")
    @DatabaseField(columnName = "event_type")
    private String mEventType;

    @SerializedName("event_name")
    @DatabaseField(columnName = "event_name")
    private String mEventName;

    @SerializedName("event_desc")
    @DatabaseField(columnName = "event_desc")
    private String mEventDesc;

    @SerializedName("event_link")
    @DatabaseField(columnName = "event_link")
    private String mEventLink;

    @SerializedName("event_photo")
    @DatabaseField(columnName = "event_photo")
    private String mEventPhoto;

    /**
     * Kept exactly as received; only getEventDateStart turns it into display text, and the setter
     * stores its argument unchanged.
     */
    @SerializedName("date_event")
    @DatabaseField(columnName = "date_event")
    private String mEventDateStart;

    @SerializedName("time_event")
    @DatabaseField(columnName = "time_event")
    private String mEventTime;

    /**
     * Raw end-of-publication date, reformatted only through getEventDateEnd.
     */
    @SerializedName("date_fin_publication_mobile_event")
    @DatabaseField(columnName = "date_fin_publication_mobile_event")
    private String mEventDateEnd;

    @SerializedName("event_adresse")
    @DatabaseField(columnName = "event_adresse")
    private String mEventAddress;

    @SerializedName("event_city")
    @DatabaseField(columnName = "event_city")
    private String mEventCity;

    @SerializedName("event_cp")
    @DatabaseField(columnName = "event_cp")
    private String mEventCp;

    @SerializedName("event_description")
    @DatabaseField(columnName = "event_description")
    private String mEventDescription;

    /**
     * Stored as one serialized value in a single column rather than in a child table. The field
     * starts as an empty list for events built with the no-arg constructor.
     */
    @SerializedName("event_doc")
    @DatabaseField(columnName = "event_doc", dataType = DataType.SERIALIZABLE)
    private ArrayList<String> mEventDoc = new ArrayList<>();


    /**
     * ORMLite needs a no-arg constructor to build rows read from the table, and Gson uses it when
     * present.
     */
    public Event() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering one side without
     * the other shifts every later value into the wrong field.
     */
    protected Event(Parcel in) {
        mEventId = in.readString();
        mEventType = in.readString();
        mEventName = in.readString();
        mEventDesc = in.readString();
        mEventLink = in.readString();
        mEventPhoto = in.readString();
        mEventDateStart = in.readString();
        mEventTime = in.readString();
        mEventDateEnd = in.readString();
        mEventAddress = in.readString();
        mEventCity = in.readString();
        mEventCp = in.readString();
        mEventDescription = in.readString();
        // Gives back null when a null list was written, so the empty-list default does not survive
        // a parcel round trip.
        mEventDoc = in.createStringArrayList();
    }

    public String getEventId() {
        return mEventId;
    }

    public void setEventId(String eventId) {
        mEventId = eventId;
    }

    public String getEventType() {
        return mEventType;
    }

    public void setEventType(String eventType) {
        mEventType = eventType;
    }

    public String getEventName() {
        return mEventName;
    }

    public void setEventName(String eventName) {
        mEventName = eventName;
    }

    public String getEventDesc() {
        return mEventDesc;
    }

    public void setEventDesc(String eventDesc) {
        mEventDesc = eventDesc;
    }

    public String getEventLink() {
        return mEventLink;
    }

    public void setEventLink(String eventLink) {
        mEventLink = eventLink;
    }

    /**
     * Never returns null or empty: a null or empty photo becomes the bare scheme string, so
     * callers always receive a non-empty value.
     */
    public String getEventPhoto() {

        if (TextUtils.isEmpty(mEventPhoto)) {
            return "https://";
        }

        return mEventPhoto;
    }

    public void setEventPhoto(String eventPhoto) {
        mEventPhoto = eventPhoto;
    }

    /**
     * Returns null when no start date is stored or when it fails to parse, and otherwise returns
     * the date reformatted for display. The input pattern is fixed to English year-month-day, but
     * the output pattern and locale come from R.string.output_format and R.string.local, so the
     * shown text depends on those resources.
     */
    public String getEventDateStart(Context context) {

        SimpleDateFormat inputFormat;
        Locale local;
        SimpleDateFormat outputFormat;

        String newDateAsString = null;

        if (mEventDateStart != null) {
            inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            // The single resource string is passed to Locale as its language.
            local = new Locale(context.getResources().getString(R.string.local));
            outputFormat = new SimpleDateFormat(context.getResources().getString(R.string.output_format), local);
        } else {
            return newDateAsString;
        }

        // SimpleDateFormat is lenient by default, so an out-of-range month such as 13 rolls over
        // into the following year instead of failing. parse also ignores any text after a valid
        // leading date.
        try {

            Date date = inputFormat.parse(mEventDateStart);
            newDateAsString = AppUtils.capitalizeFirstLetterInMonth(AppUtils.capitalizeFirstLetter(outputFormat.format(date)));

        } catch (ParseException e) {
            // On failure newDateAsString is still null, so null is returned.
            DebugLog.e(TAG, e.toString());
            e.printStackTrace();
        }

        return newDateAsString;
    }

    public void setEventDateStart(String eventDateStart) {
        mEventDateStart = eventDateStart;
    }

    public String getEventTime() {
        return mEventTime;
    }

    public void setEventTime(String eventTime) {
        mEventTime = eventTime;
    }

    /**
     * Follows the same steps as getEventDateStart for the end date. The only difference is that a
     * parse failure is logged without printing the stack trace.
     */
    public String getEventDateEnd(Context context) {

        SimpleDateFormat inputFormat;
        Locale local;
        SimpleDateFormat outputFormat;

        String newDateAsString = null;

        if (mEventDateEnd != null) {
            inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            local = new Locale(context.getResources().getString(R.string.local));
            outputFormat = new SimpleDateFormat(context.getResources().getString(R.string.output_format), local);
        } else {
            return newDateAsString;
        }

        try {

            Date date = inputFormat.parse(mEventDateEnd);
            newDateAsString = AppUtils.capitalizeFirstLetterInMonth(AppUtils.capitalizeFirstLetter(outputFormat.format(date)));

        } catch (ParseException e) {
            DebugLog.e(TAG, e.toString());
        }

        return newDateAsString;
    }

    public void setEventDateEnd(String eventDateEnd) {
        mEventDateEnd = eventDateEnd;
    }

    public String getEventAddress() {
        return mEventAddress;
    }

    public void setEventAddress(String eventAddress) {
        mEventAddress = eventAddress;
    }

    public String getEventCity() {
        return mEventCity;
    }

    public void setEventCity(String eventCity) {
        mEventCity = eventCity;
    }

    public String getEventCp() {
        return mEventCp;
    }

    public void setEventCp(String eventCp) {
        mEventCp = eventCp;
    }

    public String getEventDescription() {
        return mEventDescription;
    }

    public void setEventDescription(String eventDescription) {
        mEventDescription = eventDescription;
    }

    /**
     * Returns the field itself, not a copy. Changes made by callers therefore alter this event and
     * whatever is later parcelled or persisted from it.
     */
    public List<String> getEventDoc() {
        return mEventDoc;
    }

    /**
     * Accepts null, and a null list is then written to a parcel as null.
     */
    public void setEventDoc(ArrayList<String> eventDoc) {
        mEventDoc = eventDoc;
    }

    /**
     * The static CREATOR that Android's Parcelable contract requires. It rebuilds events through
     * the Parcel constructor.
     */
    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    /**
     * Zero means the parcelled contents carry no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. The field order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mEventId);
        parcel.writeString(mEventType);
        parcel.writeString(mEventName);
        parcel.writeString(mEventDesc);
        parcel.writeString(mEventLink);
        parcel.writeString(mEventPhoto);
        parcel.writeString(mEventDateStart);
        parcel.writeString(mEventTime);
        parcel.writeString(mEventDateEnd);
        parcel.writeString(mEventAddress);
        parcel.writeString(mEventCity);
        parcel.writeString(mEventCp);
        parcel.writeString(mEventDescription);
        // Writes a null list as null, which createStringArrayList turns back into null.
        parcel.writeStringList(mEventDoc);
    }
}
