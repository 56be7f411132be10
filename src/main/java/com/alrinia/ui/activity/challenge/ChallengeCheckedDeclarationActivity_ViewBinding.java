/*
 * Looks up the toolbar and the ranges list by id in the given root view, which is the window's
 * decor view by default, and stores them in the activity's fields. findRequiredViewAsType fails if
 * a view is absent or has another type. unbind nulls the fields and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.alrinia.ui.activity.challenge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomToolBar;

public class ChallengeCheckedDeclarationActivity_ViewBinding implements Unbinder {
    private ChallengeCheckedDeclarationActivity target;

    public ChallengeCheckedDeclarationActivity_ViewBinding(ChallengeCheckedDeclarationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChallengeCheckedDeclarationActivity_ViewBinding(ChallengeCheckedDeclarationActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_ranges, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChallengeCheckedDeclarationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mRecyclerView = null;
    }
}
