/*
 * Fills one sale row: title and description text, an image loaded from a URL with a placeholder, a
 * click listener on the whole container, and an optional background color for the name area and
 * oval.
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

public class SaleHolder extends BaseHolder {

  /**
   * View.
   */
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

  public SaleHolder(final View view) {
    super(view);
  }

  public void setTitle(String value) {
    mTitle.setText(value);
  }

  public void setDetail(String value) {
    mDetail.setText(value);
  }

  public void setContainerClickListener(View.OnClickListener value) {
    mContainer.setOnClickListener(value);
  }

  public void setImage(String url) {
    // Picasso shows the placeholder until the image loads. fit defers loading until the view has
    // been measured, and centerCrop then fills that size.
    getPicasso().load(url)
        .placeholder(R.drawable.placeholder)
        .centerCrop()
        .fit()
        .into(mImage);
  }

  public void setBackground(String value) {
    // An empty or null value changes nothing, so a recycled row keeps the previous row's color.
    // Color.parseColor throws on text it cannot parse, for example a value missing the leading #.
    if (!TextUtils.isEmpty(value)) {
      mContainerBackground.setBackgroundColor(Color.parseColor(value));
      // The oval gets the same color as the name area.
      mOval.setBackgroundColor(Color.parseColor(value));
    }
  }
}
