/*
 * Assigns the contact list and its container from the inflated view to PharmacySalariedFragment,
 * requiring both ids to be present. unbind sets both fields back to null.
 */
package com.alrinia.ui.fragment.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;

public class PharmacySalariedFragment_ViewBinding implements Unbinder {
  private PharmacySalariedFragment target;

  public PharmacySalariedFragment_ViewBinding(PharmacySalariedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'mRecyclerView'", RecyclerView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
  }

  @Override
  public void unbind() {
    PharmacySalariedFragment target = this.target;
    // A second unbind throws instead of silently clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mContainer = null;
  }
}
