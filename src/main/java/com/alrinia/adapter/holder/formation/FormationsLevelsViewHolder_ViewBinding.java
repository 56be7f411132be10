/*
 * Connects a FormationsLevelsViewHolder to the views of its row layout and later releases them.
 * The constructor finds each child of the source view by id and writes it straight into the
 * holder's protected fields, which works because this class is in the same package. unbind
 * reverses that by nulling every field.
 */
package com.alrinia.adapter.holder.formation;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomImageButton;
import com.alrinia.ui.view.CustomTextView;

public class FormationsLevelsViewHolder_ViewBinding implements Unbinder {
  private FormationsLevelsViewHolder target;

  /**
   * Each lookup throws if the id is missing from the layout or the view has another type; the
   * quoted field name only appears in that error message.
   */
  public FormationsLevelsViewHolder_ViewBinding(FormationsLevelsViewHolder target, View source) {
    this.target = target;

    target.mLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mLevel'", CustomTextView.class);
    target.mPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'mPoints'", CustomTextView.class);
    target.mToWin = Utils.findRequiredViewAsType(source, R.id.tv_win, "field 'mToWin'", CustomTextView.class);
    target.mValidation = Utils.findRequiredViewAsType(source, R.id.iv_valid, "field 'mValidation'", ImageView.class);
    target.mCircle = Utils.findRequiredView(source, R.id.circle, "field 'mCircle'");
    target.mGoBtnContainer = Utils.findRequiredView(source, R.id.go_container, "field 'mGoBtnContainer'");
    target.mLockButton = Utils.findRequiredViewAsType(source, R.id.ib_lock, "field 'mLockButton'", CustomImageButton.class);
    target.mLevelButton = Utils.findRequiredViewAsType(source, R.id.bt_level, "field 'mLevelButton'", CustomButton.class);
    target.mGoButton = Utils.findRequiredViewAsType(source, R.id.bt_go, "field 'mGoButton'", CustomButton.class);
    target.mLevelTextView = Utils.findRequiredViewAsType(source, R.id.tv_formation_level, "field 'mLevelTextView'", CustomTextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescriptionTextView'", CustomTextView.class);
    target.mFormationContainer = Utils.findRequiredView(source, R.id.formation_container, "field 'mFormationContainer'");
  }

  @Override
  public void unbind() {
    FormationsLevelsViewHolder target = this.target;
    // A second unbind call finds target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views, so the holder no longer keeps
    // them alive.
    target.mLevel = null;
    target.mPoints = null;
    target.mToWin = null;
    target.mValidation = null;
    target.mCircle = null;
    target.mGoBtnContainer = null;
    target.mLockButton = null;
    target.mLevelButton = null;
    target.mGoButton = null;
    target.mLevelTextView = null;
    target.mDescriptionTextView = null;
    target.mFormationContainer = null;
  }
}
