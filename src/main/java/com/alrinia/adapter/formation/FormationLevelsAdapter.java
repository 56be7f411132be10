/*
 * Lists the levels of one formation and shows each row as current, available or locked. The
 * adapter passes itself to holders as the click listener for current and available rows, and
 * onClick reads the tapped level from the view's tag before asking FormationLevelsFragment to
 * start that level's parts. The first row also carries the formation's level text and description.
 */
package com.alrinia.adapter.formation;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.formation.FormationsLevelsViewHolder;
import com.alrinia.data.model.formation.FormationLevel;
import com.alrinia.ui.fragment.formation.FormationLevelsFragment;

import java.util.ArrayList;

public class FormationLevelsAdapter extends RecyclerView.Adapter<FormationsLevelsViewHolder> implements View.OnClickListener {
    private FormationLevelsFragment mFormationsFragment;
    private ArrayList<FormationLevel> mFormationLevels;
    /**
     * Index of the row shown as the current level; a negative value means no row is current.
     */
    private int mGoPosition;
    private SpannableStringBuilder mLevelFormat;
    private String mDescription;
    private boolean mIsPharmacyFaithful;

    public FormationLevelsAdapter(ArrayList<FormationLevel> formationLevels, FormationLevelsFragment formationsFragment, int goPosition, SpannableStringBuilder levelFormat, String description, boolean isPharmacyFaithful) {
        mFormationLevels = formationLevels;
        mFormationsFragment = formationsFragment;
        mGoPosition = goPosition;
        mLevelFormat = levelFormat;
        mDescription = description;
        mIsPharmacyFaithful = isPharmacyFaithful;
    }

    @Override
    public FormationsLevelsViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_formation_level,parent,false);
        return new FormationsLevelsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FormationsLevelsViewHolder holder, int position) {
        FormationLevel formationLevel = mFormationLevels.get(position);
        bindViewHolder(holder, formationLevel, position);
    }

    private void bindViewHolder(FormationsLevelsViewHolder holder, FormationLevel formationLevel, int position) {
        holder.initialize();

        // Only the first row gets the level text and description.
        if(position == 0) {
            holder.setFormationInfo(mLevelFormat, mDescription);
        }

        // Levels are numbered from one, so position 0 is level 1.
        int levelNumber = position + 1;

        // The current-level check is tested before availability. For example, with mGoPosition 2
        // the third row is shown as current level 3 even if isLevelAvailable is false, and with
        // mGoPosition -1 every row falls through to the availability test.
        if(position == mGoPosition && mGoPosition >= 0) {
            holder.showCurrentLevel(formationLevel, levelNumber, this, mIsPharmacyFaithful);
        } else if(formationLevel.isLevelAvailable()){
            holder.showAvailableLevel(formationLevel, levelNumber, this);
        }else{
            // This branch passes no click listener to the holder.
            holder.showLockedLevel(formationLevel, levelNumber, mIsPharmacyFaithful);
        }
    }

    @Override
    public int getItemCount() {
        return mFormationLevels.size();
    }

    @Override
    public void onClick(View v) {
        // Expects the clicked view's tag to be a FormationLevel; any other tag type throws
        // ClassCastException.
        FormationLevel formationLevel = (FormationLevel) v.getTag();
        mFormationsFragment.startFormationParts(formationLevel);
    }
}
