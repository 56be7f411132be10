/*
 * Sends a password-reset request for an email and reports the outcome to the view. The progress
 * bar is shown before the call, and each listener callback hides it before showing a message.
 */
package com.alrinia.presenter.user;

import com.alrinia.contract.user.ForgotPasswordContract;
import com.alrinia.data.model.user.UserPassword;
import com.alrinia.data.repository.user.ForgotPasswordRepository;
import com.alrinia.listener.RepositoryListener;

public class ForgotPasswordPresenter implements ForgotPasswordContract.Presenter{
    private final ForgotPasswordContract.View mForgotPasswordView;

    public ForgotPasswordPresenter(ForgotPasswordContract.View forgotPasswordView) {
        mForgotPasswordView = forgotPasswordView;
    }

    @Override
    public void fetchResetPassword(String email) {
        mForgotPasswordView.showProgressBar();
        ForgotPasswordRepository forgotPasswordRepository = new ForgotPasswordRepository();
        forgotPasswordRepository.resetPassword(email, getRepositoryListener());
    }

    private RepositoryListener<UserPassword> getRepositoryListener() {
        return new RepositoryListener<UserPassword>() {
            @Override
            public void onFetchComplete(UserPassword userPassword) {
                mForgotPasswordView.hideProgressBar();

                // A completed call can still mean the email was refused: the isUserPassword flag
                // chooses between the invalid-email message and the success message.
                if(!userPassword.isUserPassword()){
                    mForgotPasswordView.showInvalidEmailMessage();
                }
                else {
                    mForgotPasswordView.showResetSuccessMessage();
                }
            }

            @Override
            public void onFetchFail(FailType failType) {
                // Every failure type gets the same server error dialog; failType is not inspected.
                mForgotPasswordView.hideProgressBar();
                mForgotPasswordView.showErrorServerDialog();
            }
        };
    }
}
