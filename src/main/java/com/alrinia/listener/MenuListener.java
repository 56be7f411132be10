/*
 * Callback invoked with the Menu entry that was selected.
 */
package com.alrinia.listener;

import com.alrinia.enumeration.Menu;

public interface MenuListener {

    void onItemSelected(final Menu menu);
}
