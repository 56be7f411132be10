/*
 * Connects DeclarationProductHolder's name and two value views to views found by id in the source
 * view; unbind clears them and may run only once.
 */
package com.alrinia.adapter.holder.challenge.declaration;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class DeclarationProductHolder_ViewBinding implements Unbinder {
  private DeclarationProductHolder target;

  @UiThread
  public DeclarationProductHolder_ViewBinding(DeclarationProductHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is not
    // a CustomTextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTitle'", CustomTextView.class);
    target.mN1Value = Utils.findRequiredViewAsType(source, R.id.tv_left_Raw, "field 'mN1Value'", CustomTextView.class);
    target.mNValue = Utils.findRequiredViewAsType(source, R.id.tv_right_raw, "field 'mNValue'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclarationProductHolder target = this.target;
    // The target is nulled before the fields, so calling unbind twice throws rather than repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mN1Value = null;
    target.mNValue = null;
  }
}
