/*
 * Shared base for the app's screens. On creation it injects lazily resolved Picasso and
 * FontManager handles through the application component and plays a slide-in entry animation. Each
 * layout set by resource id is bound with ButterKnife, then the onBindViewCompleted hook runs. It
 * offers guarded dialogs, a progress dialog, a snackbar that the next touch-down dismisses, and a
 * mapping from repository failure types to messages. Navigation requested through the
 * WhenForeground methods is kept in mRestartRunnable: it runs at once if BackgroundManager reports
 * the app in the foreground, otherwise onRestart runs it later, and the runnable clears the field
 * after it fires.
 */
package com.alrinia.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.global.AppUtils;
import com.alrinia.global.BackgroundManager;
import com.alrinia.global.DebugLog;
import com.alrinia.global.FontManager;
import com.alrinia.listener.RepositoryListener;
import com.alrinia.ui.activity.user.SignInActivity;
import com.alrinia.ui.view.CustomProgressDialog;
import com.alrinia.ui.view.CustomSnackBar;
import com.squareup.picasso.Picasso;

import dagger.Lazy;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    @Inject
    protected Lazy<Picasso> mPicasso;
    @Inject
    protected Lazy<FontManager> mFont;

    /**
     * Pending navigation request. Each WhenForeground call overwrites it, so only the latest one
     * is kept, and the runnable sets it back to null once it has run.
     */
    private Runnable mRestartRunnable;
    /**
     * Created by the first showProgressBar call and reused afterwards, so repeated calls never
     * stack a second dialog.
     */
    private CustomProgressDialog mProgressDialog;
    /**
     * Snackbar last shown, kept so hideSnackBar can dismiss it; reset to null on dismissal.
     */
    private CustomSnackBar mCustomSnackBar;
    /**
     * Set by disableAnimation and never cleared; when true, pendingTransition plays the slide-in
     * pair instead of the slide-out exit.
     */
    private boolean mShouldDisableOutAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any subclass code after super.onCreate, so mPicasso and mFont are set by the
        // time MainActivity calls setContentView and binds its views.
        AlriniaApplication.getInstance().getApplicationComponent().inject(this);
        overridePendingTransition(R.anim.slide_in_right, R.anim.non);
    }

    /**
     * Only this layout-id overload is intercepted. Subclasses that set their layout by resource id
     * get ButterKnife binding and the onBindViewCompleted callback without calling them
     * themselves.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindView();
    }

    private void bindView() {
        // Binding comes before the hook so overrides can already use their @BindView fields, as
        // MainActivity does when attaching listeners.
        ButterKnife.bind(this);
        onBindViewCompleted();
    }

    /**
     * Hook for subclasses, called after view binding; the base version only logs.
     */
    protected void onBindViewCompleted() {
        DebugLog.d(TAG, "on Bind View Completed");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch-down anywhere in the window hides the current snackbar. The event is still
        // passed to the superclass, so the touch is handled as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            hideSnackBar();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Replays a navigation request that was stored while the app was in the background; the
        // runnable clears mRestartRunnable itself.
        if (mRestartRunnable != null) {
            DebugLog.d(TAG, "start runnable activity");
            mRestartRunnable.run();
        }
    }

    @Override
    protected void onPause() {
        hideKeyboard();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        hideProgressBar();
        super.onDestroy();
    }

    public void showSimpleOkDialog(final int message) {
        showSimpleOkDialog(message, null);
    }

    /**
     * If okAction is given, the dialog cannot be cancelled by back or an outside touch, so the
     * user must press OK for the action to run. With no action it is cancellable. Nothing is shown
     * once the activity is finishing.
     */
    public void showSimpleOkDialog(final int message, final Runnable okAction) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message)
                    .setCancelable(okAction == null)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (okAction != null) {
                                okAction.run();
                            }
                        }
                    });
            builder.show();
        }
    }

    public void showChoseDialog(final int message,
                                final int okText,
                                final int cancelText,
                                final Runnable okAction) {
        showChoseDialog(message, okText, cancelText, okAction, null);
    }

    /**
     * Uses the same cancel rule as showSimpleOkDialog, but tied to cancelAction: supplying one
     * makes the dialog non-cancellable, so the user has to pick a button. The four-argument
     * overload passes null, so that dialog stays cancellable.
     */
    public void showChoseDialog(final int message,
                                final int okText,
                                final int cancelText,
                                final Runnable okAction,
                                final Runnable cancelAction) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message)
                    .setCancelable(cancelAction == null)
                    .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (okAction != null) {
                                okAction.run();
                            }
                        }
                    })
                    .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (cancelAction != null) {
                                cancelAction.run();
                            }
                        }
                    });
            builder.show();
        }
    }

    /**
     * A second call while the dialog is showing does nothing. The dialog is not user-cancellable,
     * so every show needs a matching hideProgressBar.
     */
    public void showProgressBar() {
        if (!isFinishing()) {
            if (mProgressDialog == null) {
                mProgressDialog = new CustomProgressDialog(this, R.style.ProgressDialogStyle);
                mProgressDialog.setCancelable(false);
            }
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    public void hideProgressBar() {
        if (!isFinishing()) {
            // The null check covers calls made before any showProgressBar, such as the one from
            // onDestroy.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    public void showSnackBar(int message) {
        if (!isFinishing()) {
            // Attaches to the window's android.R.id.content view with the value 3000 passed as
            // duration. Each call replaces the tracked reference.
            mCustomSnackBar = CustomSnackBar
                    .make((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content),
                            3000);
            mCustomSnackBar.setText(getString(message));
            mCustomSnackBar.show();
        }
    }

    public void hideSnackBar() {
        if (!isFinishing()) {
            // The field is null after a dismissal, so repeated calls, such as one on every
            // touch-down, do nothing.
            if (mCustomSnackBar != null) {
                mCustomSnackBar.dismiss();
                mCustomSnackBar = null;
            }
        }
    }

    public void showErrorNetworkSnackBar() {
        showSnackBar(R.string.unavailable_network_error);
    }

    public void showErrorNetworkDialog() {
        showSimpleOkDialog(R.string.unavailable_network_error);
    }

    public void showErrorServerDialog() {
        showSimpleOkDialog(R.string.server_error);
    }

    public void showUnableToLoadSnackBar() {
        showSnackBar(R.string.unable_to_load_error);
    }

    public void showDefaultFailDialog(RepositoryListener.FailType failType) {
        // Maps a repository failure to a message dialog. Any type without its own case falls
        // through to the generic server error.
        switch (failType) {
            case UNAUTHORIZED:
                // The email is captured before the cache is cleared and passed on to sign-in.
                // Because an action is supplied, the dialog is non-cancellable and OK is the only
                // way out.
                final String loggedEmail = AlriniaApplication.getInstance().getPreferences().getEmail();
                AlriniaApplication.getInstance().clearCache();
                showSimpleOkDialog(R.string.unauthorized_error, getUnauthorizedAction(loggedEmail));
                break;
            case INVALID_PASSWORD:
                showSimpleOkDialog(R.string.invalid_password);
                break;
            case INVALID_EMAIL:
                showSimpleOkDialog(R.string.invalid_email);
                break;
            case NETWORK:
                showSimpleOkDialog(R.string.unavailable_network_error);
                break;
            case INVALID_SOLDE:
                showSimpleOkDialog(R.string.invalid_solde);
                break;
            default:
                showSimpleOkDialog(R.string.server_error);
                break;
        }
    }

    private Runnable getUnauthorizedAction(final String loggedEmail) {
        return new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(BaseActivity.this, SignInActivity.class);
                // NEW_TASK combined with CLEAR_TASK removes the existing activities in the task,
                // so sign-in becomes the root and back cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("sign_in_key", loggedEmail);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.non);
            }
        };
    }

    public void startActivityWhenForeground(Intent intent) {
        startActivityWhenForeground(intent, false);
    }

    public void startActivityWhenForeground(Intent intent, boolean shouldFinish) {
        // The runnable is stored even when it runs at once; running clears the field again.
        // Example: a presenter callback that arrives while the app is in the background stores the
        // intent, and the screen starts when the user comes back and onRestart fires.
        mRestartRunnable = buildStartRunnable(intent, shouldFinish);
        if (!BackgroundManager.getInstance().isInBackground()) {
            DebugLog.d(TAG, "start activity when foreground isApp on foreground true");
            mRestartRunnable.run();
        } else {
            DebugLog.d(TAG, "start activity when foreground isApp on foreground false");
        }
    }

    public void startActivityWhenForeground(Class activityClass) {
        startActivityWhenForeground(activityClass, false);
    }

    public void startActivityWhenForeground(Class activityClass, boolean shoudFinish) {
        startActivityWhenForeground(new Intent(this, activityClass), shoudFinish);
    }

    private Runnable buildStartRunnable(final Intent intent, final boolean shouldFinish) {
        return new Runnable() {
            @Override
            public void run() {
                DebugLog.d(TAG, "run build start runnable");
                startActivity(intent);
                // finish comes after startActivity, so the next screen is already launched. It
                // also goes through this class's finish override and its exit transition.
                if (shouldFinish) {
                    finish();
                }
                mRestartRunnable = null;
            }
        };
    }

    public void startActivityForResultWhenForeground(Intent intent, int requestCode) {
        startActivityForResultWhenForeground(intent, false, requestCode);
    }

    public void startActivityForResultWhenForeground(Intent intent, boolean shouldFinish, int requestCode) {
        // Same store-then-run-or-wait pattern as startActivityWhenForeground, with the request
        // code carried into the runnable.
        mRestartRunnable = buildStartForResultRunnable(intent, shouldFinish, requestCode);
        if (!BackgroundManager.getInstance().isInBackground()) {
            DebugLog.d(TAG, "start activity when foreground isApp on foreground true");
            mRestartRunnable.run();
        } else {
            DebugLog.d(TAG, "start activity when foreground isApp on foreground false");
        }
    }

    public void startActivityForResultWhenForeground(Class activityClass, int requestCode) {
        startActivityForResultWhenForeground(activityClass, false, requestCode);
    }

    public void startActivityForResultWhenForeground(Class activityClass, boolean shouldFinish, int requestCode) {
        startActivityForResultWhenForeground(new Intent(this, activityClass), shouldFinish, requestCode);
    }

    private Runnable buildStartForResultRunnable(final Intent intent, final boolean shouldFinish, final int requestCode) {
        return new Runnable() {
            @Override
            public void run() {
                DebugLog.d(TAG, "run build start runnable");
                // The request code is passed unchanged to startActivityForResult.
                startActivityForResult(intent, requestCode);
                if (shouldFinish) {
                    finish();
                }
                mRestartRunnable = null;
            }
        };
    }

    public Picasso getPicasso() {
        // Uses the DoubleCheck lazy set by the injector, so the instance is created on the first
        // get and the same one is returned afterwards.
        return mPicasso.get();
    }

    public FontManager getFont() {
        return mFont.get();
    }

    public boolean isNetworkAvailable() {
        return AppUtils.isNetworkAvailable(this);
    }

    public void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus. The resulting exception is
            // caught and logged, so a missing focus does not crash onPause.
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception exception) {
            DebugLog.d(TAG, "Could not hide keyboard, window unreachable. " + exception.toString());
        }
    }

    public void disableAnimation() {
        mShouldDisableOutAnimation = true;
    }

    @Override
    public void onBackPressed() {
        // The transition is overridden after the superclass call so it applies to the departure
        // that call starts.
        super.onBackPressed();
        pendingTransition();
    }

    @Override
    public void finish() {
        super.finish();
        pendingTransition();
    }

    private void pendingTransition() {
        // By default the screen underneath stays still while this one slides out to the right.
        // With animation disabled, the slide-in pair from onCreate is used instead.
        if (mShouldDisableOutAnimation) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.non);
        } else {
            overridePendingTransition(R.anim.non, R.anim.slide_out_right);
        }
    }

}
