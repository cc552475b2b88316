/*
 * Callback for a dialog button press, reporting the choice as one boolean.
 */
package com.fenmevo.functioninterface;

/**
 * 按钮点击弹出框的回调
 */
public interface GetShowDialogResult {
    void onDialogClick(boolean isTrue);
}
