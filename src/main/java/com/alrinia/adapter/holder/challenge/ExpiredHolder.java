/*
 * View holder for an expired challenge row showing a title, a description, an image, and an accent
 * color on the name container and an oval view. Callers set each part on each bind and attach one
 * click listener to the row layout.
 */
package com.alrinia.adapter.holder.challenge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

public class ExpiredHolder extends BaseHolder {

    @BindView(R.id.linearLayout)
    protected LinearLayout mContainer;

    @BindView(R.id.tv_name)
    protected CustomTextView mTitle;

    @BindView(R.id.tv_description)
    protected CustomTextView mDetail;

    @BindView(R.id.iv_challenge)
    protected ImageView mImage;

    @BindView(R.id.name_container)
    protected RelativeLayout mContainerBackground;

    @BindView(R.id.iv_oval)
    protected ImageView mOval;

    public ExpiredHolder(View itemView) {
        super(itemView);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setDetail(String detail) {
        mDetail.setText(detail);
    }

    public void setContainerClickListener(View.OnClickListener clickListener) {
        mContainer.setOnClickListener(clickListener);
    }

    public void setImage(String url) {
        // The placeholder drawable is shown while the image loads; centerCrop with fit then fills
        // the view's bounds.
        getPicasso()
                .load(url)
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .fit()
                .into(mImage);
    }

    public void setBackground(String colorValue) {
        // A null or empty color leaves both backgrounds as they were.
        if (!TextUtils.isEmpty(colorValue)) {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for a string it cannot parse. The same color is applied to
            // both views.
            mContainerBackground.setBackgroundColor(Color.parseColor(colorValue));
            mOval.setBackgroundColor(Color.parseColor(colorValue));
        }
    }
}
