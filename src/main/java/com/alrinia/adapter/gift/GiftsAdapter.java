/*
 * Shows each gift's photo in a row inflated from item_gift; no other gift field is bound.
 */
package com.alrinia.adapter.gift;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.gift.ItemHolder;
import com.alrinia.data.model.gift.GiftInfo;

import java.util.List;

public class GiftsAdapter extends RecyclerView.Adapter<ItemHolder> {

    private List<GiftInfo> mGiftInfoList;

    /**
     * Holds the given list by reference, so its contents decide the row count returned by
     * getItemCount.
     */
    public GiftsAdapter(List<GiftInfo> photos) {
        mGiftInfoList = photos;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift,parent,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        GiftInfo gift = mGiftInfoList.get(position);
        holder.setImage(gift.getGiftPhoto(), null);
    }

    @Override
    public int getItemCount() {
        return mGiftInfoList.size();
    }

    /**
     * Returns the same list the adapter reads, so changes made through it need a notify call
     * before the rows update.
     */
    public List<GiftInfo> giftInfoList(){
        return mGiftInfoList;
    }
}
