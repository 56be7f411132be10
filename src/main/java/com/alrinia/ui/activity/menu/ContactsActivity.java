/*
 * Shows a list of contacts in a RecyclerView. onCreate hands the intent extras to a
 * ContactPresenter, which answers through the ContactContract.View method showContact, and the
 * activity wraps the returned contacts in a ContactAdapter. The list layout and the toolbar's back
 * action are set up in onBindViewCompleted. startCall and startEmail are public, so other objects
 * holding this activity can open the dialer or an email composer.
 */
package com.alrinia.ui.activity.menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.contact.ContactAdapter;
import com.alrinia.contract.menu.ContactContract;
import com.alrinia.data.model.contact.ContactResponse;
import com.alrinia.enumeration.Tracking;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.menu.ContactPresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.view.CustomToolBar;

public class ContactsActivity extends BaseActivity implements ContactContract.View {

    public static final String KEY_CONTACTS = "key_contacts";

    @BindView(R.id.rv_contacts)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;
    private ContactContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        mPresenter = new ContactPresenter(this);
        // getExtras() returns null when the intent carries no extras, so in that case the
        // presenter receives null here.
        mPresenter.onCreate(getIntent().getExtras());
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs in onStart, so the event is logged each time the screen comes back to the
        // foreground, for example after returning from the dialer.
        AppUtils.callTracker(this, Tracking.contacts.toString());
    }

    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        // The layout manager is set once here, before any adapter arrives through showContact.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mToolBar.setToolBarListener(getToolBarListener());
    }

    private ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                ContactsActivity.this.finish();
            }
        };
    }

    @Override
    public void showContact(ContactResponse contactResponse) {
        // Each call installs a new adapter, so a second response redraws the whole list.
        mRecyclerView.setAdapter(new ContactAdapter(contactResponse.getContacts(), this));
    }

    public void startCall(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user places the
        // call; for "0123" the URI is "tel:0123".
        startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNumber)));
    }

    public void startEmail(String[] emails) {
        AppUtils.sendEmail(emails, this);
    }

}
