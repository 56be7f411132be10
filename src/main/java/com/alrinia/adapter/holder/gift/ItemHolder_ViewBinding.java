/*
 * Finds the icon ImageView by id in the item's view and stores it in the ItemHolder's protected
 * field. unbind nulls the field again and throws if the bindings were already cleared.
 */
package com.alrinia.adapter.holder.gift;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;

public class ItemHolder_ViewBinding implements Unbinder {
  private ItemHolder target;

  public ItemHolder_ViewBinding(ItemHolder target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
