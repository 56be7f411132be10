/*
 * Sets SondageFragment's toolbar field from the inflated view and clears it on unbind. It throws
 * IllegalStateException on a second unbind, and findRequiredViewAsType throws when the toolbar id
 * is missing.
 */
package com.alrinia.ui.fragment.sondage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomToolBar;

public class SondageFragment_ViewBinding implements Unbinder {
  private SondageFragment target;

  public SondageFragment_ViewBinding(SondageFragment target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    SondageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
