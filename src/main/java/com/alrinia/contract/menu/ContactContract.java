/*
 * Pairs a presenter whose only callback takes the creation Bundle with a view that displays a
 * single ContactResponse.
 */
package com.alrinia.contract.menu;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.contact.ContactResponse;

public class ContactContract {

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);
    }

    public interface View extends BaseView {
        void showContact(ContactResponse contactResponse);
    }
}
