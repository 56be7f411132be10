/*
 * Connects a LibHeaderViewHolder's mTopTxt to the lib_top_txt view found in the source row, and
 * clears that reference again on unbind.
 */
package com.alrinia.adapter.holder.tools;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class LibHeaderViewHolder_ViewBinding implements Unbinder {
  private LibHeaderViewHolder target;

  public LibHeaderViewHolder_ViewBinding(LibHeaderViewHolder target, View source) {
    this.target = target;

    target.mTopTxt = Utils.findRequiredViewAsType(source, R.id.lib_top_txt, "field 'mTopTxt'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    LibHeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTxt = null;
  }
}
