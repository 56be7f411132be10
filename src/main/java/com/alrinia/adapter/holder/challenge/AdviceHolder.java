/*
 * View holder for an advice row made of one title label; the caller sets the title text and its
 * click listener.
 */
package com.alrinia.adapter.holder.challenge;

import android.view.View;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

public class AdviceHolder extends BaseHolder {

    @BindView(R.id.tv_advice_name)
    protected CustomTextView mTitle;

    public AdviceHolder(View itemView) {
        super(itemView);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * The listener goes on the title view alone, not on the whole row.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        mTitle.setOnClickListener(clickListener);
    }
}
