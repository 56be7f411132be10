/*
 * Binds ModalitiesActivity's toolbar field by id, using the window's decor view as the root when
 * no view is given. unbind clears the field and throws if called a second time.
 */
package com.alrinia.ui.activity.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomToolBar;

public class ModalitiesActivity_ViewBinding implements Unbinder {
    private ModalitiesActivity target;

    public ModalitiesActivity_ViewBinding(ModalitiesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModalitiesActivity_ViewBinding(ModalitiesActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id, or if that view is not a CustomToolBar.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
    }

    @Override
    public void unbind() {
        ModalitiesActivity target = this.target;
        // target is nulled before the field is cleared, so repeating unbind throws rather than
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
    }
}
