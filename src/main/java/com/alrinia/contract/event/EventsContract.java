/*
 * Pairs a View that shows one Event, with a view-more flag, with a Presenter hooked to onCreate
 * and onActivityCreated.
 */
package com.alrinia.contract.event;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.Event;

public class EventsContract {

    public interface View extends BaseView {
        void showEvent(Event data, boolean showViewMore);
    }

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);
        void onActivityCreated(Bundle savedInstanceState);
    }
}
