/*
 * Assigns LibFragment's five view fields from the inflated layout and sets them all back to null
 * on unbind. Each lookup throws if its id is missing or the view has the wrong type, and a second
 * unbind throws IllegalStateException.
 */
package com.alrinia.ui.fragment.tools;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomToolBar;

public class LibFragment_ViewBinding implements Unbinder {
  private LibFragment target;

  public LibFragment_ViewBinding(LibFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_lib, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
    target.mSubContainer = Utils.findRequiredViewAsType(source, R.id.rl_sub_container, "field 'mSubContainer'", LinearLayout.class);
    // The white view is typed only as View, so it uses findRequiredView without a type check.
    target.mWhiteView = Utils.findRequiredView(source, R.id.empty_container, "field 'mWhiteView'");
    target.mSearchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'mSearchRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LibFragment target = this.target;
    // target is cleared before the fields, so any later unbind call fails fast instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolBar = null;
    target.mSubContainer = null;
    target.mWhiteView = null;
    target.mSearchRecycler = null;
  }
}
