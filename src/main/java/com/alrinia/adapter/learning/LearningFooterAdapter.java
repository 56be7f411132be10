/*
 * Shows a user's formation parts in a ViewPager footer, three to a page. Each page inflates one
 * layout with three fixed slots, and the three bind methods fill them from consecutive list
 * indexes. A part whose index is at or below mAvailablePosition shows its name on a level button.
 * Later parts show only a lock icon. Tapping a level button sends the part's absolute index,
 * stored as the view tag, to LearningActivity.onPartClicked.
 */
package com.alrinia.adapter.learning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alrinia.R;
import com.alrinia.data.model.formation.FormationPart;
import com.alrinia.ui.activity.learning.LearningActivity;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomImageButton;

import java.util.ArrayList;

public class LearningFooterAdapter extends PagerAdapter implements View.OnClickListener {

    /**
     * Must equal the three slots in item_learning_footer, because the bind methods hard-code slot
     * offsets 0, 1 and 2.
     */
    public static final int COUNT_BY_PAGE = 3;

    private LearningActivity mLearningActivity;
    private ArrayList<FormationPart> mUserFormationParts;
    /**
     * Highest part index that is unlocked, inclusive.
     */
    private int mAvailablePosition;

    public LearningFooterAdapter(LearningActivity learningActivity, int availablePosition, ArrayList<FormationPart> userFormationParts) {
        mLearningActivity = learningActivity;
        mAvailablePosition = availablePosition;
        mUserFormationParts = userFormationParts;
    }

    @Override
    public int getCount() {
        // Ceiling division of the part count by three: 7 parts give 2 + 1 = 3 pages, 6 give 2, and
        // an empty list gives 0.
        return mUserFormationParts.size() / COUNT_BY_PAGE + ((mUserFormationParts.size() % COUNT_BY_PAGE > 0) ? 1 : 0);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_learning_footer, container, false);

        bindFirstPart(position, view);
        bindSecondPart(position, view);
        bindThirdPart(position, view);

        // PagerAdapter requires instantiateItem to add its own view. The view is also the returned
        // key, so isViewFromObject can compare by identity.
        container.addView(view);
        return view;
    }

    private void bindThirdPart(int position, View view) {
        // Absolute index of the page's third part: page 2 gives 2 + 6 = 8. If the list is shorter,
        // the slot is left as the layout inflated it.
        int formationPartPosition = 2 + (position * COUNT_BY_PAGE);
        if (mUserFormationParts.size() > formationPartPosition) {
            FormationPart formationPart = mUserFormationParts.get(formationPartPosition);
            CustomImageButton lockButton = view.findViewById(R.id.ib_lock3);
            CustomButton levelButton = view.findViewById(R.id.bt_level3);
            setLevel(levelButton, lockButton, formationPart.getFormationPartName(), formationPartPosition <= mAvailablePosition);
            setListener(levelButton, formationPartPosition, this);
        }
    }

    private void bindSecondPart(int position, View view) {
        // Second slot of the page: page 1 gives 1 + 3 = 4.
        int formationPartPosition = 1 + (position * COUNT_BY_PAGE);
        if (mUserFormationParts.size() > formationPartPosition) {
            FormationPart formationPart = mUserFormationParts.get(formationPartPosition);
            CustomImageButton lockButton = view.findViewById(R.id.ib_lock2);
            CustomButton levelButton = view.findViewById(R.id.bt_level2);
            setLevel(levelButton, lockButton, formationPart.getFormationPartName(), formationPartPosition <= mAvailablePosition);
            setListener(levelButton, formationPartPosition, this);
        }
    }

    private void bindFirstPart(int position, View view) {
        // First slot of the page: page 0 gives 0, page 1 gives 3.
        int formationPartPosition = position * COUNT_BY_PAGE;
        if (mUserFormationParts.size() > formationPartPosition) {
            FormationPart formationPart = mUserFormationParts.get(formationPartPosition);
            CustomImageButton lockButton = view.findViewById(R.id.ib_lock1);
            CustomButton levelButton = view.findViewById(R.id.bt_level1);
            setLevel(levelButton, lockButton, formationPart.getFormationPartName(), formationPartPosition <= mAvailablePosition);
            setListener(levelButton, formationPartPosition, this);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * The label is set in both cases, so a button that is later made visible already has its text.
     * The level button and the lock icon are always shown in opposite states.
     */
    public void setLevel(CustomButton lvl, CustomImageButton lock, String levelLabel, boolean completed) {
        lvl.setText(levelLabel);
        if (completed) {
            lvl.setVisibility(View.VISIBLE);
            lock.setVisibility(View.GONE);
        } else {
            lvl.setVisibility(View.GONE);
            lock.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(CustomButton lvl, int position, View.OnClickListener listener) {
        // The tag holds the absolute list index, not the page position, so onClick can report it
        // without recomputing.
        lvl.setTag(position);
        lvl.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer tag written by setListener. Only level buttons get this listener;
        // the lock icons have none.
        int position = (int)v.getTag();
        mLearningActivity.onPartClicked(position);
    }

}
