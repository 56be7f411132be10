/*
 * View holder for a badge header row that shows a badge image loaded through Picasso, the badge
 * name and a level in a custom linear progress bar. The annotated fields are filled with views
 * from the row. The constructor sets the bar color once, and callers then use the setters to fill
 * the row each time it is bound.
 */
package com.alrinia.adapter.holder.badge;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomLinearProgressBar;
import com.alrinia.ui.view.CustomTextView;

public class BadgeHeaderViewHolder extends BaseHolder {

    @BindView(R.id.iv_badge_photo)
    protected ImageView mImageView;

    @BindView(R.id.tv_badge_name)
    protected CustomTextView mCustomTextViewName;

    @BindView(R.id.tv_badge_content)
    protected CustomTextView mCustomTextViewContent;

    @BindView(R.id.pb_badge_progression)
    protected CustomLinearProgressBar mCustomProgressBar;

    public BadgeHeaderViewHolder(View itemView) {
        super(itemView);
        // This runs right after super, so the progress bar field must already be bound by then.
        // The color is set once per holder, not on each bind.
        mCustomProgressBar.setProgressColor(ContextCompat.getColor(itemView.getContext(), R.color.progress));
    }

    public void setImageView(String url) {
        // centerCrop with fit waits for the view to be measured, scales the image to cover its
        // bounds and trims what overflows.
        getPicasso()
                .load(url)
                .centerCrop()
                .fit()
                .into(mImageView);
    }

    public void setCustomTextViewName(String name) {
        mCustomTextViewName.setText(name);
    }

    public void setCustomProgressBar(int level) {
        mCustomProgressBar.setProgress(level);
    }
}
