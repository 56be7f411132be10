/*
 * Shows one gift image in a list cell, loaded through Picasso and scaled with centerInside and fit
 * so the whole picture stays visible, with the click listener on the image itself.
 */
package com.alrinia.adapter.holder.gift;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;

public class ItemHolder extends BaseHolder {

	@BindView(R.id.iv_icon) protected ImageView mImageView;

	public ItemHolder(View view) {
		super(view);
	}

	public void setImage(String url, View.OnClickListener listener) {
		getPicasso().load(url).centerInside().fit().into(mImageView);
		mImageView.setOnClickListener(listener);
	}
}
