/*
 * Connects RangeExcludedHolder to its layout. The constructor finds the title and inner list views
 * by id and writes them into the holder's fields, and unbind detaches them again. Each binding
 * object can be unbound only once.
 */
package com.alrinia.adapter.holder.challenge.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class RangeExcludedHolder_ViewBinding implements Unbinder {
  private RangeExcludedHolder target;

  public RangeExcludedHolder_ViewBinding(RangeExcludedHolder target, View source) {
    this.target = target;

    // The required lookup throws if the id is missing from source or the found view has another
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", CustomTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RangeExcludedHolder target = this.target;
    // A second unbind call ends here, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
  }
}
