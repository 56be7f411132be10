/*
 * Wires a PharmacyHeaderViewHolder to its layout: five text views are found by id and assigned
 * directly to the holder's fields, which therefore must stay non-private and in this package;
 * unbind nulls all five and can run only once.
 */
package com.alrinia.adapter.holder.pharmacy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class PharmacyHeaderViewHolder_ViewBinding implements Unbinder {
  private PharmacyHeaderViewHolder target;

  public PharmacyHeaderViewHolder_ViewBinding(PharmacyHeaderViewHolder target, View source) {
    this.target = target;

    // Every field is a CustomTextView, so each id must resolve to one or construction fails.
    target.mNameTop = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy_name_top, "field 'mNameTop'", CustomTextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy_name, "field 'mName'", CustomTextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy_address, "field 'mAddress'", CustomTextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.tv_sale_code, "field 'mCode'", CustomTextView.class);
    target.mContactHeader = Utils.findRequiredViewAsType(source, R.id.contact_header, "field 'mContactHeader'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    PharmacyHeaderViewHolder target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTop = null;
    target.mName = null;
    target.mAddress = null;
    target.mCode = null;
    target.mContactHeader = null;
  }
}
