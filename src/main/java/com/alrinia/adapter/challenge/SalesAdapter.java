/*
 * Lists sale challenges as item_challenge rows with name, status, image and colour, and hands a
 * tapped row's challenge to ChallengeSaleFragment.showDetails. Rows are bound the same way as in
 * ExpiredAdapter, but clicks go to a different fragment.
 */
package com.alrinia.adapter.challenge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.challenge.SaleHolder;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.ui.fragment.challenge.ChallengeSaleFragment;

import java.util.ArrayList;
import java.util.List;

public class SalesAdapter
        extends RecyclerView.Adapter<SaleHolder> {

    private List<Challenge> mList = new ArrayList<>();
    private ChallengeSaleFragment mFragment;

    /**
     * Keeps the fragment's list by reference in place of the empty default; getItemCount reads it
     * directly, so edits need a notify call to appear.
     */
    public SalesAdapter(ChallengeSaleFragment fragment, List<Challenge> list) {
        mList = list;
        mFragment = fragment;
    }

    @NonNull
    @Override
    public SaleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_challenge, parent, false);
        return new SaleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SaleHolder holder, int position) {
        final Challenge item = mList.get(position);
        holder.setTitle(item.getChallengeName());
        holder.setDetail(item.getChallengeStatus());
        holder.setImage(item.getChallengeImId());
        holder.setBackground(item.getChallengeColor());
        // The listener closes over this bind's final item, so clicks follow the row's current
        // content after recycling.
        holder.setContainerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.showDetails(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
