/*
 * Looks up the nested RecyclerView and the container LinearLayout of a BadgeSubHeaderViewHolder by
 * id, and clears both on unbind.
 */
package com.alrinia.adapter.holder.badge;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;

public class BadgeSubHeaderViewHolder_ViewBinding implements Unbinder {
  private BadgeSubHeaderViewHolder target;

  public BadgeSubHeaderViewHolder_ViewBinding(BadgeSubHeaderViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if either view is missing or is not of the requested class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_badge_history, "field 'mRecyclerView'", RecyclerView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BadgeSubHeaderViewHolder target = this.target;
    // unbind runs once; calling it again throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mContainer = null;
  }
}
