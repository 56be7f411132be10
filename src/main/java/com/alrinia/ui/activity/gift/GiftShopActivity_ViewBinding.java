/*
 * Binds GiftShopActivity's view fields to views found by id under a root view, and routes clicks
 * on the command button to showLink(View). unbind reverses this once, nulling every field and
 * detaching the listener.
 */
package com.alrinia.ui.activity.gift;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;
import com.alrinia.ui.view.scroller.CustomHorizontalRecycler;

public class GiftShopActivity_ViewBinding implements Unbinder {
    private GiftShopActivity target;

    /**
     * Kept only so unbind can detach the click listener from the command button.
     */
    private View view7f090077;

    public GiftShopActivity_ViewBinding(GiftShopActivity target) {
        // Without an explicit root, the activity window's decor view is searched, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GiftShopActivity_ViewBinding(final GiftShopActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, with a message naming the field, if the id is absent or the view has
        // another type.
        target.mGiftsRecycler = Utils.findRequiredViewAsType(source, R.id.gifts_recycler, "field 'mGiftsRecycler'", CustomHorizontalRecycler.class);
        target.mGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'mGiftName'", CustomTextView.class);
        target.mGiftModel = Utils.findRequiredViewAsType(source, R.id.tv_gift_model, "field 'mGiftModel'", CustomTextView.class);
        target.mGiftPoints = Utils.findRequiredViewAsType(source, R.id.tv_gift_points, "field 'mGiftPoints'", CustomTextView.class);
        target.mGiftReference = Utils.findRequiredViewAsType(source, R.id.tv_gift_reference, "field 'mGiftReference'", CustomTextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
        view = Utils.findRequiredView(source, R.id.btn_command, "method 'showLink'");
        view7f090077 = view;
        // The debouncing listener collapses rapid repeated taps into one call, so a quick burst
        // asks the presenter for the link once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showLink(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GiftShopActivity target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGiftsRecycler = null;
        target.mGiftName = null;
        target.mGiftModel = null;
        target.mGiftPoints = null;
        target.mGiftReference = null;
        target.mToolBar = null;

        view7f090077.setOnClickListener(null);
        view7f090077 = null;
    }
}
