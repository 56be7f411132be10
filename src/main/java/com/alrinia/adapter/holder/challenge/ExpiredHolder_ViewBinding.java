/*
 * Binds the six view fields of an ExpiredHolder by id from a root view, and nulls them on unbind
 * so the holder no longer refers to those views.
 */
package com.alrinia.adapter.holder.challenge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class ExpiredHolder_ViewBinding implements Unbinder {
  private ExpiredHolder target;

  public ExpiredHolder_ViewBinding(ExpiredHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is not found or the view is of a
    // different class. The quoted text names the field in that message.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mContainer'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTitle'", CustomTextView.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDetail'", CustomTextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_challenge, "field 'mImage'", ImageView.class);
    target.mContainerBackground = Utils.findRequiredViewAsType(source, R.id.name_container, "field 'mContainerBackground'", RelativeLayout.class);
    target.mOval = Utils.findRequiredViewAsType(source, R.id.iv_oval, "field 'mOval'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpiredHolder target = this.target;
    // unbind can be used once: after target is null, a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTitle = null;
    target.mDetail = null;
    target.mImage = null;
    target.mContainerBackground = null;
    target.mOval = null;
  }
}
