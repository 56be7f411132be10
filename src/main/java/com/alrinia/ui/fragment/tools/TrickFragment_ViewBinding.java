/*
 * Connects TrickFragment's four view fields to the views of its inflated layout by resource ID,
 * and clears those fields again on unbind.
 */
package com.alrinia.ui.fragment.tools;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomToolBar;

public class TrickFragment_ViewBinding implements Unbinder {
    private TrickFragment target;

    @UiThread
    public TrickFragment_ViewBinding(TrickFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the ID is missing or the view has
        // another type, so a field is never left null.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_tips, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
        target.mWhiteView = Utils.findRequiredView(source, R.id.empty_container, "field 'mWhiteView'");
        target.mSearchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'mSearchRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TrickFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mToolBar = null;
        target.mWhiteView = null;
        target.mSearchRecycler = null;
    }
}
