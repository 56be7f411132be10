/*
 * View holder for one badge history entry with a badge image and a year label. Callers fill both
 * on each bind, and can also get the year view to change it directly.
 */
package com.alrinia.adapter.holder.badge;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

public class BadgeHistoryViewHolder extends BaseHolder {

    @BindView(R.id.iv_badge_photo)
    protected ImageView mImageView;

    @BindView(R.id.tv_badge_year)
    protected CustomTextView mCustomTextViewYear;

    public BadgeHistoryViewHolder(View itemView) {
        super(itemView);
    }

    public void setImageView(String url) {
        // centerCrop with fit scales the image to cover the view's measured bounds and crops the
        // overflow.
        getPicasso()
                .load(url)
                .centerCrop()
                .fit()
                .into(mImageView);
    }

    public void setCustomTextViewYear(String year) {
        mCustomTextViewYear.setText(year);
    }

    public CustomTextView getCustomTextViewYear() {
        return mCustomTextViewYear;
    }
}
