/*
 * Wraps the single Event that Gson reads from the "getUserEvent" key and passes it between Android
 * components as a Parcelable. The parcel holds only that one nested Event: writeToParcel writes
 * it, and the protected constructor that CREATOR calls reads it back.
 */
package com.alrinia.data.model.challenge.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.model.Event;
import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

public class EventHelp implements Parcelable {

    @JsonRequired
    @SerializedName("getUserEvent")
    private Event mEvent;

    public Event getEvent() {
        return mEvent;
    }

    public void setEvent(Event event) {
        this.mEvent = event;
    }

    public EventHelp() {
    }

    @Override
    public String toString() {
        return "EventHelp{" +
                "mEvent=" + mEvent +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mEvent, flags);
    }

    protected EventHelp(Parcel in) {
        // Passing Event's class loader lets the parcel find the nested object's creator. This read
        // must stay paired with the single writeParcelable call in writeToParcel.
        this.mEvent = in.readParcelable(Event.class.getClassLoader());
    }

    public static final Creator<EventHelp> CREATOR = new Creator<EventHelp>() {
        public EventHelp createFromParcel(Parcel source) {
            return new EventHelp(source);
        }

        public EventHelp[] newArray(int size) {
            return new EventHelp[size];
        }
    };
}
