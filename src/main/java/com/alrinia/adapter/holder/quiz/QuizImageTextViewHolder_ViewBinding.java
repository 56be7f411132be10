/*
 * Finds the three views of a QuizImageTextViewHolder by id in the row's root view and assigns them
 * to the holder's fields; unbind nulls them again.
 */
package com.alrinia.adapter.holder.quiz;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class QuizImageTextViewHolder_ViewBinding implements Unbinder {
  private QuizImageTextViewHolder target;

  public QuizImageTextViewHolder_ViewBinding(QuizImageTextViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_response, "field 'mImageView'", ImageView.class);
    target.mResponse = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'mResponse'", CustomTextView.class);
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.ib_select, "field 'mSelect'", ImageButton.class);
  }

  @Override
  public void unbind() {
    QuizImageTextViewHolder target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mResponse = null;
    target.mSelect = null;
  }
}
