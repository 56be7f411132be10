/*
 * Supplies a two-page pager for one contest. Page 0 holds the user's own images and page 1 holds
 * all images, and both fragments are built from the same ContestPhoto. Titles come from the
 * contest_items string array, indexed by page position.
 */
package com.alrinia.adapter.contest;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alrinia.R;
import com.alrinia.data.model.contest.ContestPhoto;
import com.alrinia.ui.fragment.contest.ContestAllImageFragment;
import com.alrinia.ui.fragment.contest.ContestMyImageFragment;

public class ContentPagerAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private ContestPhoto mConcours;

    public ContentPagerAdapter(FragmentManager fm, Context context, ContestPhoto concours) {
        super(fm);
        mContext = context;
        mConcours = concours;
    }


    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return ContestMyImageFragment.newInstance(mConcours);
            case 1:
                return ContestAllImageFragment.newInstance(mConcours);
            default:
                // This line is not reached while getCount returns 2, since the pager only asks for
                // positions 0 and 1.
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The contest_items array needs at least two entries, or the title for page 1 throws
        // ArrayIndexOutOfBoundsException.
        return mContext.getResources().getStringArray(R.array.contest_items)[position];
    }

    @Override
    public int getCount() {
        return 2;
    }

}
