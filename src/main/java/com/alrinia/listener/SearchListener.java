/*
 * Callback receiving the clicked search item as a plain string.
 */
package com.alrinia.listener;

public interface SearchListener {

    void onClick(final String item);
}
