/*
 * Shows a quiz as one list: a question row with a photo at position 0, then one row per answer,
 * each bound from a Response. getItemViewType picks a layout for each row, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder dispatches on the holder's class to a bind
 * overload. Answer rows get this adapter as their click listener, and onClick turns the clicked
 * adapter position back into an answer index for QuizActivity. Adapter positions are one more than
 * answer indexes, and getItem and onClick both rely on this.
 */
package com.alrinia.adapter.quiz;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.quiz.QuizImageTextViewHolder;
import com.alrinia.adapter.holder.quiz.QuizQuestionImageViewHolder;
import com.alrinia.adapter.holder.quiz.QuizTextViewHolder;
import com.alrinia.adapter.holder.quiz.QuizTwoTextViewHolder;
import com.alrinia.data.model.quiz.Response;
import com.alrinia.global.DebugLog;
import com.alrinia.ui.activity.quiz.QuizActivity;

import java.util.List;

public class QuizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * View type codes returned by getItemViewType; IMAGE and IMAGE_TEXT share one layout and one
     * holder class.
     */
    private static final int TYPE_QUESTION_PHOTO = 0;
    private static final int TYPE_RESPONSE_TEXT = 1;
    private static final int TYPE_RESPONSE_IMAGE = 2;
    private static final int TYPE_RESPONSE_IMAGE_TEXT = 3;
    private static final int TYPE_RESPONSE_TWO_TEXT = 4;

    private final static String TAG = QuizAdapter.class.getSimpleName();

    private String mQuestion;
    private List<Response> mResponses;
    private String mQuestionPhotoUrl;

    private QuizActivity mQuizActivity;

    public QuizAdapter(List<Response> responses, String question, String questionPhotoUrl, QuizActivity quizActivity) {
        mQuestion = question;
        mResponses = responses;
        mQuestionPhotoUrl = questionPhotoUrl;
        mQuizActivity = quizActivity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type not handled by the switch falls through to the plain text layout below it.
        switch (viewType) {
            case TYPE_QUESTION_PHOTO: {
                View questionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_question_image, parent, false);
                return new QuizQuestionImageViewHolder(questionView);
            }
            case TYPE_RESPONSE_TEXT: {
                View questionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_text, parent, false);
                return new QuizTextViewHolder(questionView);
            }

            case TYPE_RESPONSE_IMAGE:
            case TYPE_RESPONSE_IMAGE_TEXT: {
                View questionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_image_text, parent, false);
                return new QuizImageTextViewHolder(questionView);
            }
            case TYPE_RESPONSE_TWO_TEXT: {
                View questionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_two_text, parent, false);
                return new QuizTwoTextViewHolder(questionView);
            }
        }
        View questionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_text, parent, false);
        return new QuizTextViewHolder(questionView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatch goes by holder class, not by position; any holder that is not one of the first
        // three kinds is cast to QuizTextViewHolder. The position is passed on so the holder can
        // hand it back through onClick.
        if (holder instanceof QuizQuestionImageViewHolder) {
            bind((QuizQuestionImageViewHolder) holder);
        } else if (holder instanceof QuizTwoTextViewHolder) {
            bind((QuizTwoTextViewHolder) holder, getItem(position), position);
        } else if (holder instanceof QuizImageTextViewHolder) {
            bind((QuizImageTextViewHolder) holder, getItem(position), position);
        } else {
            bind((QuizTextViewHolder) holder, getItem(position), position);
        }
    }

    private void bind(QuizQuestionImageViewHolder holder) {
        holder.loadPhoto(mQuestion, mQuestionPhotoUrl);
    }

    private void bind(QuizTwoTextViewHolder holder, Response response, int position) {
        holder.setResponse(response.getFormationQuizRespLabel());
        holder.setSelected(response.isSelected(), this, position);
    }

    private void bind(QuizImageTextViewHolder holder, Response response, int position) {
        holder.setResponse(response.getFormationQuizRespLabel());
        holder.loadPhoto(response.getFormationQuizRespImId());
        holder.setSelected(response.isSelected(), this, position);
    }

    private void bind(QuizTextViewHolder holder, Response response, int position) {
        holder.setResponse(response.getFormationQuizRespLabel());
        holder.setSelected(response.isSelected(), this, position);
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is always the question row, whatever the answers hold.
        if (position == 0)
            return TYPE_QUESTION_PHOTO;

        // When there are exactly two answers and neither has an image, both answer rows use the
        // two-text layout. For example, two label-only answers give types 0, 4, 4. Otherwise each
        // answer is judged on its own below.
        if (mResponses.size() == 2) {

            String responseImgOne = mResponses.get(0).getFormationQuizRespImId();
            String responseImgTwo = mResponses.get(1).getFormationQuizRespImId();

            if (TextUtils.isEmpty(responseImgOne) && TextUtils.isEmpty(responseImgTwo))
                return TYPE_RESPONSE_TWO_TEXT;
        }

        Response response = getItem(position);

        // An answer with both an image and a label gets IMAGE_TEXT, and one with only an image
        // gets IMAGE. Anything else, including an answer with neither, gets TEXT.
        if (!TextUtils.isEmpty(response.getFormationQuizRespImId()) &&
                !TextUtils.isEmpty(response.getFormationQuizRespLabel()))
            return TYPE_RESPONSE_IMAGE_TEXT;

        else if (!TextUtils.isEmpty(response.getFormationQuizRespImId()))
            return TYPE_RESPONSE_IMAGE;
        else
            return TYPE_RESPONSE_TEXT;
    }

    /**
     * Maps an adapter position to an answer index by subtracting one, so position 0 must never
     * reach here. For a correct answer it also writes an error-level log line with that index.
     */
    private Response getItem(int position) {
        Response response = mResponses.get(position - 1);
        if(response.isFormationQuizRespTrue()) {
            DebugLog.e(TAG, String.format("question response position %d", position - 1));
        }
        return response;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the question header, so three answers give four rows.
        return mResponses.size() + 1;
    }

    @Override
    public void onClick(View v) {
        // The tag is cast to int and must hold the adapter position. For example, position 3
        // reports answer index 2.
        int position = (int) v.getTag();
        mQuizActivity.responseSelected(position - 1);
    }
}
