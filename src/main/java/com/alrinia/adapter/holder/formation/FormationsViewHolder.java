/*
 * Binds one card in the formations list: a title, a cover image loaded with Picasso, a status
 * badge and an optional sale label. The caller toggles the padding view separately through
 * showPaddingView and hidePaddingView. Each setter touches only its own views, so they can be
 * called in any order.
 */
package com.alrinia.adapter.holder.formation;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.global.AppUtils;
import com.alrinia.ui.view.CustomTextView;

public class FormationsViewHolder extends BaseHolder {
    @BindView(R.id.tv_name) protected CustomTextView mTitle;
    @BindView(R.id.padding_view) protected View mPaddingView;
    @BindView(R.id.iv_formation) protected ImageView mFormation;
    @BindView(R.id.iv_formation_status) protected ImageView mFormationStatus;
    @BindView(R.id.tv_sold) protected CustomTextView mSold;

    public FormationsViewHolder(View view) {
        super(view);
    }

    public void setText(String text) {
        mTitle.setText(text);
    }

    public void showPaddingView() {
        mPaddingView.setVisibility(View.VISIBLE);
    }

    public void hidePaddingView() {
        mPaddingView.setVisibility(View.GONE);
    }

    /**
     * The placeholder shows until the image arrives; fit resizes to the ImageView's measured size
     * and centerCrop fills it, trimming the overflow.
     */
    public void showImage(String url) {
        getPicasso().load(url).placeholder(R.drawable.placeholder).centerCrop().fit().into(mFormation);
    }

    /**
     * Visibility is set first so that the default branch can hide the badge again: codes 1, 2 and
     * 3 pick the ic_formation_new, ic_formation_in_progress and ic_formation_validate drawables,
     * and any other value, including 0, hides it.
     */
    public void setStatus(int status) {
        mFormationStatus.setVisibility(View.VISIBLE);
        switch (status) {
            case 1: {
                mFormationStatus.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_formation_new));
            }
            break;
            case 2: {
                mFormationStatus.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_formation_in_progress));
            }
            break;
            case 3: {
                mFormationStatus.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_formation_validate));
            }
            break;
            default:
                mFormationStatus.setVisibility(View.GONE);
        }
    }

    /**
     * The label appears only when appro is positive and the date passes AppUtils.isValidDate. The
     * text is then html, the until string and the reformatted date, or html alone if reformatting
     * gives an empty string. When the label is hidden, its old text is not cleared.
     */
    public void setDescription(String html, String date, int appro) {
        if (appro > 0 && AppUtils.isValidDate(date)) {
            mSold.setVisibility(View.VISIBLE);
            String newDate = AppUtils.getFormationDate(date);
            if (!TextUtils.isEmpty(newDate)) {
                String txt  = html + " " + itemView.getResources().getString(R.string.until) + " " +  newDate;
                mSold.setText(txt);
            }
            else {
                mSold.setText(html);
            }
        } else {
            mSold.setVisibility(View.GONE);
        }
    }
}
