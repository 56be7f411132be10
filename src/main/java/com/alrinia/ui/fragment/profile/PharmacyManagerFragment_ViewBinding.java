/*
 * Assigns the expandable list from the inflated view to PharmacyManagerFragment, requiring the id
 * to exist as an ExpandableListView. unbind nulls it again and throws if bindings were already
 * cleared.
 */
package com.alrinia.ui.fragment.profile;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;

public class PharmacyManagerFragment_ViewBinding implements Unbinder {
  private PharmacyManagerFragment target;

  public PharmacyManagerFragment_ViewBinding(PharmacyManagerFragment target, View source) {
    this.target = target;

    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.elv_profile, "field 'mExpandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    PharmacyManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableListView = null;
  }
}
