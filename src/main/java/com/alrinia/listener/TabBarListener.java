/*
 * Callback invoked with the Navigation value of the clicked tab bar item.
 */
package com.alrinia.listener;

import com.alrinia.enumeration.Navigation;

public interface TabBarListener {

    void onItemClicked(final Navigation navigation);
}
