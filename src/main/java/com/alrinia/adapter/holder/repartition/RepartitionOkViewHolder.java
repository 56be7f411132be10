/*
 * Shows a user name and a points value in one confirmed repartition row.
 */
package com.alrinia.adapter.holder.repartition;

import android.view.View;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

public class RepartitionOkViewHolder extends BaseHolder {

    @BindView(R.id.tv_user_name)
    protected CustomTextView mCustomTextViewUserName;

    @BindView(R.id.tv_points)
    protected CustomTextView mCustomTextViewPoints;

    public RepartitionOkViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The points text is shown as given, with no formatting here.
     */
    public void setCustomTextViewPoints(String points) {
        mCustomTextViewPoints.setText(points);
    }

    public void setCustomTextViewUserName(String userName) {
        mCustomTextViewUserName.setText(userName);
    }

}
