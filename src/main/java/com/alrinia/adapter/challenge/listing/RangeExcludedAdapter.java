/*
 * Shows each range as a titled row with a nested list of the products in that range's excluded
 * block. onBindViewHolder resets the nested list before any check, because holders are recycled
 * and a row must not keep products from the range it showed earlier.
 */
package com.alrinia.adapter.challenge.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.challenge.listing.RangeExcludedHolder;
import com.alrinia.data.model.challenge.ChallengeRange;

import java.util.ArrayList;
import java.util.List;

public class RangeExcludedAdapter extends RecyclerView.Adapter<RangeExcludedHolder> {
    private List<ChallengeRange> mList;

    public RangeExcludedAdapter(List<ChallengeRange> list) {
        // The caller's list is kept by reference and read directly by position.
        mList = list;
    }

    @NonNull
    @Override
    public RangeExcludedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_listing_range, parent, false);
        return new RangeExcludedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RangeExcludedHolder holder, int position) {
        ChallengeRange range = mList.get(position);
        holder.setTitle(range.getChallengeMechanicalRangeName());

        // The nested list is cleared first and stays empty when the range has no excluded block or
        // that block holds no products.
        holder.setList(new ArrayList<>());
        // Both checks guard the excluded block: it may be absent, and an empty product list leaves
        // the reset list in place.
        if (range.getChallengeExcluded() != null) {
            if (!range.getChallengeExcluded().getChallengesProduct().isEmpty()) {
                // The block's own product list is handed to the holder as is.
                holder.setList(range.getChallengeExcluded().getChallengesProduct());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
