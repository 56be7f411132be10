package com.alrinia.adapter.holder.product;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomCircleImageView;

/**
 * The products range view holder.
 */
public class ProductsRangeViewHolder
        extends BaseHolder {

    @BindView(R.id.tv_libs_name_no_product)
    protected TextView mTvNoName;

    @BindView(R.id.tv_libs_name_product)
    protected TextView mTvName;

    @BindView(R.id.civ_product_image)
    protected CustomCircleImageView mImageView;

    /**
     * Instantiates a new products range view holder.
     *
     * @param itemView the item view
     */
    public ProductsRangeViewHolder(final View itemView) {
        super(itemView);
    }

    /**
     * Sets listener.
     *
     * @param category the category of product
     * @param click    the click
     */
    public void setListener(final Object category,
                             View.OnClickListener click) {
        // The category rides on the view tag so one shared listener can tell rows apart by calling
        // getTag on the clicked view.
        itemView.setTag(category);
        itemView.setOnClickListener(click);
    }

    /**
     * Sets photo.
     *
     * @param url the url
     */
    public void setPhoto(final String url) {
        getPicasso()
                .load(url)
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .fit()
                .into(mImageView);
    }

    /**
     * Sets photo.
     *
     * @param resId the res id
     */
    public void setPhoto(final int resId) {
        // No placeholder is set for the resource overload.
        getPicasso()
                .load(resId)
                .centerCrop()
                .fit()
                .into(mImageView);
    }

    /**
     * Sets no name text.
     *
     * @param title the title
     */
    public void setNoNameText(final String title) {
        // INVISIBLE keeps both labels' space reserved, so switching between them does not shift
        // the layout. After either setter exactly one label is visible.
        mTvName.setVisibility(View.INVISIBLE);
        mTvNoName.setVisibility(View.VISIBLE);
        mTvNoName.setText(title);
    }

    /**
     * Sets name text.
     *
     * @param title the title
     */
    public void setNameText(final String title) {
        // The hidden label keeps its old text; only its visibility changes.
        mTvName.setText(title);
        mTvName.setVisibility(View.VISIBLE);
        mTvNoName.setVisibility(View.INVISIBLE);
    }
}
