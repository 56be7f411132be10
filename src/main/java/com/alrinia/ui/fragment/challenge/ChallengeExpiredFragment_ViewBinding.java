/*
 * Looks up the toolbar and the expired list in the inflated layout, stores them in
 * ChallengeExpiredFragment's fields, and clears those fields again on unbind.
 */
package com.alrinia.ui.fragment.challenge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomToolBar;

public class ChallengeExpiredFragment_ViewBinding implements Unbinder {
    private ChallengeExpiredFragment target;

    public ChallengeExpiredFragment_ViewBinding(ChallengeExpiredFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view
        // has another type.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_expired, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChallengeExpiredFragment target = this.target;
        // unbind works once: target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mRecyclerView = null;
    }
}
