/*
 * Fills an ItemViewHolder's title and icon fields from its layout by id, and unbind sets them back
 * to null.
 */
package com.alrinia.adapter.holder.menu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class ItemViewHolder_ViewBinding implements Unbinder {
  private ItemViewHolder target;

  public ItemViewHolder_ViewBinding(ItemViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing under source or names a view of another class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_item, "field 'mTitle'", CustomTextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemViewHolder target = this.target;
    // Guards against a second unbind of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
  }
}
