/*
 * A list header row holder that shows one text, the points string passed to setPoints, in the view
 * bound to lib_top_txt.
 */
package com.alrinia.adapter.holder.tools;

import android.view.View;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

public class LibHeaderViewHolder extends BaseHolder {

    @BindView(R.id.lib_top_txt)
    protected CustomTextView mTopTxt;

    public LibHeaderViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The string is written unchanged, so mTopTxt must be bound before this is called.
     */
    public void setPoints(String point) {
        mTopTxt.setText(point);
    }
}
