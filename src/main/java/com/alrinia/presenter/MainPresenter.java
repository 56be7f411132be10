/*
 * Backs the main screen: it restores navigation state from a saved Bundle and runs one-shot
 * fetches for formations, contact, message spinner data, profile and product ranges. Every fetch
 * shows the progress bar, creates a fresh repository and passes a listener built for that response
 * type; each listener hides the progress bar, then hands the result to the matching show method or
 * shows the default fail dialog. No repository is kept, so none is cancelled.
 */
package com.alrinia.presenter;

import android.os.Bundle;

import com.alrinia.contract.MainContract;
import com.alrinia.data.model.ProfileModels;
import com.alrinia.data.model.contact.ContactResponse;
import com.alrinia.data.model.formation.FormationsResponse;
import com.alrinia.data.model.message.MessageInfoResponse;
import com.alrinia.data.model.product.range.ProductRangeResponse;
import com.alrinia.data.repository.ContactRepository;
import com.alrinia.data.repository.ProfileRepository;
import com.alrinia.data.repository.message.MessageRepository;
import com.alrinia.data.repository.product.ProductsRangeRepository;
import com.alrinia.data.repository.user.UserFormationsRepository;
import com.alrinia.listener.RepositoryListener;

public class MainPresenter implements MainContract.Presenter {

    private final MainContract.View mMainView;

    /**
     * Holds the view for the presenter's lifetime; the callbacks call it without checking whether
     * it is still active, unlike the home presenter.
     */
    public MainPresenter(final MainContract.View view) {
        mMainView = view;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // A null Bundle means a fresh start, so nothing is restored.
        if (savedInstanceState != null) {
            // Restores the challenges visibility only when the flag was saved, so a missing key
            // leaves the view's default instead of applying false.
            if (savedInstanceState.containsKey("challenges_key")) {
                mMainView.setChallengesVisibility(savedInstanceState.getBoolean("challenges_key"));
            }

            // Both keys are checked by presence only, and ok_key wins: with both saved, the
            // challenge fragment is shown and home is not.
            if (savedInstanceState.containsKey("ok_key")) {
                mMainView.showChallengeFragment();
            } else if (savedInstanceState.containsKey("navigation_from_home")) {
                // Reached only when ok_key is absent; the value stored under navigation_from_home
                // is never read.
                mMainView.showHome();
            }
        }
    }

    @Override
    public void fetchUserFormations() {
        mMainView.showProgressBar();
        // The repository is created per call and not stored, so repeated calls run independent
        // fetches, each showing and later hiding the progress bar.
        new UserFormationsRepository().fetchUserFormations(getFormationsRepositoryListener());
    }

    /**
     * Each getter builds a new anonymous listener bound to mMainView, so a listener created now
     * still reports to this presenter's view when its result arrives.
     */
    private RepositoryListener getFormationsRepositoryListener() {
        return new RepositoryListener<FormationsResponse>() {

            @Override
            public void onFetchComplete(final FormationsResponse tObject) {
                mMainView.hideProgressBar();
                mMainView.showFormationView(tObject);
            }

            @Override
            public void onFetchFail(final FailType failType) {
                mMainView.hideProgressBar();
                // Every failure type, including UNAUTHORIZED, goes to the same default dialog.
                mMainView.showDefaultFailDialog(failType);
            }
        };
    }

    @Override
    public void fetchContact() {
        mMainView.showProgressBar();
        new ContactRepository().fetchContact(getUserContactRepositoryListener());
    }

    @Override
    public void fetchSpinnerData() {
        mMainView.showProgressBar();
        new MessageRepository().getSpinnerData(getSpinnerRepositoryListener());
    }

    @Override
    public void fetchProfileData() {
        mMainView.showProgressBar();
        new ProfileRepository().fetchingProfileData(getProfileRepositoryListener());
    }

    @Override
    public void fetchProducts() {
        mMainView.showProgressBar();
        new ProductsRangeRepository().fetchProductsRange(getProductsRepositoryListener());
    }

    /**
     * Unlike the other listeners, this one changes the response before display by calling sort on
     * it.
     */
    private RepositoryListener getProductsRepositoryListener() {
        return new RepositoryListener<ProductRangeResponse>() {
            @Override
            public void onFetchComplete(final ProductRangeResponse response) {

                mMainView.hideProgressBar();

                // Sort the product ranges before showing them.
                response.sort();

                mMainView.showProductsView(response);
            }

            @Override
            public void onFetchFail(final FailType failType) {
                mMainView.hideProgressBar();
                mMainView.showDefaultFailDialog(failType);
            }
        };
    }

    private RepositoryListener getProfileRepositoryListener() {
        return new RepositoryListener<ProfileModels>() {
            @Override
            public void onFetchComplete(final ProfileModels response) {
                mMainView.hideProgressBar();
                mMainView.showProfileView(response);
            }

            @Override
            public void onFetchFail(final FailType failType) {
                mMainView.hideProgressBar();
                mMainView.showDefaultFailDialog(failType);
            }
        };
    }

    private RepositoryListener getSpinnerRepositoryListener() {
        return new RepositoryListener<MessageInfoResponse>() {

            @Override
            public void onFetchComplete(final MessageInfoResponse tObject) {
                mMainView.hideProgressBar();
                mMainView.showMessagesView(tObject);
            }

            @Override
            public void onFetchFail(final FailType failType) {
                mMainView.hideProgressBar();
                mMainView.showDefaultFailDialog(failType);
            }
        };
    }

    private RepositoryListener getUserContactRepositoryListener() {
        return new RepositoryListener<ContactResponse>() {
            @Override
            public void onFetchComplete(final ContactResponse tObject) {
                mMainView.hideProgressBar();
                mMainView.showContactView(tObject);
            }

            @Override
            public void onFetchFail(final FailType failType) {
                mMainView.hideProgressBar();
                mMainView.showDefaultFailDialog(failType);
            }
        };
    }
}
