package com.alrinia.adapter.holder.menu;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

/**
 * Item view holder.
 */
public class ItemViewHolder extends BaseHolder {

    /**
     * Item holder text view.
     */
    @BindView(R.id.tv_menu_item)
    protected CustomTextView mTitle;

    /**
     * Item holder image view.
     */
    @BindView(R.id.iv_icon)
    protected ImageView mIcon;

    /**
     * Instantiates a new Item view holder.
     *
     * @param itemView the item view
     */
    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Sets drawable.
     *
     * @param drawable the drawable
     */
    public void setDrawable(int drawable) {
        // The int is a drawable resource id; it replaces any icon left from the row this holder
        // showed before.
        mIcon.setImageResource(drawable);
    }

    /**
     * Sets text.
     *
     * @param title the title
     */
    public void setText(String title) {
        mTitle.setText(title);
    }

}
