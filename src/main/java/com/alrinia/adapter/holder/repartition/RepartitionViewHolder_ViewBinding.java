/*
 * Finds the user name text and the points edit field of a RepartitionViewHolder by id and assigns
 * them. unbind nulls both fields.
 */
package com.alrinia.adapter.holder.repartition;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomEditText;
import com.alrinia.ui.view.CustomTextView;

public class RepartitionViewHolder_ViewBinding implements Unbinder {
  private RepartitionViewHolder target;

  public RepartitionViewHolder_ViewBinding(RepartitionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another type. The
    // quoted field name appears in that error.
    target.mCustomTextViewUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name_repartition, "field 'mCustomTextViewUserName'", CustomTextView.class);
    target.mCustomEditText = Utils.findRequiredViewAsType(source, R.id.ut_nbr_points, "field 'mCustomEditText'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    RepartitionViewHolder target = this.target;
    // A repeat unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomTextViewUserName = null;
    target.mCustomEditText = null;
  }
}
