/*
 * Passes the ContactResponse stored under "key_contacts" in the creation bundle to the view once,
 * in onCreate, and keeps no state of its own.
 */
package com.alrinia.presenter.menu;

import android.os.Bundle;

import com.alrinia.contract.menu.ContactContract;
import com.alrinia.data.model.contact.ContactResponse;

/**
 * Presenter for displaying the view of contacts
 */
public class ContactPresenter implements ContactContract.Presenter {
    private final ContactContract.View mContactView;

    public ContactPresenter(ContactContract.View call) {
        mContactView = call;
    }

    @Override
    public void onCreate(Bundle onCreated) {
        ContactResponse response = onCreated.getParcelable("key_contacts");
        mContactView.showContact(response);
    }
}
