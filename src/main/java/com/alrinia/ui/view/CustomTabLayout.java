/*
 * Restyles each tab label as the tab is added. After the normal addTab runs, it scans the tab
 * view's direct children and gives every TextView the Futura medium typeface from the
 * application's font holder.
 */
package com.alrinia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alrinia.AlriniaApplication;
import com.google.android.material.tabs.TabLayout;

/**
 * Tab layout whose tab labels use the Futura medium font.
 */
public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        // TabLayout's other addTab overloads call this one, so tabs added by any of them get the
        // font.
        super.addTab(tab, position, setSelected);
        // Layout editor previews skip the typeface lookup through the application instance.
        if (isInEditMode()) {
            return;
        }
        // The tab view holds the label as a direct child.
        for (int i = 0; i < tab.view.getChildCount(); i++) {
            View child = tab.view.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(AlriniaApplication.getInstance().getFont().getFuturaMedium());
            }
        }
    }
}
