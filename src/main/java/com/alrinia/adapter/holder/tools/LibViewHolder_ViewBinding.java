/*
 * Looks up the name, date and document views of a library row by id and assigns them to the
 * LibViewHolder's fields; unbind nulls all three.
 */
package com.alrinia.adapter.holder.tools;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTextView;

public class LibViewHolder_ViewBinding implements Unbinder {
  private LibViewHolder target;

  public LibViewHolder_ViewBinding(LibViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or has another type, so the row layout
    // must contain all three views.
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_lib_name, "field 'mName'", CustomTextView.class);
    target.mData = Utils.findRequiredViewAsType(source, R.id.txt_lib_date, "field 'mData'", CustomTextView.class);
    target.mDoc = Utils.findRequiredViewAsType(source, R.id.bt_lib_doc, "field 'mDoc'", CustomButton.class);
  }

  @Override
  public void unbind() {
    LibViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mData = null;
    target.mDoc = null;
  }
}
