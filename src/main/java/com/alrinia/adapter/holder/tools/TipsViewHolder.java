/*
 * A holder for a tip row: a title text and an image loaded from a string path through the holder's
 * Picasso instance, with a placeholder shown until the image arrives.
 */
package com.alrinia.adapter.holder.tools;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

public class TipsViewHolder extends BaseHolder {

    @BindView(R.id.tips_name)
    protected CustomTextView mName;

    @BindView(R.id.tips_image)
    protected ImageView mImage;

    public TipsViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Exposes the bound image view to callers outside the holder.
     */
    public ImageView getImage() {
        return mImage;
    }

    public void setName(String title) {
        mName.setText(title);
    }

    public void setImage(String image) {
        // fit() sizes the request to the view's measured bounds and centerCrop() fills those
        // bounds, cropping any overflow.
        getPicasso()
                .load(image)
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .fit()
                .into(mImage);
    }
}
