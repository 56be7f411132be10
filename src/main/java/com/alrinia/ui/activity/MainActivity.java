/*
 * Hosts the tab bar and side menu and swaps fragments in the R.id.container view, handing data
 * loading to a MainPresenter that answers through the MainContract.View callbacks. Tabs and menu
 * items either show a fragment or start a screen directly, or, for sections needing data, check
 * the network and ask the presenter. The presenter's callback then shows a fragment or starts an
 * activity carrying the response. Fragment changes requested while the activity is paused are kept
 * in mRunnable and replayed in onResume instead of running while paused. Back first closes the
 * menu, then returns to home from a non-home root fragment, and otherwise defers to the base
 * class.
 */
package com.alrinia.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.contract.MainContract;
import com.alrinia.data.model.ProfileModels;
import com.alrinia.data.model.contact.ContactResponse;
import com.alrinia.data.model.formation.FormationsResponse;
import com.alrinia.data.model.message.MessageInfoResponse;
import com.alrinia.data.model.product.range.ProductRangeResponse;
import com.alrinia.enumeration.Menu;
import com.alrinia.enumeration.Navigation;
import com.alrinia.global.AppUtils;
import com.alrinia.global.DebugLog;
import com.alrinia.listener.FragmentManagerListener;
import com.alrinia.listener.MenuListener;
import com.alrinia.listener.TabBarListener;
import com.alrinia.presenter.MainPresenter;
import com.alrinia.ui.activity.menu.ContactsActivity;
import com.alrinia.ui.activity.menu.FAQActivity;
import com.alrinia.ui.activity.menu.LegalNoticeActivity;
import com.alrinia.ui.activity.menu.MessagesActivity;
import com.alrinia.ui.activity.menu.ModalitiesActivity;
import com.alrinia.ui.activity.user.SignInActivity;
import com.alrinia.ui.fragment.HomeFragment;
import com.alrinia.ui.fragment.challenge.ChallengeFragment;
import com.alrinia.ui.fragment.formation.FormationsFragment;
import com.alrinia.ui.fragment.product.ProductsFragment;
import com.alrinia.ui.fragment.profile.HomeProfileFragment;
import com.alrinia.ui.fragment.tools.ToolsFragment;
import com.alrinia.ui.view.CustomBottomTabBar;
import com.alrinia.ui.view.CustomMenu;

public class MainActivity extends BaseActivity implements TabBarListener, FragmentManagerListener, MenuListener, MainContract.View {

    private static final String TAG = MainActivity.class.getSimpleName();
    public static final String CHALLENGES_KEY = "challenges_key";

    @BindView(R.id.tab_bar)
    protected CustomBottomTabBar mCustomTabBar;
    @BindView(R.id.menu)
    protected CustomMenu mCustomMenu;
    /**
     * Holds one pending fragment change. A later request made while paused overwrites the earlier
     * one, so only the last is applied on resume.
     */
    private Runnable mRunnable;
    /**
     * True from onCreate or onResume until onPause. It decides whether showFragment runs at once
     * or is deferred.
     */
    private boolean mIsVisible;
    private MainContract.Presenter mMainPresenter;

    /**
     * True only while clearStack pops the back stack; read through isDisableFragmentAnimations.
     */
    private boolean mDisableFragmentAnimations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set here so the initial home fragment is shown immediately rather than deferred.
        mIsVisible = true;
        mRunnable = null;
        // Home is added only on first creation; on recreation this step is skipped.
        if (savedInstanceState == null) {
            showFragment(HomeFragment.class);
        }
        mMainPresenter = new MainPresenter(this);
        // The presenter is built after the views are bound and receives the launch extras, which
        // may be null.
        mMainPresenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsVisible = true;
        // Replays a fragment change requested while paused; the runnable nulls mRunnable itself.
        if (mRunnable != null) {
            mRunnable.run();
        }
    }

    @Override
    protected void onPause() {
        // Cleared before the superclass pause, so any showFragment call from here on is deferred.
        mIsVisible = false;
        super.onPause();
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        // Listeners are attached here because the bound views only exist after the base class has
        // run ButterKnife.
        mCustomTabBar.setTabBarListener(this);
        mCustomMenu.setMenuListener(this);
    }

    public void setChallengeVisibility() {
        mCustomTabBar.setChallengeVisibility();
    }

    public void setCustomTabBarSelectedHide(){
        mCustomTabBar.setSelectedPage(Navigation.NON);
    }

    public void setCustomTabBarSelectedHome(){
        mCustomTabBar.setSelectedPage(Navigation.HOME);
    }

    @Override
    public void showFragment(Class fragment) {
        showFragment(fragment, null, false);
    }

    @Override
    public void showFragment(Class fragment, Bundle args) {
        showFragment(fragment, args, false);
    }

    @Override
    public void showFragment(Class fragment, Boolean addToStack) {
        showFragment(fragment, null, addToStack);
    }

    @Override
    public void showFragment(Class fragment, Bundle args, Boolean addToStack) {
        if (mIsVisible) {
            showFragmentImmediate(fragment, args, addToStack);
        } else {
            mRunnable = buildRunnable(fragment, args, addToStack);
        }
    }

    private Runnable buildRunnable(final Class fragment, final Bundle args, final Boolean addToStack) {
        return new Runnable() {
            @Override
            public void run() {
                DebugLog.d(TAG, "execute showFragmentImmediate from runnable");
                showFragmentImmediate(fragment, args, addToStack);
                mRunnable = null;
            }
        };
    }

    private void showFragmentImmediate(Class fragment, Bundle args, Boolean addToStack) {
        // Without addToStack the whole back stack is popped first, so the new fragment becomes the
        // root. Example: pressing the Tools tab after two stacked screens pops both, then replaces
        // the content with ToolsFragment.
        if (!addToStack) {
            clearStack();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The count is taken after any clearing, so it is 0 whenever addToStack is false.
        int backStackEntryCount = getBackStackEntryCount();
        AppUtils.replaceFragment(fragment, args, addToStack, fragmentManager, fragmentTransaction, backStackEntryCount);
    }

    private void clearStack() {
        mDisableFragmentAnimations = true;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // null with POP_BACK_STACK_INCLUSIVE pops every entry. The immediate variant completes
        // before the next line, so the flag is true for the whole pop.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        mDisableFragmentAnimations = false;
    }

    private int getBackStackEntryCount() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public void showMenu() {
        mCustomMenu.show();
    }

    public void hideMenu() {
        mCustomMenu.hide();
    }

    private void hideMenuImmediately() {
        mCustomMenu.hideMenuImmediately();
    }

    @Override
    public void onBackPressed() {
        // Priority order: close an open menu, then fall back to home, and only then leave the
        // activity.
        if (mCustomMenu.isVisible()) {
            mCustomMenu.hide();
        } else if (shouldShowHome()) {
            showFragment(HomeFragment.class);
            mCustomTabBar.setSelectedPage(Navigation.HOME);
        } else {
            super.onBackPressed();
        }
    }

    private boolean shouldShowHome() {
        // True when nothing is stacked and the root is not home, for example on the Tools tab,
        // where back returns to home instead of closing.
        return getBackStackEntryCount() == 0 && !(getCurrentFragment() instanceof HomeFragment);
    }

    @Override
    public void onItemSelected(Menu menuEnum) {
        DebugLog.d(TAG, "onItemClicked " + menuEnum.toString());
        switch (menuEnum) {
            case MODALITIES:
                startActivityWhenForeground(ModalitiesActivity.class);
                break;
            case FAQ:
                startActivityWhenForeground(FAQActivity.class);
                break;
            case CONTACTS:
                fetchContact();
                break;
            case MESSAGES:
                fetchMessages();
                break;
            case LEGAL_NOTICE:
                startActivityWhenForeground(LegalNoticeActivity.class);
                break;
            case LOGOUT:
                showChoseDialog(R.string.logout_message, R.string.yes, R.string.no, getLogoutAction());
                break;
            case CLOSE:
                hideMenu();
                break;
        }
        // Runs after every item, so the menu is closed at once even after CLOSE has started an
        // animated hide.
        hideMenuImmediately();
    }

    @Override
    public void onItemClicked(Navigation navigationEnum) {
        DebugLog.d(TAG, "onItemClicked " + navigationEnum.toString());
        // FORMATION and PRODUCTS only request data. Their fragment and tab highlight are set later
        // in showFormationView and showProductsView.
        switch (navigationEnum) {
            case HOME:
                showFragment(HomeFragment.class);
                mCustomTabBar.setSelectedPage(Navigation.HOME);
                break;
            case FORMATION:
                fetchUserFormations();
                break;
            case CHALLENGE:
                showFragment(ChallengeFragment.class);
                mCustomTabBar.setSelectedPage(Navigation.CHALLENGE);
                break;
            case TOOLS:
                showFragment(ToolsFragment.class);
                mCustomTabBar.setSelectedPage(Navigation.TOOLS);
                break;
            case PRODUCTS:
                fetchProducts();
                break;
        }
    }

    private void fetchContact() {
        // Like every fetch method here, it shows the network error dialog instead of calling the
        // presenter when offline.
        if (isNetworkAvailable()) {
            mMainPresenter.fetchContact();
        } else {
            showErrorNetworkDialog();
        }
    }

    private void fetchMessages() {
        if (isNetworkAvailable()) {
            mMainPresenter.fetchSpinnerData();
        } else {
            showErrorNetworkDialog();
        }
    }

    private void fetchProducts() {
        if (isNetworkAvailable()) {
            mMainPresenter.fetchProducts();
        } else {
            showErrorNetworkDialog();
        }
    }

    public void fetchUserFormations() {
        if (isNetworkAvailable()) {
            mMainPresenter.fetchUserFormations();
        } else {
            showErrorNetworkDialog();
        }
    }

    public void fetchUserProfile() {
        if (isNetworkAvailable()) {
            mMainPresenter.fetchProfileData();
        } else {
            showErrorNetworkDialog();
        }
    }

    private Runnable getLogoutAction() {
        // The intent and email are built when the dialog appears, not when Yes is pressed.
        final Intent intent = new Intent(this, SignInActivity.class);
        intent.putExtra("sign_in_key", AlriniaApplication.getInstance().getPreferences().getEmail());
        return new Runnable() {
            @Override
            public void run() {
                AlriniaApplication.getInstance().clearCache();
                // Clears the cache, then opens sign-in and finishes this activity, waiting for the
                // foreground if needed.
                startActivityWhenForeground(intent, true);
            }
        };
    }

    @Override
    public void showFormationView(FormationsResponse formationsResponse) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_formations", formationsResponse);
        showFragment(FormationsFragment.class, bundle);
        mCustomTabBar.setSelectedPage(Navigation.FORMATION);
    }

    @Override
    public void showContactView(ContactResponse contactResponse) {
        Intent intent = new Intent(this, ContactsActivity.class);
        intent.putExtra("key_contacts", contactResponse);
        startActivityWhenForeground(intent);
    }

    @Override
    public void showMessagesView(MessageInfoResponse messageInfoResponse) {
        Intent intent = new Intent(this, MessagesActivity.class);
        intent.putExtra("key_messages", messageInfoResponse);
        startActivityWhenForeground(intent);
    }

    @Override
    public void showProfileView(ProfileModels profileModels) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("profile_key", profileModels);
        // The profile replaces the whole back stack and highlights Navigation.NON, since it has no
        // tab of its own.
        showFragment(HomeProfileFragment.class, bundle, false);
        mCustomTabBar.setSelectedPage(Navigation.NON);
    }

    @Override
    public void showProductsView(ProductRangeResponse productRangeResponse) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_products", productRangeResponse);
        showFragment(ProductsFragment.class, bundle);
        mCustomTabBar.setSelectedPage(Navigation.PRODUCTS);
    }

    @Override
    public void showChallengeFragment() {
        showFragment(ChallengeFragment.class);
        mCustomTabBar.setSelectedPage(Navigation.CHALLENGE);
    }

    @Override
    public void showHome() {
        // Only changes the tab highlight; the shown fragment is left as it is.
        mCustomTabBar.setSelectedPage(Navigation.HOME);
    }

    @Override
    public void setChallengesVisibility(boolean challengesVisibility) {
        // Can only reveal the challenge tab; false leaves the tab bar unchanged.
        if (challengesVisibility) {
            mCustomTabBar.setChallengeVisibility();
        }
    }

    public boolean isDisableFragmentAnimations() {
        return mDisableFragmentAnimations;
    }
}
