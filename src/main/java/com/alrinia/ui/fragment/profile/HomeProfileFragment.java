/*
 * Shows the profile as tabs over a ViewPager, filled by a presenter that gets the fragment
 * arguments in onCreate and is started in onActivityCreated. The tab layout is tied to the pager
 * in onBindViewCompleted, before any adapter exists, so the tabs follow whatever pages the adapter
 * sets later. When the presenter calls showProfileInformation, a ProfilePagerAdapter built from
 * the profile data becomes the pager's adapter.
 */
package com.alrinia.ui.fragment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.profile.ProfilePagerAdapter;
import com.alrinia.contract.profile.HomeProfileContract;
import com.alrinia.data.model.ProfileModels;
import com.alrinia.enumeration.Tracking;
import com.alrinia.global.AppUtils;
import com.alrinia.presenter.profile.HomeProfilePresenter;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.view.CustomTabLayout;

public class HomeProfileFragment extends BaseFragment implements HomeProfileContract.View
{

    public static final String HOME_PROFILE_FRAGMENT_KEY = "profile_key";

    @BindView(R.id.vp_profile)
    protected ViewPager mViewPager;

    @BindView(R.id.tl_profile)
    protected CustomTabLayout mTabLayout;

    private HomeProfileContract.Presenter mProfilePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProfilePresenter = new HomeProfilePresenter(this);
        mProfilePresenter.onCreate(getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracked on every onStart, including returns from other screens.
        AppUtils.callTracker(getActivity(), Tracking.profile.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_profile, container, false);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mProfilePresenter.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showProfileInformation(ProfileModels data) {
        // The child fragment manager ties the pager's pages to this fragment rather than to the
        // activity. Each call replaces the adapter with one built from the new data.
        mViewPager.setAdapter(new ProfilePagerAdapter(getChildFragmentManager(), data, getContext()));
    }
}
