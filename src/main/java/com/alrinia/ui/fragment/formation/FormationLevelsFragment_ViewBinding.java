/*
 * Binds the toolbar and recycler view fields of FormationLevelsFragment to the views with the
 * matching ids in the given root; a missing id or wrong type makes the lookup fail. unbind nulls
 * both fields and throws if called again.
 */
package com.alrinia.ui.fragment.formation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomToolBar;

public class FormationLevelsFragment_ViewBinding implements Unbinder {
  private FormationLevelsFragment target;

  @UiThread
  public FormationLevelsFragment_ViewBinding(FormationLevelsFragment target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_formation_part, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormationLevelsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyclerView = null;
  }
}
