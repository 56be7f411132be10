package com.alrinia.adapter.holder.introduction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

/**
 * Introduction view holder
 */
public class IntroductionViewHolder
        extends BaseHolder {

    /**
     * Fields stay non-private because the binding class assigns them directly; each id must exist
     * in the item layout.
     */
    @BindView(R.id.tv_content)
    protected CustomTextView mContent;

    @BindView(R.id.tv_status)
    protected CustomTextView mStatus;

    @BindView(R.id.iv_icon)
    protected ImageView mViewIcon;

    @BindView(R.id.iv_status)
    protected ImageView mViewStatus;

    @BindView(R.id.linear_status)
    protected LinearLayout mLinearLayout;

    @BindView(R.id.view_container)
    protected LinearLayout mContainerLayout;

    @BindView(R.id.v_separator)
    protected View viewSeparator;

    /**
     * Instantiates a new Introduction view holder.
     *
     * @param itemView the item view
     */
    public IntroductionViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Gets text view content.
     *
     * @return the text view content
     */
    public CustomTextView getTextViewContent() {
        return mContent;
    }

    /**
     * Gets image view icon.
     *
     * @return the image view icon
     */
    public ImageView getImageViewIcon() {
        return mViewIcon;
    }

    /**
     * Hides the separator with GONE so it takes no space. Nothing in this class makes it visible
     * again, so a reused holder keeps it hidden until the caller resets it.
     */
    public void goneVisibility(){
        viewSeparator.setVisibility(View.GONE);
    }

    /**
     * Gets image view status.
     *
     * @return the image view status
     */
    public ImageView getImageViewStatus() {
        return mViewStatus;
    }

    public CustomTextView getTextViewStatus() {
        return mStatus;
    }

    public LinearLayout getLinearLayout() {
        return mLinearLayout;
    }

}
