/*
 * Callback for an image picker: view the image at a position, or add one.
 */
package com.zallalia.qxn.wisdomsitepro.ui.common;

public interface SelectImageCallback {

    void viewImage(int pos);

    void addImage();
}
