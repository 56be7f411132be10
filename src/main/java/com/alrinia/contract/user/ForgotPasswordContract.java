package com.alrinia.contract.user;

import com.alrinia.contract.BaseView;

/**
 * This specifies the contract between the view and the presenter.
 */
public class ForgotPasswordContract {

    /**
     * The interface is implemented by the view. And, from the presenter,
     * we only handle view as an ForgotPasswordContract.View type. By doing this way, we decouple the presenter from the
     * inheritance hierarchy of a specific view.
     */
    public interface View extends BaseView {
        // To show email is invalid or not
        void showInvalidEmailMessage();

        void showResetSuccessMessage();

    }

    /**
     * The implementation of the presenter is not visible from the view.
     * The presenter is responsible for handling view actions, such as user inputs.
     */
    public interface Presenter {
        /**
         * Takes the email as entered; the outcome reaches the view as either an invalid-email or a
         * reset-success message.
         */
        void fetchResetPassword(String email);
    }
}
