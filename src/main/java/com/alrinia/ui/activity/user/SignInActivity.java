/*
 * Signs the user in and sends password-reset requests. Each button hides the keyboard and checks
 * the network. With a network, it hands the trimmed email (plus the password, for sign-in) to its
 * presenter. Without one, it shows the network error dialog. The presenters answer through the
 * view methods: a saved email to prefill the field, a sign-in success that opens
 * IntroductionActivity, or a message shown in an OK dialog.
 */
package com.alrinia.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.contract.user.ForgotPasswordContract;
import com.alrinia.contract.user.SignInContract;
import com.alrinia.data.model.user.IntroResponse;
import com.alrinia.presenter.user.ForgotPasswordPresenter;
import com.alrinia.presenter.user.SignInPresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.view.CustomEditText;

/**
 * Sign-in screen. It also hosts the forgot-password request, sent for the email typed in.
 */
public class SignInActivity extends BaseActivity implements SignInContract.View, ForgotPasswordContract.View {

    @BindView(R.id.et_email)
    protected CustomEditText mEmail;
    @BindView(R.id.et_password)
    protected CustomEditText mPassword;

    private SignInContract.Presenter mPresenter;
    private ForgotPasswordContract.Presenter mForgotPasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        mPresenter = new SignInPresenter(this);
        mForgotPasswordPresenter = new ForgotPasswordPresenter(this);
        // The extras carry the last signed-in email under "sign_in_key", if any.
        mPresenter.onCreate(getIntent().getExtras());
    }

    @OnClick(R.id.bt_sign_in)
    public void signIn(View view) {
        hideKeyboard();
        if (isNetworkAvailable()) {
            // Only the email is trimmed. The password is sent exactly as typed, so leading or
            // trailing spaces count.
            mPresenter.fetchSignIn(mEmail.getText().toString().trim(), mPassword.getText().toString());
        } else {
            showErrorNetworkDialog();
        }
    }

    @OnClick(R.id.tv_forgot_password)
    public void resetPassword(View view) {
        hideKeyboard();
        if (isNetworkAvailable()) {
            // The reset request uses only the email field. Whatever is in the password field is
            // not read.
            mForgotPasswordPresenter.fetchResetPassword(mEmail.getText().toString().trim());
        } else {
            showErrorNetworkDialog();
        }
    }

    @Override
    public void setEmail(String cache) {
        mEmail.setText(cache);
    }

    @Override
    public void showSignInSuccessMessage(IntroResponse data) {
        Intent intent = new Intent(this, IntroductionActivity.class);
        // putExtra accepts IntroResponse only as a Parcelable or Serializable, so the response
        // travels to the next screen in that form.
        intent.putExtra("intro_key", data);
        startActivityWhenForeground(intent, true);
    }

    @Override
    public void showSignInFailMessage(int message) {
        showSimpleOkDialog(message);
    }

    @Override
    public void showInvalidEmailMessage() {
        showSimpleOkDialog(R.string.invalid_email);
    }

    @Override
    public void showResetSuccessMessage() {
        showSimpleOkDialog(R.string.reset_password_success);
    }
}
