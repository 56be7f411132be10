/*
 * Shows one of the user's own contest photos with its review state. updateUi stores the upload
 * listener and wires the image tap to report the row position. It then fills the view: the image
 * loads only when a link exists, the points text is hidden by default, and a state code, when
 * present, picks the label, badge drawable and edit icon visibility. For state 1 it also picks the
 * points text. participeComment only matters for state 0, where "1" hides the edit icon.
 */
package com.alrinia.adapter.holder.contest;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.data.model.contest.ContestPhotoImageMy;
import com.alrinia.listener.UploadImageListener;
import com.alrinia.ui.view.CustomTextView;

public class CentestMyImageViewHolder extends BaseHolder {

    @BindView(R.id.contest_image)
    protected ImageView mContestImage;

    @BindView(R.id.ic_edit_image)
    protected ImageView mIcEditImage;

    @BindView(R.id.text_state)
    protected CustomTextView mTextState;

    @BindView(R.id.text_solde)
    protected CustomTextView mTextSolde;

    @BindView(R.id.arrow_state)
    protected View mArrowState;

    /**
     * Read at tap time by the click handler, so the listener passed to the most recent updateUi is
     * the one called.
     */
    protected UploadImageListener mUploadImageListener;

    public CentestMyImageViewHolder(View v) {
        super(v);
    }

    public void updateUi(ContestPhotoImageMy contestPhotoImage, UploadImageListener uploadImageListener, int position, String participeComment) {
        this.mUploadImageListener = uploadImageListener;

        // A tap reports the row position, not the image link; see initClickListener.
        initClickListener(position);
        initData(contestPhotoImage, participeComment);

    }

    private void initData(ContestPhotoImageMy contestPhotoImage, String participeComment) {

        // With a null link no load starts, and the image view keeps its current drawable.
        if (contestPhotoImage.getConcoursPhotoImageLien() != null) {

            getPicasso()
                    .load(contestPhotoImage.getConcoursPhotoImageLien())
                    .placeholder(R.drawable.ic_placeholder_contest_all)
                    .centerCrop()
                    .fit()
                    .into(mContestImage);
        }

        // Hidden at the start of every bind; only state 1 makes it visible again.
        mTextSolde.setVisibility(View.GONE);

        // Needed because setConcoursPhotoImageState switches on the string, and a switch on a null
        // String throws a NullPointerException.
        if (contestPhotoImage.getConcoursPhotoImageEtat() != null) {
            mTextState.setVisibility(View.VISIBLE);
            mArrowState.setVisibility(View.VISIBLE);
            setConcoursPhotoImageState(contestPhotoImage.getConcoursPhotoImageEtat()
                    , contestPhotoImage.getConcoursPhotoOptionPoints(), participeComment);
        } else {
            // With no state, both state views are hidden; the edit icon's visibility is not
            // touched on this path.
            mTextState.setVisibility(View.GONE);
            mArrowState.setVisibility(View.GONE);
        }

    }

    // Maps the photo state code to its label, badge colour and edit icon visibility.
    private void setConcoursPhotoImageState(String state, String concoursPhotoOptionPoints, String participeComment) {

        // -1 marks an unknown code. The first switch maps only "0", "1" and "2"; any other string
        // leaves -1, which matches no case below, so the label, badge and edit icon stay
        // unchanged.
        int stateInt = -1;

        switch (state) {

            case "0":
                stateInt = 0;
                break;

            case "1":
                stateInt = 1;
                break;

            case "2":
                stateInt = 2;
                break;

        }

        switch (stateInt) {

            case 0:

                // participeComment must be non-null here. For example, "1" hides the edit icon,
                // while "0" or any other value shows it.
                if (!participeComment.equals("1"))
                    mIcEditImage.setVisibility(View.VISIBLE);
                else
                    mIcEditImage.setVisibility(View.GONE);

                mTextState.setText(mTextState.getContext().getString(R.string.photo_state_0));
                // The badge drawable, like every string in this method, is fetched through the
                // state text view's context.
                mArrowState.setBackground(mTextState.getContext().getResources().getDrawable(R.drawable.draw_cercle_yello));
                break;

            case 1:

                // States 1 and 2 hide the edit icon whatever participeComment holds.
                mIcEditImage.setVisibility(View.GONE);
                mTextState.setText(mTextState.getContext().getString(R.string.photo_state_1));

                // concoursPhotoOptionPoints must parse as an int. Points text is shown only above
                // zero, e.g. "12" followed by the nb_points string.
                int point = Integer.parseInt(concoursPhotoOptionPoints);
                if (point > 0)
                    mTextSolde.setText(concoursPhotoOptionPoints + mTextState.getContext().getString(R.string.nb_points));
                else
                    mTextSolde.setText("");

                // Visible even when the text is empty; for example, points "0" gives a shown but
                // blank view.
                mTextSolde.setVisibility(View.VISIBLE);
                mArrowState.setBackground(mTextState.getContext().getResources().getDrawable(R.drawable.draw_cercle_grean));
                break;

            case 2:

                mIcEditImage.setVisibility(View.GONE);
                mTextState.setText(mTextState.getContext().getString(R.string.photo_state_2));
                mArrowState.setBackground(mTextState.getContext().getResources().getDrawable(R.drawable.draw_cercle_red));

                break;

        }
    }

    /**
     * The position goes into the tag as an Integer, and String.valueOf turns it back into text;
     * for example, position 3 is reported as "3".
     */
    private void initClickListener(int position) {

        mContestImage.setTag(position);
        mContestImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mUploadImageListener.onUploadImageSelected(String.valueOf(view.getTag()));
            }
        });
    }
}
