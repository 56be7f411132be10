/*
 * Shows each range as a titled row with a nested list of the products in that range's on-sale
 * block. Because holders are recycled, the nested list is reset on every bind before any check, so
 * a row never keeps products from the range it showed before.
 */
package com.alrinia.adapter.challenge.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.challenge.listing.RangeToSaleHolder;
import com.alrinia.data.model.challenge.ChallengeRange;

import java.util.ArrayList;
import java.util.List;

public class RangeToSaleAdapter extends RecyclerView.Adapter<RangeToSaleHolder> {
    private List<ChallengeRange> mList;

    public RangeToSaleAdapter(List<ChallengeRange> list) {
        // The caller's list is kept by reference and read directly by position.
        mList = list;
    }

    @NonNull
    @Override
    public RangeToSaleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_listing_range, parent, false);
        return new RangeToSaleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RangeToSaleHolder holder, int position) {
        ChallengeRange range = mList.get(position);
        holder.setTitle(range.getChallengeMechanicalRangeName());
        // The nested list is cleared first and stays empty when the range has no on-sale block or
        // that block holds no products.
        holder.setList(new ArrayList<>());
        // The on-sale block may be absent, so it is checked before its product list is read.
        if (range.getChallengeToSale() != null) {
            if (!range.getChallengeToSale().getChallengesProduct().isEmpty()) {
                // The block's own product list is handed to the holder as is.
                holder.setList(range.getChallengeToSale().getChallengesProduct());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
