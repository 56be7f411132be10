/*
 * Shows a user's profile as an expandable list topped by a header built from the same profile
 * data. onCreate builds a ProfilePresenter and hands it the arguments bundle, which newInstance
 * fills with the profile under PROFILE_KEY, then onActivityCreated is forwarded to it. The
 * showProfileInformation callback sets the list adapter and adds the header. Gift and badge
 * requests reach the presenter only when a network is available, and their results open
 * GiftShopActivity or BadgeActivity. Group clicks are handled here in place of the list's default
 * expand behaviour.
 */
package com.alrinia.ui.fragment.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.profile.PointExpandableListAdapter;
import com.alrinia.contract.profile.ProfileContract;
import com.alrinia.data.model.ProfileModels;
import com.alrinia.data.model.badge.BadgeResponse;
import com.alrinia.data.model.gift.GiftShop;
import com.alrinia.global.AppUtils;
import com.alrinia.global.DebugLog;
import com.alrinia.presenter.profile.ProfilePresenter;
import com.alrinia.ui.activity.badge.BadgeActivity;
import com.alrinia.ui.activity.gift.GiftShopActivity;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.view.CustomProfileHeader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Profile fragment
 *
 */
public class ProfileFragment extends BaseFragment implements ProfileContract.View {

    /**
     * Bundle key for the profile parcelable; onCreate passes the whole arguments bundle to the
     * presenter, so whatever reads the profile must use this same key.
     */
    public final static String PROFILE_KEY = "profile_key";
    private static final String TAG = ProfileFragment.class.getSimpleName();
    /**
     * Assigned in onCreate, so every later lifecycle callback and fetchGifts or fetchBadge can
     * rely on it being set; calling those before onCreate would hit a NullPointerException.
     */
    private ProfileContract.Presenter mProfilePresenter;
    @BindView(R.id.elv_profile)
    protected ExpandableListView mExpandableListView;

    /**
     * Create profile fragment and setting his arguments
     *
     * @param profileModels Profile information
     * @return Instance of this fragment
     */
    public static ProfileFragment newInstance(ProfileModels profileModels) {
        // Android restores fragment arguments when it re-creates the fragment, so the profile
        // stored here survives configuration changes without extra saving code.
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(PROFILE_KEY, profileModels);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before the arguments are handed to it; getArguments() is null
        // when the fragment was created without newInstance, and that null is passed through
        // unchanged.
        mProfilePresenter = new ProfilePresenter(this);
        mProfilePresenter.onCreate(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // savedInstanceState is null on first creation and non-null only when the fragment is
        // being restored.
        mProfilePresenter.onActivityCreated(savedInstanceState);
    }
/**
     * Views are bound here, so mExpandableListView is not null.
     **/
    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();

        // Because onGroupClick returns true, the list's own expand and collapse handling is
        // skipped, so the toggle below is the only thing that changes a group's state.
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {


                if (!parent.isGroupExpanded(groupPosition)) {

                    parent.expandGroup(groupPosition);
                } else {

                    parent.collapseGroup(groupPosition);
                }

                parent.setSelectedGroup(groupPosition);
                // Converts the group index to a position in the flattened list, which counts
                // header views and the rows of expanded children. With the one header from
                // bindHeader, group 0 maps to 1; if group 0 is expanded with 3 children, group 1
                // maps to 1 + 1 + 3 = 5.
                int flatPosition = parent.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition));
                parent.setSelection(flatPosition);

                mExpandableListView.setSelection(flatPosition);

                // Returning true marks the click as consumed.
                return true;
            }
        });
    }

    public ExpandableListView getExpandableListView() {
        return mExpandableListView;
    }

    @Override
    public void showProfileInformation(ProfileModels profileModels) {
        // The adapter is set before the header is added, and each call adds a new header view on
        // top of any added earlier.
        bindView(profileModels);
        bindHeader(profileModels);
    }

    /**
     * Bind all data to Expandable List View
     *
     * @param profileModels profile information
     */
    private void bindView(ProfileModels profileModels) {
        // Raw map whose keys become the group titles and whose values feed the adapter as the
        // group details.
        HashMap expandableListDetail;
        // Only a non-null pharmacyFaithful equal to "0" selects the list without the faithful
        // section. Null pharmacies, a null flag, "1" or any other value builds the points list
        // from getPoints().
        if (profileModels.getPharmacies() != null && profileModels.getPharmacies().getPharmacyFaithful()!=null && profileModels.getPharmacies().getPharmacyFaithful().equals("0")) {
            expandableListDetail = AppUtils.bindProfileWithoutFaithfulList(getContext());
        } else {
            expandableListDetail = AppUtils.bindProfileList(getContext(), profileModels.getPoints());
        }

        // Group order follows the map's key iteration order; a plain HashMap guarantees no
        // particular order.
        ArrayList expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
        PointExpandableListAdapter expandableListAdapter = new PointExpandableListAdapter(expandableListTitle, expandableListDetail, this,0);
        mExpandableListView.setAdapter(expandableListAdapter);
    }

    /**
     * Bind all data to headerView
     *
     * @param profileModels profile information
     */
    private void bindHeader(ProfileModels profileModels) {

        // A fresh header is created on every call rather than reusing one.
        CustomProfileHeader headerView = new CustomProfileHeader(getActivity());
        setProfileInfo(profileModels, headerView);

        // "1".equals(...) is null-safe, so a null flag hides the points container. Only "1" shows
        // it, which means a value such as "2" gets the points list from bindView but no points in
        // the header.
        if(profileModels.getPharmacies() != null && "1".equals(profileModels.getPharmacies().getPharmacyFaithful())) {
            headerView.setContainerVisibility();
            // The balance number is turned into text with String.valueOf, e.g. 120 becomes "120".
            headerView.setPoints(String.valueOf(profileModels.getUser().getBalancePoints()));
        }


        fixUserType(profileModels, headerView);

        // A header placed inside a list needs AbsListView.LayoutParams; other layout param types
        // would not match the list's expectations.
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));

        mExpandableListView.addHeaderView(headerView);
    }

    /**
     * Fix user type.
     *
     * @param profileModels Information about profile
     * @param headerView    ProfileModels Header
     */
    private void fixUserType(ProfileModels profileModels, CustomProfileHeader headerView) {
        // "1" gets the holder label, and "2" and "3" share the generic label. Any other value
        // leaves the type text unset, as does a missing user.
        if (profileModels.getUser() == null) {
            return;
        }
        // A switch on a String throws NullPointerException when getUserType() returns null,
        // because the null check above covers only the user object.
        switch (profileModels.getUser().getUserType()) {
            case "1":
                headerView.setType(getContext().getString(R.string.user_type_holder));
                break;
            case "2":
            case "3":
                headerView.setType(getContext().getString(R.string.user_type));
                break;

        }

    }

    /**
     * Set information to ProfileHeader View
     *
     * @param profileModels {@link ProfileModels}
     * @param headerView    {@link CustomProfileHeader}
     */
    private void setProfileInfo(ProfileModels profileModels, CustomProfileHeader headerView) {
        // With no user, the header keeps its default name fields and gets no gradient.
        if (profileModels.getUser() != null) {
            headerView.setFirstName(profileModels.getUser().getUserNom());
            headerView.setLastName(profileModels.getUser().getUserName());
            headerView.setGradientColor();
        }
    }

    @Override
    public void showGiftDetails(GiftShop dataGift) {
        // The gift data travels to GiftShopActivity under its GIFTS_KEY extra, and the launch goes
        // through BaseFragment's startActivityWhenForeground rather than a direct startActivity.
        Intent intent = new Intent(getActivity(), GiftShopActivity.class);
        intent.putExtra(GiftShopActivity.GIFTS_KEY, dataGift);
        startActivityWhenForeground(intent);
    }

    @Override
    public void showBadgeDetails(BadgeResponse dataBadge) {
        DebugLog.i(TAG, dataBadge.toString());
        Intent intent = new Intent(getActivity(), BadgeActivity.class);
        // The receiving activity has to read this same literal key.
        intent.putExtra("badge_key", dataBadge);
        startActivityWhenForeground(intent);
    }

    /**
     * Call to {@link #mProfilePresenter}
     * to get Gifts from server.
     */
    public void fetchGifts() {
        // When offline, the presenter is never called and only the error dialog appears.
        if (isNetworkAvailable()) {
            mProfilePresenter.fetchGiftResponse();
        } else {
            showErrorNetworkDialog();
        }

    }

    /**
     * Call to {@link #mProfilePresenter}
     * to get Badges from server.
     */
    public void fetchBadge() {
        if (isNetworkAvailable()) {
            mProfilePresenter.fetchBadgeResponse();
        } else {
            showErrorNetworkDialog();
        }
    }
}
