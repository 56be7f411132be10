/*
 * Binds ContactViewHolder's four text fields to the views with the title, name, phone number and
 * email ids under source, and nulls them on unbind. All four lookups run in the constructor, so a
 * layout missing any one of these ids fails right there, not on a later bind.
 */
package com.alrinia.adapter.holder.contact;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class ContactViewHolder_ViewBinding implements Unbinder {

  private ContactViewHolder target;

  public ContactViewHolder_ViewBinding(ContactViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view is not a CustomTextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", CustomTextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", CustomTextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mPhone'", CustomTextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEmail'", CustomTextView.class);
  }

  @Override
  public void unbind() {

    // Taking a local copy lets the target field be cleared before the holder's fields, so a
    // repeated unbind is caught by the null check.
    ContactViewHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mTitle = null;
    target.mName = null;
    target.mPhone = null;
    target.mEmail = null;
  }
}
