/*
 * Finds the checkbox, confirm button, shadow image and description of a
 * RepartitionFooterViewHolder by id and assigns them. unbind nulls all four fields.
 */
package com.alrinia.adapter.holder.repartition;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTextView;

public class RepartitionFooterViewHolder_ViewBinding implements Unbinder {
  private RepartitionFooterViewHolder target;

  public RepartitionFooterViewHolder_ViewBinding(RepartitionFooterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the footer layout or the view is not of the
    // requested type. The quoted field name appears in that error.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
    target.mCustomButton = Utils.findRequiredViewAsType(source, R.id.bt_connexion, "field 'mCustomButton'", CustomButton.class);
    target.mShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'mShadow'", ImageView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDesc'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    RepartitionFooterViewHolder target = this.target;
    // unbind is one-shot: target is cleared just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.mCustomButton = null;
    target.mShadow = null;
    target.mDesc = null;
  }
}
