/*
 * A carousel built on RecyclerView. A LinearSnapHelper settles on the nearest item, and onLayout
 * pads both sides so even the first and last items can reach the centre. Each scroll step rescales
 * the visible items through the optional transformer. When scrolling stops, the snapped item's
 * adapter position is compared with mCurrentItem, and the listeners hear only real changes.
 * setAdapter seeds mCurrentItem, and the padding pass reads it to keep the same item centred.
 */
package com.alrinia.ui.view.scroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.ui.view.scroller.transform.CustomTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel: items snap to the centre, the first and last ones included, and the listeners hear
 * when the centred item changes after a scroll. Setting an adapter makes item 0 current without
 * a report.
 */
public class CustomHorizontalRecycler extends RecyclerView {

    private final LinearLayoutManager mLayoutManager;
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private final List<OnItemChangedListener> mListeners = new ArrayList<>();
    private CustomTransformer mTransformer;
    /**
     * Adapter position of the last seeded or reported centred item; NO_POSITION while the adapter
     * is missing or empty.
     */
    private int mCurrentItem = NO_POSITION;

    public interface OnItemChangedListener {
        void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int position);
    }

    public CustomHorizontalRecycler(@NonNull Context context) {
        this(context, null);
    }

    public CustomHorizontalRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
        setClipToPadding(false);
        mSnapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Reporting only at idle skips the positions passed through during a fling.
                if (newState == SCROLL_STATE_IDLE) {
                    notifyCurrentItem();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                transformItems();
            }
        });
    }

    public void setOrientation(OrientationScroll orientation) {
        mLayoutManager.setOrientation(orientation == OrientationScroll.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }

    public void addOnItemChangedListener(OnItemChangedListener listener) {
        mListeners.add(listener);
    }

    /**
     * Scales the children already on screen at once, without waiting for the next scroll.
     */
    public void setItemTransformer(CustomTransformer transformer) {
        mTransformer = transformer;
        transformItems();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // Seeding 0 means that settling back on the first item later causes no report, since only
        // changes are sent.
        mCurrentItem = adapter != null && adapter.getItemCount() > 0 ? 0 : NO_POSITION;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Side padding of half the free space lets the first and last items reach the centre.
        if (getChildCount() > 0) {
            // For example, a 1080px-wide list with 600px items gets 240px on each side. The first
            // child's width sets the padding for every item, and the value never drops below 0
            // when an item is wider than the list.
            final int padding = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
            // Comparing with the current padding ends the cycle: the relayout that follows
            // setPadding computes the same value and posts nothing more.
            if (padding != getPaddingLeft()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
                        // Keeps the current item centred within the new padding.
                        mLayoutManager.scrollToPositionWithOffset(Math.max(mCurrentItem, 0), 0);
                    }
                });
            }
        }
        transformItems();
    }

    private void transformItems() {
        if (mTransformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Distance from the centre in item widths. With a centre at 540 and a 600px child
            // centred at 840, the result is 0.5. Math.max(1, ...) keeps a zero-width child from
            // dividing by zero.
            float position = ((child.getLeft() + child.getRight()) / 2f - center) / Math.max(1, child.getWidth());
            mTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    private void notifyCurrentItem() {
        // Nothing is reported when no snap view is found, or when its adapter position is
        // NO_POSITION, which can happen during adapter changes.
        View view = mSnapHelper.findSnapView(mLayoutManager);
        if (view == null) {
            return;
        }
        int position = getChildAdapterPosition(view);
        if (position != NO_POSITION && position != mCurrentItem) {
            mCurrentItem = position;
            for (OnItemChangedListener listener : mListeners) {
                listener.onCurrentItemChanged(getChildViewHolder(view), position);
            }
        }
    }
}
