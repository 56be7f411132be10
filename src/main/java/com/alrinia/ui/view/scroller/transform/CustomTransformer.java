package com.alrinia.ui.view.scroller.transform;

import android.view.View;

/**
 * Scales the carousel items: full size at the centre, shrinking to the minimum scale one item
 * width away from it.
 */
public class CustomTransformer {

    private float mMinScale;
    private float mMaxScale;

    private CustomTransformer() {
    }

    /**
     * @param position distance of the item centre from the carousel centre, in item widths,
     *                 clamped to -1..1
     */
    public void transformItem(View item, float position) {
        float scale = mMaxScale - (mMaxScale - mMinScale) * Math.abs(position);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        private final CustomTransformer mTransformer = new CustomTransformer();

        public Builder() {
            mTransformer.mMinScale = 0.8f;
            mTransformer.mMaxScale = 1f;
        }

        public CustomTransformer build() {
            return mTransformer;
        }
    }
}
