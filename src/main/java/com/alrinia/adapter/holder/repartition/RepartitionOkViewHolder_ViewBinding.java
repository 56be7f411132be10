/*
 * Finds the points and user name text views of a RepartitionOkViewHolder by id and assigns them.
 * unbind nulls both fields.
 */
package com.alrinia.adapter.holder.repartition;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class RepartitionOkViewHolder_ViewBinding implements Unbinder {
  private RepartitionOkViewHolder target;

  public RepartitionOkViewHolder_ViewBinding(RepartitionOkViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a CustomTextView.
    target.mCustomTextViewPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'mCustomTextViewPoints'", CustomTextView.class);
    target.mCustomTextViewUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mCustomTextViewUserName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    RepartitionOkViewHolder target = this.target;
    // unbind works once; after target is cleared, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomTextViewPoints = null;
    target.mCustomTextViewUserName = null;
  }
}
