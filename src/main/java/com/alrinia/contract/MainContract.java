/*
 * Pairs the main screen's View and Presenter. The View switches among messages, profile, products,
 * contact, formation, challenge and home content, each typed by its own response model. The
 * Presenter pairs with this: it has onCreate plus one fetch method for most of these sections.
 */
package com.alrinia.contract;

import android.os.Bundle;

import com.alrinia.data.model.ProfileModels;
import com.alrinia.data.model.contact.ContactResponse;
import com.alrinia.data.model.formation.FormationsResponse;
import com.alrinia.data.model.message.MessageInfoResponse;
import com.alrinia.data.model.product.range.ProductRangeResponse;

public class MainContract {
    public interface View extends BaseView {

        /**
         * Takes a boolean, so challenge access is set on or off rather than shown as content.
         */
        void setChallengesVisibility(boolean canAccessChallenges);

        void showMessagesView(MessageInfoResponse response);

        void showProfileView(ProfileModels user);

        void showProductsView(ProductRangeResponse response);

        void showContactView(ContactResponse response);

        void showFormationView(FormationsResponse response);

        void showChallengeFragment();

        void showHome();
    }

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);
        void fetchProfileData();
        void fetchProducts();
        void fetchContact();
        void fetchUserFormations();
        /**
         * Unlike the other fetches, this one has no matching View method named for its data.
         */
        void fetchSpinnerData();
    }
}
