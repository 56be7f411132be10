/*
 * Fills ChallengeFragment's toolbar field from the layout and routes clicks on the sales and
 * expired items to openSales and openExpired. unbind removes both listeners and drops every
 * reference it holds.
 */
package com.alrinia.ui.fragment.challenge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomToolBar;

public class ChallengeFragment_ViewBinding implements Unbinder {
    private ChallengeFragment target;

    private View itemSalesView;
    private View itemExpiredView;

    public ChallengeFragment_ViewBinding(final ChallengeFragment target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
        itemSalesView = Utils.findRequiredView(source, R.id.item_sales, "method 'openSales'");
        // DebouncingOnClickListener ignores clicks on any debounced view until its reset, posted
        // to the main thread, has run, so a quick double tap triggers one fetch.
        itemSalesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openSales(clickedView);
            }
        });
        itemExpiredView = Utils.findRequiredView(source, R.id.item_expired, "method 'openExpired'");
        itemExpiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openExpired(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ChallengeFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;

        // Removing the listeners stops the views from calling into a fragment whose bindings are
        // gone.
        itemSalesView.setOnClickListener(null);
        itemSalesView = null;
        itemExpiredView.setOnClickListener(null);
        itemExpiredView = null;
    }
}
