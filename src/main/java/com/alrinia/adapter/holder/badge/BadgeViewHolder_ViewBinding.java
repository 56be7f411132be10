/*
 * Binds the image and name fields of a BadgeViewHolder by id from a root view, and sets both to
 * null on unbind.
 */
package com.alrinia.adapter.holder.badge;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class BadgeViewHolder_ViewBinding implements Unbinder {
  private BadgeViewHolder target;

  public BadgeViewHolder_ViewBinding(BadgeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is absent or the view is of another
    // class.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_badge_photo, "field 'mImageView'", ImageView.class);
    target.mCustomTextViewName = Utils.findRequiredViewAsType(source, R.id.tv_badge_name, "field 'mCustomTextViewName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    BadgeViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mCustomTextViewName = null;
  }
}
