/*
 * Feeds an ExpandableListView of point operations grouped under titles, where each title is the
 * key of its list of Point entries in the map given at construction. Group views handle their own
 * clicks: getGroupView tags each view with its group position and registers this adapter, and
 * onClick turns that position into an action on the fragment passed in, either a ProfileFragment
 * or a PharmacyManagerFragment. Those actions expand or collapse group 0 or ask the fragment to
 * fetch badges, gifts or repartition data. Child views show one Point each, with its date, label,
 * balance and operation type, and log a tracking event each time one is built.
 */
package com.alrinia.adapter.profile;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.data.model.point.Point;
import com.alrinia.enumeration.Tracking;
import com.alrinia.global.AppUtils;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.fragment.profile.PharmacyManagerFragment;
import com.alrinia.ui.fragment.profile.ProfileFragment;
import com.alrinia.ui.view.CustomTextView;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter class for the points expandable list.
 */
public class PointExpandableListAdapter extends BaseExpandableListAdapter
                                        implements View.OnClickListener {

    /**
     * The image view.
     */
    private ImageView mImageView;

    /**
     * The points map.
     */
    private HashMap<String, List<Point>> mExpandableListDetails;

    /**
     * The group titles.
     */
    private List<String> mExpandableListTitle;

    /**
     * The tag.
     */
    private int mTag;

    /**
     * The profile fragment.
     */
    private ProfileFragment mProfileFragment;

    /**
     * The pharmacy manager fragment.
     */
    private PharmacyManagerFragment mPharmacyManagerFragment;

    /**
     * Constructor.
     *
     * @param groupTitleList  The group title list.
     * @param groupChildList  The group child list.
     * @param baseFragment    The base fragment.
     * @param tag             The tag.
     */
    public PointExpandableListAdapter (List<String> groupTitleList,
                                       HashMap<String, List<Point>> groupChildList,
                                       BaseFragment baseFragment,
                                       int tag) {
        // Both collections are kept by reference, and every title in the list must be a key of the
        // map, since child counts and children are looked up through the title.
        this.mExpandableListTitle = groupTitleList;
        this.mExpandableListDetails = groupChildList;
        this.mTag = tag;

        // At most one of the two fragment fields is set; for a fragment of neither type both stay
        // null and group clicks do nothing.
        initializeFragment(baseFragment);
    }

    /**
     * Initializes fragments.
     *
     * @param baseFragment  The base fragment.
     */
    private void initializeFragment (BaseFragment baseFragment) {
        if (baseFragment instanceof ProfileFragment) {
            this.mProfileFragment = (ProfileFragment) baseFragment;
        } else if (baseFragment instanceof PharmacyManagerFragment) {
            this.mPharmacyManagerFragment = (PharmacyManagerFragment) baseFragment;
        }
    }

    @Override
    public int getGroupCount () {
        return this.mExpandableListTitle.size();
    }

    @Override
    public int getChildrenCount (int groupPosition) {
        // The group position gives a title, and the title gives the child list whose size is
        // returned.
        return this.mExpandableListDetails.get(this.mExpandableListTitle.get(groupPosition)).size();
    }

    @Override
    public Object getGroup (int groupPosition) {
        return this.mExpandableListTitle.get(groupPosition);
    }

    @Override
    public Object getChild (int listPosition,
                            int expandedListPosition) {
        // The two-step lookup goes position to title to list, then takes the child at the given
        // index within that list.
        return this.mExpandableListDetails
                .get(this.mExpandableListTitle.get(listPosition)).get(expandedListPosition);
    }

    @Override
    public long getGroupId (int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId (int listPosition,
                            int expandedListPosition) {
        // Child ids restart at 0 in every group; the expandable list combines them with the group
        // id to tell children apart.
        return expandedListPosition;
    }

    @Override
    public boolean hasStableIds () {
        // Ids are plain positions, so they remain stable only as long as the titles and child
        // lists keep their order.
        return true;
    }

    @Override
    public View getGroupView (int listPosition,
                              boolean isExpanded,
                              View convertView,
                              ViewGroup parent) {

        String listTitle = (String) getGroup(listPosition);

        // A recycled view is reused as it is; item_group is inflated only when convertView is
        // null.
        if (convertView == null) {
            LayoutInflater layoutInflater =
                    (LayoutInflater) parent.getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_group, null);
        }

        // The field is overwritten on every call, so it only ever refers to the icon of the most
        // recently built group view.
        mImageView = convertView.findViewById(R.id.iv_exp_icon);

        // The icon is set on every call, not only after inflation, because a recycled view may
        // come from a group in the other state.
        if (!isExpanded) {
            mImageView.setImageResource(R.drawable.expandable_icon);
        } else {
            mImageView.setImageResource(R.drawable.ic_list_of_indicator);
        }

        TextView listTitleTextView = convertView.findViewById(R.id.tv_title);
        listTitleTextView.setText(listTitle);
        // The tag carries the group position to onClick, and with this adapter as the click
        // listener, onClick decides what a tap on the group does.
        convertView.setTag(listPosition);
        convertView.setOnClickListener(this);

        return convertView;
    }

    @Override
    public View getChildView (int listPosition,
                              int expandedListPosition,
                              boolean isLastChild,
                              View convertView,
                              ViewGroup parent) {

        // A tag of 1 logs the pharmacy operation-history event and any other value logs the
        // general operations event. The call runs every time a child view is built, including when
        // scrolling rebuilds one.
        if (mTag == 1) {
            AppUtils.callTrackerEvent(Tracking.pharmacyOperationHistory.toString());
        } else {
            AppUtils.callTrackerEvent(Tracking.operations.toString());
        }

        // The child is fetched through getChild, so the same title-to-list lookup applies.
        Point point = (Point) getChild(listPosition, expandedListPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater =
                    (LayoutInflater) parent.getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_child, null);
        }

        TextView date = convertView.findViewById(R.id.tv_date);
        // Point formats its own date and is given the context to do so.
        date.setText(point.getPointDate(parent.getContext()));

        TextView expandedListTextView = convertView.findViewById(R.id.tv_operation);
        expandedListTextView.setText(point.getLabel());

        Resources resources = convertView.getResources();
        TextView textViewPoint = convertView.findViewById(R.id.tv_points);

        // The balance string is parsed as a double and cast to int, which drops the fraction
        // toward zero: "12.7" shows 12 and "-3.5" shows -3, placed into the formation_win_point
        // pattern. A null balance leaves the text the view already had.
        if (point.getBalance() != null) {
            textViewPoint.setText(MessageFormat.format(resources
                    .getText(R.string.formation_win_point).toString(),
                            (int) Double.parseDouble(point.getBalance())));
        }

        CustomTextView customTextView = convertView.findViewById(R.id.tv_points_operation);

        // Type "1" shows the charged label and "2" the credit label; other numbers leave the text
        // unchanged, and a non-numeric type throws NumberFormatException.
        if (Integer.parseInt(point.getType()) == 1) {
            customTextView.setText(AlriniaApplication.getInstance().getApplicationContext().getResources()
                    .getString(R.string.charged_points));
        } else if (Integer.parseInt(point.getType()) == 2) {
            customTextView.setText(resources.getString(R.string.credit_points));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable (int listPosition,
                                      int expandedListPosition) {
        // Every child reports itself selectable, so the list delivers child clicks.
        return true;
    }

    @Override
    public void onClick (View view) {
        // The tag is the Integer stored in getGroupView, unboxed here to the group position.
        int position = (int) view.getTag();
        // The profile fragment is checked first; since the constructor sets at most one of the
        // two, only one branch can apply.
        if (mProfileFragment != null) {
            bindProfile(position);
        } else if (mPharmacyManagerFragment != null) {
            bindPharmacy(position);
        }
    }

    /**
     * Bind the pharmacy.
     *
     * @param position The position.
     */
    private void bindPharmacy (int position) {
        switch (position) {
            case 0:
                // Group 0 is toggled here against its current state, because this click handler,
                // not the list, handles the tap.
                if (mPharmacyManagerFragment.getExpandableListView().isGroupExpanded(0)) {
                    mPharmacyManagerFragment.getExpandableListView().collapseGroup(0);
                } else {
                    mPharmacyManagerFragment.getExpandableListView().expandGroup(0);
                }
                break;

            case 1:
                // A tap on group 1 neither expands nor collapses it; it only asks the fragment to
                // fetch data, and other positions do nothing.
                mPharmacyManagerFragment.fetchRepartitionData();
                break;

            default:
                break;
        }
    }

    /**
     * Bind the profile.
     *
     * @param position The position.
     */
    private void bindProfile (int position) {
        // With a single group, a tap fetches badges whatever the position, so in that case group 0
        // is never expanded or collapsed here.
        if (mExpandableListTitle.size() == 1) {
            mProfileFragment.fetchBadge();
        } else {
            switch (position) {
                case 0:
                    if (mProfileFragment.getExpandableListView().isGroupExpanded(0)) {
                        mProfileFragment.getExpandableListView().collapseGroup(0);
                    } else {
                        mProfileFragment.getExpandableListView().expandGroup(0);
                    }
                    break;

                case 1:
                    // With two or more groups, group 1 fetches badges, group 2 fetches gifts, and
                    // any later group does nothing.
                    mProfileFragment.fetchBadge();
                    break;

                case 2:
                    mProfileFragment.fetchGifts();
                    break;

                default:
                    break;
            }
        }
    }

}
