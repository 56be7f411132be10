package com.alrinia.adapter.holder.product;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;

public class ProductDetailsViewHolder extends BaseHolder {

    @BindView(R.id.iv_product_image)
    protected ImageView mImageView;

    public ProductDetailsViewHolder(View itemView) {
        super(itemView);
    }

    public ImageView getImageView() {
        return mImageView;
    }

    /**
     * Loads the image and makes it clickable; the listener replaces any set on a previous bind.
     */
    public void setImageView(String url, View.OnClickListener listener) {
        // An empty path is not accepted by the loader, so a bare scheme is used to get the placeholder
        if(TextUtils.isEmpty(url)){
            url  = "https://";
        }
        // fit waits until the view has a size, then scales the image to sit inside it.
        getPicasso()
                .load(url)
                .placeholder(R.drawable.placeholder)
                .centerInside()
                .fit()
                .into(mImageView);
        mImageView.setOnClickListener(listener);
    }
}
