/*
 * Pairs a View that shows one Event in a fragment with a Presenter offering only onCreate.
 */
package com.alrinia.contract.challenge;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.Event;

public class EventContract {

    public interface View extends BaseView{
        void showEventFragment(Event event);
    }

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);
    }
}
