/*
 * Shows the points text in the repartition list header and exposes that text view to callers.
 */
package com.alrinia.adapter.holder.repartition;

import android.view.View;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

public class RepartitionHeaderViewHolder extends BaseHolder {

    @BindView(R.id.tv_header)
    protected CustomTextView mCustomTextViewPoints;

    public RepartitionHeaderViewHolder(View itemView) {
        super(itemView);
    }

    public void setPoints(String points) {
        mCustomTextViewPoints.setText(points);
    }

    /**
     * Returns the bound view itself, so callers can change more than its text.
     */
    public CustomTextView getCustomTextViewPoints() {
        return mCustomTextViewPoints;
    }


}
