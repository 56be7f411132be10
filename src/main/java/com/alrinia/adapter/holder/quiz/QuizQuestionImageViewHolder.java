/*
 * Shows a quiz question's text and, when a photo URL is given, loads the photo with Picasso into a
 * visible image container.
 */
package com.alrinia.adapter.holder.quiz;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

public class QuizQuestionImageViewHolder extends BaseHolder {

    @BindView(R.id.iv_quiz_question_photo)
    protected ImageView mImageView;

    @BindView(R.id.tv_quiz_question)
    protected CustomTextView mQuestion;

    @BindView(R.id.image_container)
    protected View mImageViewContainer;

    public QuizQuestionImageViewHolder(View itemView) {
        super(itemView);
    }

    public void loadPhoto(String question, String photoUrl) {
        // A null or empty URL hides the whole container with GONE, so no blank image area is left.
        if (!TextUtils.isEmpty(photoUrl)) {
            mImageViewContainer.setVisibility(View.VISIBLE);
            // fit sizes the request to the view's measured bounds and centerCrop fills them. The
            // placeholder shows while the image loads.
            getPicasso()
                    .load(photoUrl)
                    .placeholder(R.drawable.placeholder)
                    .centerCrop()
                    .fit()
                    .into(mImageView);
        } else {
            mImageViewContainer.setVisibility(View.GONE);
        }

        mQuestion.setText(question);
    }
}
