/*
 * Builds a menu list from three parallel arrays read at the same position. The length of the
 * titles array sets the row count, so the resource and action arrays must be at least that long.
 * One listener instance serves every row and passes the row's Menu action to
 * CustomMenu.itemSelected.
 */
package com.alrinia.adapter.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.menu.ItemViewHolder;
import com.alrinia.enumeration.Menu;
import com.alrinia.ui.view.CustomMenu;

public class MenuAdapter extends RecyclerView.Adapter<ItemViewHolder> implements View.OnClickListener {

    private String[] mTitles;
    private int[] mResources;
    private com.alrinia.enumeration.Menu[] mActions;
    private CustomMenu mCustomMenu;

    public MenuAdapter(String[] titles, int[] resources, com.alrinia.enumeration.Menu[] actions, CustomMenu menu) {
        mTitles = titles;
        mResources = resources;
        mActions = actions;
        mCustomMenu = menu;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.setText(mTitles[position]);
        holder.setDrawable(mResources[position]);
        // The action travels on the row view's tag, which lets the single shared onClick tell rows
        // apart.
        holder.itemView.setTag(mActions[position]);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mTitles.length;
    }

    @Override
    public void onClick(View v) {
        // Reads back the tag set in onBindViewHolder.
        com.alrinia.enumeration.Menu action = (com.alrinia.enumeration.Menu) v.getTag();
        mCustomMenu.itemSelected(action);
    }
}
