/*
 * Callback receiving the path of an image chosen for display.
 */
package com.alrinia.listener;

public interface ShowBigImageListener {

    void onImageSelected(final String path);
}
