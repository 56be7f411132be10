/*
 * Signs a user in with email and password and reports the outcome to the view. onCreate puts back
 * an email saved under "sign_in_key", if there is one. On success the signed-in user's info is
 * passed to the application's oneSignalSubscription, then the progress bar is hidden and the
 * IntroResponse goes to the view. A failure hides the progress bar and then chooses a message by
 * fail type.
 */
package com.alrinia.presenter.user;

import android.os.Bundle;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.contract.user.SignInContract;
import com.alrinia.data.model.user.IntroResponse;
import com.alrinia.data.repository.user.SingInRepository;
import com.alrinia.listener.RepositoryListener;

public class SignInPresenter implements SignInContract.Presenter {
    private final SignInContract.View mSignInView;
    private SingInRepository mSingInRepository;

    public SignInPresenter(SignInContract.View signInView) {
        mSignInView = signInView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null Bundle means a fresh start, so nothing is restored; a saved Bundle without the
        // key leaves the email field as it is.
        if(savedInstanceState != null){
            String email = savedInstanceState.getString("sign_in_key");
            if(email != null){
                mSignInView.setEmail(email);
            }
        }
    }

    @Override
    public void fetchSignIn(String email, String password) {
        mSignInView.showProgressBar();
        mSingInRepository = new SingInRepository();
        mSingInRepository.signIn(getRepositoryListener(), email, password);
    }

    private RepositoryListener<IntroResponse> getRepositoryListener() {
        return new RepositoryListener<IntroResponse>() {
            @Override
            public void onFetchComplete(IntroResponse introResponse) {
                AlriniaApplication.getInstance().oneSignalSubscription(introResponse.getUser().getUserInfo());
                mSignInView.hideProgressBar();
                mSignInView.showSignInSuccessMessage(introResponse);
            }

            @Override
            public void onFetchFail(FailType failType) {
                mSignInView.hideProgressBar();
                // Invalid email and invalid password share one message, R.string.invalid_email;
                // any other type is shown as a SERVER failure dialog, whatever the original type
                // was.
                switch (failType) {
                    case INVALID_EMAIL:
                    case INVALID_PASSWORD:
                        mSignInView.showSignInFailMessage(R.string.invalid_email);
                        break;
                    default:
                        mSignInView.showDefaultFailDialog(FailType.SERVER);
                        break;
                }
            }
        };
    }
}
