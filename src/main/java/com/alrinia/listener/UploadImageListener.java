/*
 * Callback receiving the path of an image selected for upload.
 */
package com.alrinia.listener;

public interface UploadImageListener {
    void onUploadImageSelected(final String path);
}
