/*
 * Wires six views from a sale row into a SaleHolder: the clickable container, the title and
 * description labels, the image, the name area and the oval. The constructor fails at the first id
 * that is missing or of the wrong type. unbind nulls all six fields and may be called only once.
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

public class SaleHolder_ViewBinding implements Unbinder {

  private SaleHolder target;

  public SaleHolder_ViewBinding(SaleHolder target, View source) {
    this.target = target;

    target.mContainer = Utils
        .findRequiredViewAsType(source, R.id.linearLayout, "field 'mContainer'",
            LinearLayout.class);
    target.mTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_name, "field 'mTitle'", CustomTextView.class);
    target.mDetail = Utils
        .findRequiredViewAsType(source, R.id.tv_description, "field 'mDetail'",
            CustomTextView.class);
    target.mImage = Utils
        .findRequiredViewAsType(source, R.id.iv_challenge, "field 'mImage'", ImageView.class);
    // The name container and the oval are the two views that SaleHolder.setBackground recolors.
    target.mContainerBackground = Utils
        .findRequiredViewAsType(source, R.id.name_container, "field 'mContainerBackground'",
            RelativeLayout.class);
    target.mOval = Utils.findRequiredViewAsType(source, R.id.iv_oval, "field 'mOval'", ImageView.class);
  }

  @Override
  public void unbind() {
    SaleHolder target = this.target;
    // A null target means unbind already ran, so this binding cannot be used again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mContainer = null;
    target.mTitle = null;
    target.mDetail = null;
    target.mImage = null;
    target.mContainerBackground = null;
    target.mOval = null;
  }
}
