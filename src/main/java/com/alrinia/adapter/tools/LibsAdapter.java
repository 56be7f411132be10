/*
 * Lists library documents under a single header row and reports a tapped document's tag to a
 * SearchListener. getItemViewType marks position 0 as the header, so each document sits one
 * position after its list index. getItemCount and onBindViewHolder both rely on this offset.
 */
package com.alrinia.adapter.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.tools.LibHeaderViewHolder;
import com.alrinia.adapter.holder.tools.LibViewHolder;
import com.alrinia.data.model.lib.Lib;
import com.alrinia.listener.SearchListener;

import java.util.ArrayList;

public class LibsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ROW = 1;

    private ArrayList<Lib> mList;
    private SearchListener mLibsListener;

    public LibsAdapter(ArrayList<Lib> list, SearchListener libsListener) {
        mList = list;
        mLibsListener = libsListener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        if (viewType == TYPE_HEADER) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lib_header, viewGroup, false);
            return new LibHeaderViewHolder(itemView);
        }

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lib, viewGroup, false);

        return new LibViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The header holder gets no data; only document rows are bound.
        if(holder instanceof LibViewHolder) {
            LibViewHolder holder1 = (LibViewHolder) holder;

            // Undoes the header offset, so position 1 maps to list index 0.
            Lib lib = mList.get(position - 1);

            holder1.setName(lib.getToolTitre());

            // setData receives the uploaded date, or null when there is none so a recycled row is
            // cleared.
            holder1.setData(lib.getToolUploadedDate(holder.itemView.getContext()));

            // The document value and this adapter go to the holder for click handling.
            holder1.setDoc(lib.getToolDoc(), this);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty list still shows it.
        return mList.size() + 1;
    }

    @Override
    public void onClick(View view) {

        // With a null listener, clicks do nothing. The tag is cast to String, so it must be a
        // String or null.
        if(mLibsListener != null){
            mLibsListener.onClick((String)view.getTag());
        }
    }

    @Override
    public int getItemViewType(int position) {

        if(position == 0)
            return TYPE_HEADER;

        return TYPE_ROW;
    }
}
