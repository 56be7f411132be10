/*
 * Binds a text quiz answer row with a selection button, handled the same way as the single-text
 * holder.
 */
package com.alrinia.adapter.holder.quiz;

import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

public class QuizTwoTextViewHolder extends BaseHolder {

    @BindView(R.id.tv_response)
    protected CustomTextView mResponse;

    @BindView(R.id.ib_select)
    protected ImageButton mSelect;

    public QuizTwoTextViewHolder(View itemView) {
        super(itemView);
    }

    public void setResponse(String response) {
        mResponse.setText(response);
    }

    /**
     * The position stored in the button's tag lets one shared listener find the row. The typeface
     * is set in both branches, so a row rebound as unselected drops the bold face.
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
