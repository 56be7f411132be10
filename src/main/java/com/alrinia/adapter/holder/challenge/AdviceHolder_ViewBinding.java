package com.alrinia.adapter.holder.challenge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class AdviceHolder_ViewBinding implements Unbinder {
  private AdviceHolder target;

  public AdviceHolder_ViewBinding(AdviceHolder target, View source) {
    this.target = target;

    // The title is required. A missing view or a view of the wrong type throws here, naming the
    // field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_advice_name, "field 'mTitle'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    AdviceHolder target = this.target;
    // Unbinding twice throws because target is nulled before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
