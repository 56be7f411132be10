/*
 * Binds the recycler view, progress text, progress bar and toolbar fields of FormationsFragment to
 * the views with the matching ids in the given root. Each required lookup fails if its id is
 * missing or the view has a different type. unbind nulls all four fields and can run only once.
 */
package com.alrinia.ui.fragment.formation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomLinearProgressBar;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

public class FormationsFragment_ViewBinding implements Unbinder {
  private FormationsFragment target;

  @UiThread
  public FormationsFragment_ViewBinding(FormationsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_formation, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mProgressView'", CustomTextView.class);
    target.mLinearProgressBar = Utils.findRequiredViewAsType(source, R.id.linear_progress, "field 'mLinearProgressBar'", CustomLinearProgressBar.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormationsFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressView = null;
    target.mLinearProgressBar = null;
    target.mToolBar = null;
  }
}
