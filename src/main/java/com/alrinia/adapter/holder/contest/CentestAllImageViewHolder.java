/*
 * Shows one contest photo thumbnail and hands its link to a listener when tapped. updateUi stores
 * the listener, loads the image link through the holder's Picasso instance into the image view,
 * then tags the view with that same link. The click handler reads the tag back and passes it to
 * whichever listener is stored at tap time. updateUi must run before any tap, or the stored
 * listener is still null.
 */
package com.alrinia.adapter.holder.contest;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.data.model.contest.ContestPhotoImageValid;
import com.alrinia.listener.ShowBigImageListener;

public class CentestAllImageViewHolder extends BaseHolder {

    @BindView(R.id.contest_image)
    protected ImageView mContestImage;

    /**
     * Replaced on every updateUi; the click handler reads this field when tapped, so it always
     * calls the listener from the latest bind.
     */
    ShowBigImageListener mShowBigImageListener;

    public CentestAllImageViewHolder(View v) {
        super(v);
    }

    public void updateUi(ContestPhotoImageValid contestPhotoImage, ShowBigImageListener ShowBigImageListener) {
        this.mShowBigImageListener = ShowBigImageListener;

        // The placeholder shows until the load finishes; fit scales to the view's measured size,
        // and centerCrop crops the overflow so the thumbnail fills the view.
        getPicasso()
                .load(contestPhotoImage.getConcoursPhotoImageLien())
                .placeholder(R.drawable.ic_placeholder_contest_all)
                .centerCrop()
                .fit()
                .into(mContestImage);

        initClickListener(contestPhotoImage.getConcoursPhotoImageLien());

    }

    private void initClickListener(String image) {

        mContestImage.setTag(image);
        mContestImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tag holds the link set in initClickListener, so String.valueOf returns that
                // link as text.
                mShowBigImageListener.onImageSelected(String.valueOf(view.getTag()));
            }
        });
    }
}
