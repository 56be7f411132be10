/*
 * View holder for a row that holds a horizontal list of badge history entries. The constructor
 * gives the nested RecyclerView its layout manager once. Each setRecyclerViewAdapter call wraps
 * the given list in a new BadgeHistoryAdapter, and a separate call makes the container visible.
 */
package com.alrinia.adapter.holder.badge;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.badge.BadgeHistoryAdapter;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.data.model.badge.BadgeHistory;

import java.util.List;

public class BadgeSubHeaderViewHolder extends BaseHolder {

    @BindView(R.id.rv_badge_history)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.ll_container)
    protected LinearLayout mContainer;

    public BadgeSubHeaderViewHolder(View itemView) {
        super(itemView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void setRecyclerViewAdapter(List<BadgeHistory> badgeHistories) {
        // Each call installs a new adapter in place of the previous one, so the new list replaces
        // the old data rather than adding to it.
        BadgeHistoryAdapter mAdapter = new BadgeHistoryAdapter(badgeHistories);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * This only ever sets VISIBLE; nothing in this class hides the container again.
     */
    public void setVisibility() {
        mContainer.setVisibility(View.VISIBLE);
    }
}
