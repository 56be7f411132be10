/*
 * Shows tips as rows with a title and an image, and tapping the image sends the trick's video
 * value to a SearchListener. Each bind stores that value as the image's tag, and onClick reads it
 * back.
 */
package com.alrinia.adapter.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.tools.TipsViewHolder;
import com.alrinia.data.model.trick.Trick;
import com.alrinia.listener.SearchListener;

import java.util.ArrayList;

public class TrickAdapter extends RecyclerView.Adapter<TipsViewHolder> implements View.OnClickListener {

    private ArrayList<Trick> mList;
    private SearchListener mSearchListener;

    public TrickAdapter(ArrayList<Trick> list, SearchListener searchListener) {
        mList = list;
        mSearchListener = searchListener;
    }
    @Override
    public TipsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tips, viewGroup, false);

        return new TipsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TipsViewHolder holder, int position) {
        Trick trick = mList.get(position);

        holder.setName(trick.getTrickTitre());

        // A thumbnail value that is null or empty reaches setImage as null.
        if (trick.getTrickThumbnails() != null && !trick.getTrickThumbnails().isEmpty()) {
            holder.setImage(trick.getTrickThumbnails());
        } else {
            holder.setImage(null);
        }

        // The tag and listener are set again on every bind, so a recycled image view carries the
        // current trick's value.
        holder.getImage().setTag(trick.getTrickVideoYoutube());
        holder.getImage().setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View view) {
        // With a null listener, clicks do nothing. The tag is cast to String, so it must be a
        // String or null.
        if(mSearchListener != null){
            mSearchListener.onClick((String)view.getTag());
        }
    }
}
