/*
 * Turns a BadgeResponse into one RecyclerView list of three row kinds. getItemViewType maps a
 * position to a type, onCreateViewHolder inflates the layout and holder for that type, and
 * onBindViewHolder dispatches on the holder's class to fill it from the shared mBadge. The item
 * count is the in-progress list size plus the two fixed rows, so the header and history rows are
 * created even when the user has no badge data.
 */
package com.alrinia.adapter.badge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.badge.BadgeHeaderViewHolder;
import com.alrinia.adapter.holder.badge.BadgeSubHeaderViewHolder;
import com.alrinia.adapter.holder.badge.BadgeViewHolder;
import com.alrinia.data.model.badge.AnnualBadge;
import com.alrinia.data.model.badge.Badge;
import com.alrinia.data.model.badge.BadgeResponse;
import com.alrinia.data.model.badge.InProgressBadge;

/**
 * The list has the annual badge at 0, the history at 1, and one row per badge in progress from 2.
 */
public class BadgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_SUB_HEADER = 1;
    private static final int TYPE_ROW = 2;

    /**
     * Read by every bind method and by getItemCount; the constructor never leaves it null, because
     * a response without user badges falls back to an empty Badge.
     */
    private Badge mBadge;

    public BadgeAdapter(BadgeResponse badgeResponse) {
        // getItemCount and bindHolder call getInProgressBadge() on this object, so they need it to
        // return a list, for the empty fallback as well.
        mBadge = badgeResponse.getGetUserBadges() != null ? badgeResponse.getGetUserBadges() : new Badge();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are fixed and every later position is a row; for example position 4
        // gives TYPE_ROW and later binds in-progress badge 2.
        if (position == 0)
            return TYPE_HEADER;

        if (position == 1)
            return TYPE_SUB_HEADER;

        return TYPE_ROW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each type has its own layout and holder class; any type other than header or sub-header
        // falls through to the row layout.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_badge_header, parent, false);
            return new BadgeHeaderViewHolder(view);
        }

        if (viewType == TYPE_SUB_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_badge_sub_header, parent, false);
            return new BadgeSubHeaderViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_badge_row, parent, false);
        return new BadgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatch goes by holder class rather than by position; only the row binder needs the
        // position, to index the in-progress list.
        if (holder instanceof BadgeHeaderViewHolder)
            bindHeader((BadgeHeaderViewHolder) holder);
        else if (holder instanceof BadgeSubHeaderViewHolder)
            bindSubHeader((BadgeSubHeaderViewHolder) holder);
        else if (holder instanceof BadgeViewHolder)
            bindHolder((BadgeViewHolder) holder, position);
    }

    private void bindHeader(BadgeHeaderViewHolder holder) {
        // Without an annual badge the header keeps its empty views.
        AnnualBadge annualBadge = mBadge.getBadgeAnnual();
        if (annualBadge != null) {
            holder.setImageView(annualBadge.getBadgePhoto());
            holder.setCustomTextViewName(annualBadge.getBadgeName());
            // A null progression is drawn as 0.
            holder.setCustomProgressBar(annualBadge.getBadgeProgression() != null ? annualBadge.getBadgeProgression() : 0);
        }
    }

    private void bindSubHeader(BadgeSubHeaderViewHolder holder) {
        // The history block stays hidden when there is no past badge.
        if (mBadge.getBadgeHistory() != null && !mBadge.getBadgeHistory().isEmpty()) {
            holder.setVisibility();
            holder.setRecyclerViewAdapter(mBadge.getBadgeHistory());
        }
    }

    private void bindHolder(BadgeViewHolder holder, int position) {
        // Subtracting 2 skips the header and the history.
        InProgressBadge badge = mBadge.getInProgressBadge().get(position - 2);
        holder.setImageView(badge.getBadgePhoto());
        holder.setCustomTextViewName(badge.getBadgeName());
    }

    @Override
    public int getItemCount() {
        // Example: three badges in progress give 5 items, with rows at positions 2, 3 and 4.
        return mBadge.getInProgressBadge().size() + 2;
    }
}
