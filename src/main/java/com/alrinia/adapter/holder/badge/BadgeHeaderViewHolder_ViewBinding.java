/*
 * Fills the four view fields of a BadgeHeaderViewHolder from a root view and sets them back to
 * null on unbind. The constructor does the binding, and unbind may be called only once after it.
 */
package com.alrinia.adapter.holder.badge;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomLinearProgressBar;
import com.alrinia.ui.view.CustomTextView;

public class BadgeHeaderViewHolder_ViewBinding implements Unbinder {
  private BadgeHeaderViewHolder target;

  public BadgeHeaderViewHolder_ViewBinding(BadgeHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is of another
    // class. The quoted field name appears in that message.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_badge_photo, "field 'mImageView'", ImageView.class);
    target.mCustomTextViewName = Utils.findRequiredViewAsType(source, R.id.tv_badge_name, "field 'mCustomTextViewName'", CustomTextView.class);
    target.mCustomTextViewContent = Utils.findRequiredViewAsType(source, R.id.tv_badge_content, "field 'mCustomTextViewContent'", CustomTextView.class);
    target.mCustomProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_badge_progression, "field 'mCustomProgressBar'", CustomLinearProgressBar.class);
  }

  @Override
  public void unbind() {
    BadgeHeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mCustomTextViewName = null;
    target.mCustomTextViewContent = null;
    target.mCustomProgressBar = null;
  }
}
