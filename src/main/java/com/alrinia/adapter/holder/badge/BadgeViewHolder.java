/*
 * View holder for a single badge cell with an image loaded through Picasso and a name label, both
 * set on each bind.
 */
package com.alrinia.adapter.holder.badge;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.global.AppUtils;
import com.alrinia.ui.view.CustomTextView;

public class BadgeViewHolder extends BaseHolder {

    @BindView(R.id.iv_badge_photo)
    protected ImageView mImageView;

    @BindView(R.id.tv_badge_name)
    protected CustomTextView mCustomTextViewName;

    public BadgeViewHolder(View itemView) {
        super(itemView);
    }

    public void setImageView(String url) {
        // fit without centerCrop resizes the image to the view's exact width and height, so the
        // image's own aspect ratio is not kept.
        getPicasso()
                .load(url)
                .fit()
                .into(mImageView);
    }

    public void setCustomTextViewName(String name) {
        // The label shows whatever AppUtils.cuttingString returns for the name and the label's
        // context, not the raw name.
        mCustomTextViewName.setText(AppUtils.cuttingString(name, mCustomTextViewName.getContext()));
    }
}
