package com.alrinia.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab layout of the contest image pager, styled like the profile tabs.
 */
public class CustomTabLayoutContTest extends CustomTabLayout {

    public CustomTabLayoutContTest(Context context) {
        super(context);
    }

    public CustomTabLayoutContTest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayoutContTest(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
