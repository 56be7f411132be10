/*
 * Supplies the two profile pages for a view pager: page 0 is a ProfileFragment, and page 1 depends
 * on the user type in ProfileModels. A user type of exactly "2" gets a PharmacySalariedFragment;
 * any other value gets a PharmacyManagerFragment. Page titles come from the profile_items string
 * array, indexed by page position.
 */
package com.alrinia.adapter.profile;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alrinia.R;
import com.alrinia.data.model.ProfileModels;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.fragment.profile.PharmacyManagerFragment;
import com.alrinia.ui.fragment.profile.PharmacySalariedFragment;
import com.alrinia.ui.fragment.profile.ProfileFragment;

/**
 * The adapter class for the profile pager.
 */
public class ProfilePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The profile model.
     */
    private ProfileModels mProfileModels;

    /**
     * The context.
     */
    private Context mContext;

    /**
     * Constructor.
     *
     * @param fragmentManager The fragment manager.
     * @param profileModels   The profile models.
     * @param context         The context.
     */
    public ProfilePagerAdapter (FragmentManager fragmentManager,
                                ProfileModels profileModels,
                                Context context) {
        super(fragmentManager);
        this.mProfileModels = profileModels;
        this.mContext = context;
    }

    @Override
    public Fragment getItem (int position) {
        // It stays null only for positions other than 0 and 1, which getCount never offers.
        BaseFragment fragment = null;

        // The constant is compared first, so a null user type falls to the manager branch, as does
        // any value other than exactly "2".
        if("2".equals(mProfileModels.getUser().getUserType())) {
            switch (position) {
                case 0:
                    // Each call builds a new fragment from the shared ProfileModels.
                    fragment = ProfileFragment.newInstance(mProfileModels);
                    break;

                case 1:
                    fragment = PharmacySalariedFragment.newInstance(mProfileModels);
                    break;

                default:
                    break;
            }

        }else{
            switch (position) {
                case 0:
                    fragment = ProfileFragment.newInstance(mProfileModels);
                    break;

                case 1:
                    fragment = PharmacyManagerFragment.newInstance(mProfileModels);
                    break;
                default:
                    break;
            }
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle (int position) {
        // The array needs at least two entries, one per page, or the title lookup goes past its
        // end.
        return mContext.getResources().getStringArray(R.array.profile_items)[position];
    }

    @Override
    public int getCount () {
        // Fixed at two, matching the two positions getItem handles.
        return 2;
    }

}
