/*
 * Assigns BadgeActivity's list and toolbar fields from views found by id in the given root, which
 * is the window's decor view by default. unbind clears those fields again. unbind may run only
 * once, because a second call finds target null and throws IllegalStateException.
 */
package com.alrinia.ui.activity.badge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomToolBar;

public class BadgeActivity_ViewBinding implements Unbinder {
    private BadgeActivity target;

    public BadgeActivity_ViewBinding(BadgeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BadgeActivity_ViewBinding(BadgeActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_badges, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
    }

    @Override
    public void unbind() {
        BadgeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mToolBar = null;
    }
}
