/*
 * Binds a TipsViewHolder's title text and image to the tips_name and tips_image views of the
 * source row, and releases both references on unbind.
 */
package com.alrinia.adapter.holder.tools;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class TipsViewHolder_ViewBinding implements Unbinder {
  private TipsViewHolder target;

  public TipsViewHolder_ViewBinding(TipsViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.tips_name, "field 'mName'", CustomTextView.class);
    // The image is looked up as an ImageView to match the field's type, so a view under that id
    // that is not an ImageView fails the lookup.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.tips_image, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TipsViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mImage = null;
  }
}
