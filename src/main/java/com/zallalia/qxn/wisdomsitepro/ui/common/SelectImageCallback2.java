/*
 * Callbacks SelectImageAdapter2 fires on taps: view, add, or remove an image by position.
 */
package com.zallalia.qxn.wisdomsitepro.ui.common;

public interface SelectImageCallback2 {

    void viewImage(int pos);

    void addImage();

    void unSelectImage(int pos);
}
