/*
 * Binds the repartition list and the toolbar into a RepartitionActivity, searching under the given
 * source view. Each lookup throws if its view is missing or has the wrong type. No listeners are
 * attached, so unbind only nulls the two fields, after clearing target. A second unbind throws.
 */
package com.alrinia.ui.activity.repartition;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomToolBar;

public class RepartitionActivity_ViewBinding implements Unbinder {
  private RepartitionActivity target;

  public RepartitionActivity_ViewBinding(RepartitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepartitionActivity_ViewBinding(RepartitionActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_repartition, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    RepartitionActivity target = this.target;
    // The null target doubles as the unbound marker, so clearing twice fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolBar = null;
  }
}
