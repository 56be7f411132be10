/*
 * Base class for the app's fragments. In onCreate it receives lazily created Picasso and
 * FontManager instances, it binds views with ButterKnife once the view exists, and it releases
 * that binding in onDestroyView. Most helpers (dialogs, snackbars, progress, keyboard, navigation)
 * are forwarded to the host activity when it is a BaseActivity or MainActivity; otherwise the call
 * is dropped without effect. Activity launches requested while the app is in the background are
 * stored in one pending Runnable that onResume replays. Arguments can also raise the view's
 * elevation, and MainActivity can switch fragment animations off.
 */
package com.alrinia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.global.AppUtils;
import com.alrinia.global.BackgroundManager;
import com.alrinia.global.DebugLog;
import com.alrinia.global.FontManager;
import com.alrinia.listener.FragmentManagerListener;
import com.alrinia.listener.RepositoryListener;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.activity.MainActivity;
import com.squareup.picasso.Picasso;

import dagger.Lazy;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment implements FragmentManagerListener {

    /**
     * Argument key whose int value getZOrder reads and onViewCreated applies as the view's
     * translation Z.
     */
    public static final String ANIMATION_ORDER_KEY = "animation_order_key";
    private static final String TAG = BaseFragment.class.getSimpleName();
    protected @Inject
    Lazy<Picasso> mPicasso;
    protected @Inject
    Lazy<FontManager> mFont;
    private Unbinder mUnBinder;
    /**
     * Pending launch built by the startActivity…WhenForeground methods. Only one is kept, so a new
     * request replaces an earlier one that has not run yet. It sets itself back to null after
     * running.
     */
    private Runnable mRestartRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are injected here, so mPicasso and mFont are null before onCreate.
        AlriniaApplication.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays a launch that was requested while the app was in the background, now that the
        // fragment is resumed.
        if (mRestartRunnable != null) {
            DebugLog.d(TAG, "start runnable activity");
            mRestartRunnable.run();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getZOrder returns 0 when there are no arguments or the key is missing, so the view is
        // raised only for a positive value; for example, an argument of 2 sets translation Z to 2
        // pixels.
        if (getZOrder() > 0) {
            ViewCompat.setTranslationZ(getView(), getZOrder());
        }
        // Binding needs the created view, and onBindViewCompleted runs only after the bound fields
        // are set.
        bindView(view);
    }

    private void bindView(View view) {
        mUnBinder = ButterKnife.bind(this, view);
        onBindViewCompleted();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard so it does not stay open after this fragment stops being in the
        // foreground.
        hideKeyboard();
    }

    @Override
    public void onDestroyView() {
        // Unbinding releases the bound view references before the view is destroyed.
        mUnBinder.unbind();
        super.onDestroyView();
    }

    /**
     * Hook for subclasses that runs right after ButterKnife binding; the base version only logs.
     */
    protected void onBindViewCompleted() {
        DebugLog.d(TAG, "on Bind View Completed");
    }

    /**
     * This and the helpers below act only when the fragment is attached to a BaseActivity; when it
     * is detached or hosted elsewhere, the call does nothing.
     */
    public void showSimpleOkDialog(int message) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) this.getActivity()).showSimpleOkDialog(message);
        }
    }

    public void showSimpleOkDialog(int message, Runnable runnable) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) BaseFragment.this.getActivity()).showSimpleOkDialog(message, runnable);
        }
    }

    public void showChoseDialog(@StringRes int title, @StringRes int message,
                                @StringRes int okText,
                                Runnable okRunnable) {
        // Passing null means no cancel action is handed to the activity's dialog.
        showChoseDialog(title, message, okText, okRunnable, null);
    }

    public void showChoseDialog(@StringRes int title, @StringRes int message,
                                @StringRes int okText,
                                Runnable okRunnable, Runnable cancelRunnable) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) BaseFragment.this.getActivity()).showChoseDialog(
                    title, message, okText, okRunnable, cancelRunnable
            );
        }
    }

    public void showProgressBar() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) this.getActivity()).showProgressBar();
        }
    }

    public void hideProgressBar() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) this.getActivity()).hideProgressBar();
        }
    }

    public void showSnackBar(int message) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) this.getActivity()).showSnackBar(message);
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
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) this.getActivity()).showDefaultFailDialog(failType);
        }
    }

    public void startActivityWhenForeground(Intent intent) {
        startActivityWhenForeground(intent, false);
    }

    public void startActivityWhenForeground(Intent intent, boolean finishCurrentActivity) {
        // The runnable is stored before the foreground check, so in the background it waits for
        // onResume; in the foreground it runs at once and clears itself.
        mRestartRunnable = buildStartRunnable(intent, finishCurrentActivity);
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

    public void startActivityWhenForeground(Class activityClass, boolean finishCurrentActivity) {
        Intent intent = new Intent(getActivity(), activityClass);
        startActivityWhenForeground(intent, finishCurrentActivity);
    }

    private Runnable buildStartRunnable(final Intent intent, final boolean finishCurrentActivity) {
        return new Runnable() {
            @Override
            public void run() {
                DebugLog.d(TAG, "run build start runnable");
                startActivity(intent);
                if (finishCurrentActivity) {
                    // getActivity is read when the runnable runs, which may be later than when it
                    // was built.
                    getActivity().finish();
                }
                // Cleared after running so a later onResume does not start the same activity
                // again.
                mRestartRunnable = null;
            }
        };
    }

    public void startActivityForResultWhenForeground(Intent intent, int requestCode) {
        startActivityForResultWhenForeground(intent, false, requestCode);
    }

    public void startActivityForResultWhenForeground(Intent intent, boolean finishCurrentActivity, int requestCode) {
        // Same deferral as startActivityWhenForeground, but the result comes back to this
        // fragment's onActivityResult under requestCode.
        mRestartRunnable = buildStartForResultRunnable(intent, finishCurrentActivity, requestCode);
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

    public void startActivityForResultWhenForeground(Class activityClass, boolean finishCurrentActivity, int requestCode) {
        Intent intent = new Intent(getActivity(), activityClass);
        startActivityForResultWhenForeground(intent, finishCurrentActivity, requestCode);
    }

    private Runnable buildStartForResultRunnable(final Intent intent, final boolean finishCurrentActivity, final int requestCode) {
        return new Runnable() {
            @Override
            public void run() {
                DebugLog.d(TAG, "run build start runnable");
                startActivityForResult(intent, requestCode);
                if (finishCurrentActivity) {
                    getActivity().finish();
                }
                mRestartRunnable = null;
            }
        };
    }

    @SuppressWarnings({"unused", "NullableProblems"})
    public Picasso getPicasso() {
        // The injected Lazy creates the Picasso instance only on the first get call.
        return mPicasso.get();
    }

    @SuppressWarnings({"unused", "NullableProblems"})
    public FontManager getFont() {
        return mFont.get();
    }

    public boolean isNetworkAvailable() {
        return AppUtils.isNetworkAvailable(getActivity());
    }

    protected void hideKeyboard() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) this.getActivity()).hideKeyboard();
        }
    }

    /**
     * Menu, profile and fragment navigation helpers work only when the host is MainActivity.
     */
    public void showMenu() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) this.getActivity()).showMenu();
        }
    }

    public void fetchUserProfile() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) this.getActivity()).fetchUserProfile();
        }
    }

    @Override
    public void showFragment(Class fragmentClass) {
        // These overloads default args to null and addToBackStack to true before delegating to
        // MainActivity.
        showFragment(fragmentClass, null, true);
    }

    @Override
    public void showFragment(Class fragmentClass, Bundle args) {
        showFragment(fragmentClass, args, true);
    }

    @Override
    public void showFragment(Class fragmentClass, Boolean addToBackStack) {
        showFragment(fragmentClass, null, addToBackStack);
    }

    @Override
    public void showFragment(Class fragmentClass, Bundle args, Boolean addToBackStack) {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) this.getActivity()).showFragment(fragmentClass, args, addToBackStack);
        }
    }

    public void onBackPressed() {
        if (getActivity() != null) {
            hideKeyboard();
            // The keyboard is hidden before the activity handles back, so it does not stay over
            // the screen being returned to.
            getActivity().onBackPressed();
        }
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (getActivity() != null && getActivity() instanceof MainActivity &&
                ((MainActivity) this.getActivity()).isDisableFragmentAnimations()) {
            // Zero-length animation so the transition happens instantly
            Animation anim = new Animation() {
            };
            anim.setDuration(0);
            return anim;
        } else {
            // Otherwise the default behaviour lets the transition's own animation resource apply.
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    /**
     * The stored int is returned as a float, and 0 is returned when no arguments exist or the key
     * is absent; onViewCreated treats 0 as no elevation.
     */
    public float getZOrder() {
        if (getArguments() != null) {
            return getArguments().getInt(ANIMATION_ORDER_KEY, 0);
        } else {
            return 0;
        }
    }

}
