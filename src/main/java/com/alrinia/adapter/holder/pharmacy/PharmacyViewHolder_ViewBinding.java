/*
 * Binds a PharmacyViewHolder's four text fields (type, name, phone, email) to views in its row by
 * id; unbind releases them.
 */
package com.alrinia.adapter.holder.pharmacy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class PharmacyViewHolder_ViewBinding implements Unbinder {
  private PharmacyViewHolder target;

  public PharmacyViewHolder_ViewBinding(PharmacyViewHolder target, View source) {
    this.target = target;

    // Lookups are independent, so their order need not follow the field declarations; any missing
    // or wrongly typed view stops construction with an exception.
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", CustomTextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'mType'", CustomTextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mPhone'", CustomTextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEmail'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    PharmacyViewHolder target = this.target;
    // Only one unbind per binding is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mType = null;
    target.mPhone = null;
    target.mEmail = null;
  }
}
