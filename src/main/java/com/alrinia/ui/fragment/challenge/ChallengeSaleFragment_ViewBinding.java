/*
 * Finds the toolbar and the sales list in the layout and assigns them to ChallengeSaleFragment's
 * fields; unbind sets both fields back to null.
 */
package com.alrinia.ui.fragment.challenge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomToolBar;

public class ChallengeSaleFragment_ViewBinding implements Unbinder {
    private ChallengeSaleFragment target;

    public ChallengeSaleFragment_ViewBinding(ChallengeSaleFragment target, View source) {
        this.target = target;

        // Throws, naming the quoted field, when the id is missing or the view is of another type.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_sales, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChallengeSaleFragment target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mRecyclerView = null;
    }
}
