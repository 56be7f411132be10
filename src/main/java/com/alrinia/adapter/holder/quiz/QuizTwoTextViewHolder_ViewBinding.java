/*
 * Finds the response text and selection button of a QuizTwoTextViewHolder by id and assigns them
 * to its fields; unbind nulls both fields again.
 */
package com.alrinia.adapter.holder.quiz;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class QuizTwoTextViewHolder_ViewBinding implements Unbinder {
  private QuizTwoTextViewHolder target;

  public QuizTwoTextViewHolder_ViewBinding(QuizTwoTextViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes these lookups throw.
    target.mResponse = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'mResponse'", CustomTextView.class);
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.ib_select, "field 'mSelect'", ImageButton.class);
  }

  @Override
  public void unbind() {
    QuizTwoTextViewHolder target = this.target;
    // A repeat unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResponse = null;
    target.mSelect = null;
  }
}
