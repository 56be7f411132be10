/*
 * Connects ProfileFragment's list field to the inflated layout on construction and clears it on
 * unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.alrinia.ui.fragment.profile;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if elv_profile is missing from the layout or is not an
    // ExpandableListView.
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.elv_profile, "field 'mExpandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableListView = null;
  }
}
