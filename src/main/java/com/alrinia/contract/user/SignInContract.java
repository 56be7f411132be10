package com.alrinia.contract.user;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.user.IntroResponse;

/**
 * This specifies the contract between the view and the presenter.
 */
public class SignInContract {

    /**
     * The interface is implemented by the view. And, from the presenter,
     * we only handle view as an SignInContract.View type. By doing this way, we decouple the presenter from the
     * inheritance hierarchy of a specific view.
     */
    public interface View extends BaseView {

        void setEmail(String cache);

        void showSignInSuccessMessage(IntroResponse data);

        /**
         * The message is an int identifier rather than text, so the view decides what to display.
         */
        void showSignInFailMessage(int message);

    }

    /**
     * The implementation of the presenter is not visible from the view.
     * The presenter is responsible for handling view actions, such as user inputs.
     */
    public interface Presenter {

        void onCreate(Bundle savedInstanceState);

        /**
         * Credentials are passed as entered; the result arrives through the success or fail
         * message.
         */
        void fetchSignIn(String userName, String password);
    }
}
