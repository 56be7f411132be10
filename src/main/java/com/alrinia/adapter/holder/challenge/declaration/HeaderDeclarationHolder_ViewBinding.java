/*
 * Connects HeaderDeclarationHolder's date, status, image and container fields to views found by id
 * in the source view; unbind clears them once.
 */
package com.alrinia.adapter.holder.challenge.declaration;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class HeaderDeclarationHolder_ViewBinding implements Unbinder {
  private HeaderDeclarationHolder target;

  @UiThread
  public HeaderDeclarationHolder_ViewBinding(HeaderDeclarationHolder target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is absent. The
    // container is a plain View, so only its presence is checked, not its class.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", CustomTextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatus'", CustomTextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_declaration, "field 'mImage'", ImageView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.container_layout, "field 'mContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderDeclarationHolder target = this.target;
    // The target is nulled first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the header views.
    target.mDate = null;
    target.mStatus = null;
    target.mImage = null;
    target.mContainer = null;
  }
}
