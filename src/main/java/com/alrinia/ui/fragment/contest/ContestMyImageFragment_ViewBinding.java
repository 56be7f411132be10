/*
 * Points ContestMyImageFragment's mRecyclerView at the recyclerView view in the inflated layout,
 * and nulls it in unbind. unbind also clears target, so calling it a second time throws
 * IllegalStateException.
 */
package com.alrinia.ui.fragment.contest;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;

public class ContestMyImageFragment_ViewBinding implements Unbinder {
  private ContestMyImageFragment target;

  public ContestMyImageFragment_ViewBinding(ContestMyImageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContestMyImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
