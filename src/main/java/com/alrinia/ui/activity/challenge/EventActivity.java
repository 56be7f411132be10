/*
 * Hosts an event screen: the presenter reads the intent extras and calls showEventFragment, which
 * stores the event in a bundle under "key" and puts a new EventsFragment into the container. The
 * fragment gets the event only through those arguments.
 */
package com.alrinia.ui.activity.challenge;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alrinia.R;
import com.alrinia.contract.challenge.EventContract;
import com.alrinia.data.model.Event;
import com.alrinia.presenter.challenge.EventPresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.fragment.event.EventsFragment;

public class EventActivity extends BaseActivity implements EventContract.View {

    private EventContract.Presenter mEventPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);

        mEventPresenter = new EventPresenter(this);
        mEventPresenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onBindViewCompleted() {
        // Adds nothing to the base behaviour; this activity has no bound views of its own.
        super.onBindViewCompleted();
    }

    @Override
    public void showEventFragment(Event event) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", event);

        EventsFragment nextFragment = new EventsFragment();
        nextFragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container, so repeated calls leave only the
        // latest one.
        fragmentTransaction.replace(R.id.container, nextFragment);
        // The commit runs asynchronously and is not added to the back stack, so back leaves the
        // activity rather than undoing the swap.
        fragmentTransaction.commit();
    }
}
