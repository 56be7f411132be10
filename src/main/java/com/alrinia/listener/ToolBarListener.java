/*
 * Base callback class for toolbar events; subclasses override the events they handle, and each
 * default method only writes a debug log line.
 */
package com.alrinia.listener;

import com.alrinia.global.DebugLog;
import com.alrinia.ui.view.CustomEditText;

/**
 * The {@link ToolBarListener} is used to listen each events on the {@link com.alrinia.ui.view.ToolBarView}.
 */

public class ToolBarListener {

    /**
     * Static, so default log lines from subclasses still carry this class's simple name.
     */
    private static final String TAG = ToolBarListener.class.getSimpleName();

    public void onProfileClicked() {
        DebugLog.d(TAG, "onProfileClicked");
    }

    public void onBackClicked() {
        DebugLog.d(TAG, "onBackClicked");
    }

    public void onMenuClicked() {
        DebugLog.d(TAG, "onMenuClicked");
    }

    public void onCloseClicked() {
        DebugLog.d(TAG, "onCloseClicked");
    }

    public void onAutoSearchClicked(final CustomEditText valueView) {
        DebugLog.d(TAG, "onSearchClicked");
    }

    public void onAutoSearchTextChanged(final String search) {
        DebugLog.d(TAG, "onAutoSearchTextChanged");
    }
}
