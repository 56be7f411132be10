/*
 * Binds one quiz answer row with optional text, a selection button and a photo. Picasso delivers
 * the photo to this holder, which acts as its own Target. loadPhoto shows a center-cropped
 * placeholder and stores the URL in the ImageView's tag. If the view has no size yet, loading
 * waits until onPreDraw sees a positive width and height. loadImage reads the URL back from the
 * tag, so a deferred load always uses the URL from the latest loadPhoto call.
 */
package com.alrinia.adapter.holder.quiz;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class QuizImageTextViewHolder extends BaseHolder implements ViewTreeObserver.OnPreDrawListener, Target {

    @BindView(R.id.tv_response)
    protected CustomTextView mResponse;

    @BindView(R.id.ib_select)
    protected ImageButton mSelect;

    @BindView(R.id.iv_response)
    protected ImageView mImageView;

    public QuizImageTextViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A null or empty response hides the text view with GONE, so it takes no space in the row.
     */
    public void setResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            mResponse.setText(response);
            mResponse.setVisibility(View.VISIBLE);
        } else {
            mResponse.setVisibility(View.GONE);
        }

    }

    public void loadPhoto(String photoUrl) {
        // Removing this listener before it may be added again keeps at most one pre-draw
        // registration per holder.
        mImageView.getViewTreeObserver().removeOnPreDrawListener(this);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageView.setImageResource(R.drawable.placeholder);
        // The tag carries the URL to loadImage, which may run later from onPreDraw.
        mImageView.setTag(photoUrl);
        int width = mImageView.getWidth();
        int height = mImageView.getHeight();

        // Width or height is 0 until the view is laid out, and resize needs real dimensions, so
        // the load waits for a pre-draw pass.
        if (width == 0 || height == 0) {
            mImageView.getViewTreeObserver().addOnPreDrawListener(this);
        } else {
            loadImage(width, height);
        }
    }

    /**
     * Scales the bitmap to fit inside the view's measured size. noPlaceholder keeps the
     * placeholder that loadPhoto already set.
     */
    private void loadImage(int width, int height) {
        getPicasso()
                .load((String) mImageView.getTag())
                .noPlaceholder()
                .resize(width, height)
                .centerInside()
                .into(this);
    }

    /**
     * The button's tag holds the row position for the shared click listener. A selected answer is
     * drawn in the bold face, others in the medium face.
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

    @Override
    public boolean onPreDraw() {
        // Returning true lets drawing go on even when the observer can no longer be used.
        if (!mImageView.getViewTreeObserver().isAlive()) {
            return true;
        }

        int width = mImageView.getWidth();
        int height = mImageView.getHeight();

        // The listener stays registered across passes until both sizes are positive, then removes
        // itself so the load starts exactly once.
        if (width > 0 && height > 0) {
            mImageView.getViewTreeObserver().removeOnPreDrawListener(this);

            loadImage(width, height);
        }

        return true;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // The placeholder is shown center-cropped, and the loaded bitmap is switched to
        // center-inside.
        mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mImageView.setImageBitmap(bitmap);
    }

    /**
     * On failure the placeholder stays visible.
     */
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
