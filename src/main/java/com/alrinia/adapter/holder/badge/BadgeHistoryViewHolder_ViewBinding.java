/*
 * Binds the image and year fields of a BadgeHistoryViewHolder by looking each one up by id in the
 * given root view, and clears both on unbind.
 */
package com.alrinia.adapter.holder.badge;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class BadgeHistoryViewHolder_ViewBinding implements Unbinder {
  private BadgeHistoryViewHolder target;

  public BadgeHistoryViewHolder_ViewBinding(BadgeHistoryViewHolder target, View source) {
    this.target = target;

    // A missing view, or one of another class, throws IllegalStateException naming the field.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_badge_photo, "field 'mImageView'", ImageView.class);
    target.mCustomTextViewYear = Utils.findRequiredViewAsType(source, R.id.tv_badge_year, "field 'mCustomTextViewYear'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    BadgeHistoryViewHolder target = this.target;
    // unbind can be called only once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mCustomTextViewYear = null;
  }
}
