/*
 * Binds the attach and validate buttons, the file container and the two text fields of a
 * FooterRangeHolder by id, and sets them back to null on unbind.
 */
package com.alrinia.adapter.holder.challenge;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTextView;

public class FooterRangeHolder_ViewBinding implements Unbinder {
  private FooterRangeHolder target;

  public FooterRangeHolder_ViewBinding(FooterRangeHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this throw IllegalStateException with the
    // quoted field name in the message.
    target.mButtonAttach = Utils.findRequiredViewAsType(source, R.id.bt_attach, "field 'mButtonAttach'", CustomButton.class);
    target.mButtonValidate = Utils.findRequiredViewAsType(source, R.id.bt_validate, "field 'mButtonValidate'", CustomButton.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.view_file_container, "field 'mLayout'", LinearLayout.class);
    target.mEvolutionText = Utils.findRequiredViewAsType(source, R.id.tv_evolution_value, "field 'mEvolutionText'", CustomTextView.class);
    target.mPointsText = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'mPointsText'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    FooterRangeHolder target = this.target;
    // Calling unbind again throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's fields are null, so its setters must not be called on it anymore.
    target.mButtonAttach = null;
    target.mButtonValidate = null;
    target.mLayout = null;
    target.mEvolutionText = null;
    target.mPointsText = null;
  }
}
