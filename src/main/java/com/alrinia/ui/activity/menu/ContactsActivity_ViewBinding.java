/*
 * Binds ContactsActivity's list and toolbar fields to views found by id, and clears them again in
 * unbind.
 */
package com.alrinia.ui.activity.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomToolBar;

public class ContactsActivity_ViewBinding implements Unbinder {
    private ContactsActivity target;

    public ContactsActivity_ViewBinding(ContactsActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole layout set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ContactsActivity_ViewBinding(ContactsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
    }

    @Override
    public void unbind() {
        ContactsActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mToolBar = null;
    }
}
