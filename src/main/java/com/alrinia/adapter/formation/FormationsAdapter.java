/*
 * Shows formations as clickable rows with a name, a photo, a status and a description built from
 * points and the quiz gain end date. Each bound row is tagged with its Formation and uses this
 * adapter as its click listener, so onClick can hand that formation to
 * FormationsFragment.showDetails. refreshData swaps in a new set of formations.
 */
package com.alrinia.adapter.formation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.formation.FormationsViewHolder;
import com.alrinia.data.model.formation.Formation;
import com.alrinia.ui.fragment.formation.FormationsFragment;

import java.util.ArrayList;

public class FormationsAdapter extends RecyclerView.Adapter<FormationsViewHolder> implements View.OnClickListener {
    private FormationsFragment mFormationsFragment;
    private ArrayList<Formation> mFormations;

    public FormationsAdapter(ArrayList<Formation> formations, FormationsFragment formationsFragment) {
        mFormations = formations;
        mFormationsFragment = formationsFragment;
    }

    @Override
    public FormationsViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_formation,parent,false);
        return new FormationsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FormationsViewHolder holder, int position) {
        Formation formation = mFormations.get(position);

        holder.setText(formation.getFormationName());
        holder.showImage(formation.getFormationPhoto());
        holder.setStatus(formation.getFormationStatus());
        holder.setDescription(
                formation.getFormationPoints(holder.itemView.getContext()),
                formation.getQuizGainDateFin(),
                formation.getFormationPoints());

        // Padding appears only above the first row. The else branch is needed because a recycled
        // holder would otherwise keep the padding set when it was bound at position 0.
        if(position == 0){
            holder.showPaddingView();
        }else{
            holder.hidePaddingView();
        }

        holder.itemView.setOnClickListener(this);
        // The tag set here is what onClick casts back to Formation.
        holder.itemView.setTag(formation);
    }

    @Override
    public int getItemCount() {
        return mFormations.size();
    }

    @Override
    public void onClick(View v) {
        Formation formation = (Formation) v.getTag();
        mFormationsFragment.showDetails(formation);
    }


    /**
     * Empties and refills the list passed to the constructor, so the caller's list changes too,
     * and then redraws all rows.
     */
    public void refreshData(ArrayList<Formation> formations){
        mFormations.clear();
        mFormations.addAll(formations);
        notifyDataSetChanged();
    }
}
