/*
 * Looks up the name label and the left and right raw-value edit fields in a row, assigns them to a
 * ProductHolder, and nulls them on unbind. The ids must match the holder's BindView annotations,
 * including the mixed-case ed_left_Raw.
 */
package com.alrinia.adapter.holder.challenge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomEditText;
import com.alrinia.ui.view.CustomTextView;

public class ProductHolder_ViewBinding implements Unbinder {

  private ProductHolder target;

  public ProductHolder_ViewBinding(ProductHolder target, View source) {
    this.target = target;

    target.mName = Utils
        .findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", CustomTextView.class);
    target.mLeftRawEditText = Utils
        .findRequiredViewAsType(source, R.id.ed_left_Raw, "field 'mLeftRawEditText'",
            CustomEditText.class);
    target.mRightRawEditText = Utils
        .findRequiredViewAsType(source, R.id.ed_right_raw, "field 'mRightRawEditText'",
            CustomEditText.class);
  }

  @Override
  public void unbind() {
    ProductHolder target = this.target;
    // target is cleared by the first unbind, so calling unbind twice throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Once these are null, any listener callback in the holder that reads the edit fields would
    // throw.
    target.mName = null;
    target.mLeftRawEditText = null;
    target.mRightRawEditText = null;
  }
}
