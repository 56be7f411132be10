/*
 * Finds the response text and selection button of a QuizTextViewHolder by id and assigns them;
 * unbind clears both fields.
 */
package com.alrinia.adapter.holder.quiz;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class QuizTextViewHolder_ViewBinding implements Unbinder {
  private QuizTextViewHolder target;

  public QuizTextViewHolder_ViewBinding(QuizTextViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or has another view type.
    target.mResponse = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'mResponse'", CustomTextView.class);
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.ib_select, "field 'mSelect'", ImageButton.class);
  }

  @Override
  public void unbind() {
    QuizTextViewHolder target = this.target;
    // unbind may run only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResponse = null;
    target.mSelect = null;
  }
}
