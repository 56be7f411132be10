/*
 * Binds MainActivity's tab bar and menu fields by looking up R.id.tab_bar and R.id.menu in the
 * window's decor view or a given source view, failing if either view is missing or of the wrong
 * type. unbind nulls both fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.alrinia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomBottomTabBar;
import com.alrinia.ui.view.CustomMenu;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mCustomTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mCustomTabBar'", CustomBottomTabBar.class);
        target.mCustomMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mCustomMenu'", CustomMenu.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCustomTabBar = null;
        target.mCustomMenu = null;
    }
}
