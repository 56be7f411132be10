/*
 * Binds a text-only quiz answer row: the response text and a selection button whose state sets the
 * font weight.
 */
package com.alrinia.adapter.holder.quiz;

import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

public class QuizTextViewHolder extends BaseHolder {

    @BindView(R.id.tv_response)
    protected CustomTextView mResponse;

    @BindView(R.id.ib_select)
    protected ImageButton mSelect;

    public QuizTextViewHolder(View itemView) {
        super(itemView);
    }

    public void setResponse(String response) {
        mResponse.setText(response);
    }

    /**
     * The tag stores the row position so the shared listener can tell which answer was tapped.
     * Selected rows use the bold face and others the medium face, so each bind sets the face
     * explicitly.
     */
    public void setSelected(boolean isSelected, View.OnClickListener listener, int position) {
        mSelect.setSelected(isSelected);
        mSelect.setOnClickListener(listener);
        mSelect.setTag(position);

        if (isSelected) {
            mResponse.setTypeface(getFont().getFuturaBold());
        } else {
            mResponse.setTypeface(getFont().getFuturaMedium());
        }
    }
}
