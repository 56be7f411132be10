/*
 * Lists past annual badges, one cell per BadgeHistory entry, from the list it is given. Each bind
 * sets the photo and the year, then colours the year from the entry's hex string when there is
 * one.
 */
package com.alrinia.adapter.badge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.badge.BadgeHistoryViewHolder;
import com.alrinia.data.model.badge.BadgeHistory;

import java.util.List;

/**
 * One cell per past annual badge: its photo and its year, in the badge colour when it has one.
 */
public class BadgeHistoryAdapter extends RecyclerView.Adapter<BadgeHistoryViewHolder> {

    /**
     * Kept as the same reference that was passed in; getItemCount and onBindViewHolder need it
     * non-null.
     */
    private List<BadgeHistory> mBadgeHistories;

    public BadgeHistoryAdapter(List<BadgeHistory> badgeHistories) {
        mBadgeHistories = badgeHistories;
    }

    @NonNull
    @Override
    public BadgeHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_badge_history, parent, false);
        return new BadgeHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BadgeHistoryViewHolder holder, int position) {
        BadgeHistory badgeHistory = mBadgeHistories.get(position);
        holder.setImageView(badgeHistory.getBadgePhoto());
        holder.setCustomTextViewYear(badgeHistory.getBadgeYear());
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // any other string.
        if (!TextUtils.isEmpty(badgeHistory.getBadgeHexa())) {
            holder.getCustomTextViewYear().setTextColor(Color.parseColor(badgeHistory.getBadgeHexa()));
        }
    }

    @Override
    public int getItemCount() {
        return mBadgeHistories.size();
    }
}
