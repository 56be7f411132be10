/*
 * Shows the event parcelled into the creation bundle under "key"; a null bundle or a missing key
 * leaves the view without an event.
 */
package com.alrinia.presenter.challenge;

import android.os.Bundle;

import com.alrinia.contract.challenge.EventContract;
import com.alrinia.data.model.Event;

public class EventPresenter implements EventContract.Presenter {

    private final EventContract.View mView;

    private Event mEvent;

    public EventPresenter(EventContract.View view) {
        mView = view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (bundle != null && bundle.containsKey("key")) {
            mEvent = bundle.getParcelable("key");
            mView.showEventFragment(mEvent);
        }
    }
}
