/*
 * Picks the event to show from the bundle and a flag passed to the view with it. An event under
 * "events_key" sets the flag false, one under "key" sets it true, and with neither key the event
 * stays null and the flag keeps its last value. onActivityCreated hands both to the view.
 */
package com.alrinia.presenter.event;

import android.os.Bundle;

import com.alrinia.contract.event.EventsContract;
import com.alrinia.data.model.Event;

public class EventsPresenter implements EventsContract.Presenter {
    private final EventsContract.View mEventsView;
    private Event mEvent;
    private boolean mShouldGone = false;

    public EventsPresenter(EventsContract.View eventsView) {
        mEventsView = eventsView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // "events_key" is checked first, so if both keys are present the flag ends up false.
        if (savedInstanceState.containsKey("events_key")) {
            mEvent = savedInstanceState.getParcelable("events_key");
            mShouldGone = false;
        } else if (savedInstanceState.containsKey("key")) {
            mEvent = savedInstanceState.getParcelable("key");
            mShouldGone = true;
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        mEventsView.showEvent(mEvent, mShouldGone);
    }
}
