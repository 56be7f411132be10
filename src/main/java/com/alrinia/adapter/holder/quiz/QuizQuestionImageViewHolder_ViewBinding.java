/*
 * Finds the photo view, its container and the question text view of a QuizQuestionImageViewHolder
 * by id and assigns them. unbind nulls all three so the holder no longer refers to them.
 */
package com.alrinia.adapter.holder.quiz;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class QuizQuestionImageViewHolder_ViewBinding implements Unbinder {
  private QuizQuestionImageViewHolder target;

  public QuizQuestionImageViewHolder_ViewBinding(QuizQuestionImageViewHolder target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_quiz_question_photo, "field 'mImageView'", ImageView.class);
    // The container is used only as a plain View for its visibility, so it is looked up without a
    // type check.
    target.mImageViewContainer = Utils.findRequiredView(source, R.id.image_container, "field 'mImageViewContainer'");
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.tv_quiz_question, "field 'mQuestion'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    QuizQuestionImageViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mImageViewContainer = null;
    target.mQuestion = null;
  }
}
