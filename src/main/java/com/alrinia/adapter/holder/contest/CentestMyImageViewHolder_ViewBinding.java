/*
 * Binds CentestMyImageViewHolder's five views by id under source: the photo, the edit icon, the
 * state and points texts, and the state badge. unbind nulls all five. Every lookup runs in the
 * constructor, so a layout missing one of these ids fails right there. A binding can be unbound
 * only once.
 */
package com.alrinia.adapter.holder.contest;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class CentestMyImageViewHolder_ViewBinding implements Unbinder {

  private CentestMyImageViewHolder target;

  public CentestMyImageViewHolder_ViewBinding(CentestMyImageViewHolder target, View source) {

    this.target = target;

    // Typed required lookups throw if the id is absent or the view's class differs from the one
    // given.
    target.mContestImage = Utils.findRequiredViewAsType(source, R.id.contest_image, "field 'mContestImage'", ImageView.class);
    target.mIcEditImage = Utils.findRequiredViewAsType(source, R.id.ic_edit_image, "field 'mIcEditImage'", ImageView.class);
    target.mTextState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'mTextState'", CustomTextView.class);
    target.mTextSolde = Utils.findRequiredViewAsType(source, R.id.text_solde, "field 'mTextSolde'", CustomTextView.class);
    // mArrowState is declared as a plain View, so it uses the untyped required lookup with no
    // class check.
    target.mArrowState = Utils.findRequiredView(source, R.id.arrow_state, "field 'mArrowState'");
  }

  @Override
  public void unbind() {

    // Held locally so the field can be cleared first, making a second unbind throw at the check
    // below.
    CentestMyImageViewHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mContestImage = null;
    target.mIcEditImage = null;
    target.mTextState = null;
    target.mTextSolde = null;
    target.mArrowState = null;
  }
}
