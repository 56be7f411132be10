package com.alrinia.adapter.holder.product;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomCircleImageView;
import com.alrinia.ui.view.CustomTextView;

/**
 * Products Range.
 */
public class ProductRangeHolder
        extends BaseHolder {

    @BindView(R.id.product_range_image)
    protected CustomCircleImageView mProductRangeImage;

    @BindView(R.id.product_range_title)
    protected CustomTextView mProductRangeName;

    @BindView(R.id.rl_container)
    protected RelativeLayout mRelativeLayout;

    /**
     * Instantiates a new products range.
     *
     * @param itemView the item view
     */
    public ProductRangeHolder(final View itemView) {
        super(itemView);
    }

    /**
     * Sets Listener.
     *
     * @param click the Listener
     */
    public void setListener(View.OnClickListener click) {
        // The listener sits on the whole container, so a tap anywhere on the row fires it.
        mRelativeLayout.setOnClickListener(click);
    }

    /**
     * Sets image
     *
     * @param url is the image
     */
    public void setImage(final String url) {
        // centerCrop with fit fills the circular view, cropping the edges; the placeholder shows
        // until the image arrives. An empty url is passed straight to the loader here.
        getPicasso()
                .load(url)
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .fit()
                .into(mProductRangeImage);
    }

    /**
     * Sets name
     *
     * @param name is the range name
     */
    public void setName(final String name) {
        mProductRangeName.setText(name);
    }

}
