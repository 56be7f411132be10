/*
 * Shows ChallengeHelp entries as rows inflated from item_advices_spinner, each labelled with the
 * help's name. A tap on a row passes that entry back to the owning ChallengeSaleActivity through
 * fetchHelp, so the activity decides what happens next.
 */
package com.alrinia.adapter.challenge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.challenge.AdviceHolder;
import com.alrinia.data.model.challenge.ChallengeHelp;
import com.alrinia.ui.activity.challenge.ChallengeSaleActivity;

import java.util.ArrayList;
import java.util.List;

public class AdvicesAdapter
        extends RecyclerView.Adapter<AdviceHolder> {

    private List<ChallengeHelp> mList = new ArrayList<>();
    private ChallengeSaleActivity mActivity;

    /**
     * Keeps the caller's list by reference in place of the empty default, so later changes to it
     * appear only after the adapter is notified; a null list would throw in getItemCount.
     */
    public AdvicesAdapter(ChallengeSaleActivity activity, List<ChallengeHelp> list) {
        mActivity = activity;
        mList = list;
    }

    @NonNull
    @Override
    public AdviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advices_spinner,
                parent,
                false);
        return new AdviceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdviceHolder holder, int position) {
        final ChallengeHelp item = mList.get(position);
        holder.setTitle(item.getChallengeMechanicalHelpName());
        // The listener captures this bind's final item, so a recycled holder reports the entry it
        // currently shows.
        holder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.fetchHelp(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
