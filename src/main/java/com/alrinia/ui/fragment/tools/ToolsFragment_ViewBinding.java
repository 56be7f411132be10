/*
 * Binds ToolsFragment's toolbar field and wires the two menu entries to onClickLibs and
 * onClickTips. unbind clears the field, removes both click listeners and drops the stored views,
 * and a second unbind throws IllegalStateException.
 */
package com.alrinia.ui.fragment.tools;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomToolBar;

public class ToolsFragment_ViewBinding implements Unbinder {
  private ToolsFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View itemLibView;

  private View itemTipsView;

  public ToolsFragment_ViewBinding(final ToolsFragment target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_lib, "method 'onClickLibs'");
    itemLibView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable runs on the main thread,
    // so a quick double tap calls onClickLibs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLibs();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_tips, "method 'onClickTips'");
    itemTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTips();
      }
    });
  }

  @Override
  public void unbind() {
    ToolsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes that capture target.
    itemLibView.setOnClickListener(null);
    itemLibView = null;
    itemTipsView.setOnClickListener(null);
    itemTipsView = null;
  }
}
