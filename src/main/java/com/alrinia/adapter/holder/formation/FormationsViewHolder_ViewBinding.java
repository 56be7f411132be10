/*
 * Connects a FormationsViewHolder to the five views of its card layout by id, writing into the
 * holder's protected fields from this same-package class, and clears those fields again in unbind.
 */
package com.alrinia.adapter.holder.formation;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class FormationsViewHolder_ViewBinding implements Unbinder {
  private FormationsViewHolder target;

  public FormationsViewHolder_ViewBinding(FormationsViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the field name in the
    // message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTitle'", CustomTextView.class);
    target.mPaddingView = Utils.findRequiredView(source, R.id.padding_view, "field 'mPaddingView'");
    target.mFormation = Utils.findRequiredViewAsType(source, R.id.iv_formation, "field 'mFormation'", ImageView.class);
    target.mFormationStatus = Utils.findRequiredViewAsType(source, R.id.iv_formation_status, "field 'mFormationStatus'", ImageView.class);
    target.mSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'mSold'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    FormationsViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPaddingView = null;
    target.mFormation = null;
    target.mFormationStatus = null;
    target.mSold = null;
  }
}
