/*
 * Asks at runtime for camera, read-storage and write-storage permission, then opens the photo
 * picker for one image. If permission is refused, it shows an error message through the activity.
 */
package com.zallalia.qxn.wisdomsitepro.utils;

import android.Manifest;
import android.support.v4.app.FragmentActivity;

import cdsp.android.ui.base.BaseActivity;

import com.foamtrace.photopicker.PhotoPickerManager;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class SelectPictureUtil {


    /**
     * The activity must be a BaseActivity for the denial path's cast; filePaths is passed
     * unchanged to the picker.
     */
    public static void selectSinglePic(final FragmentActivity activity, final ArrayList<String> filePaths) {
        AndPermission.with(activity).runtime().permission(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The picker opens only from the granted callback, in single-select mode
                        // with a limit of 1.
                        PhotoPickerIntent intent = PhotoPickerManager.newInstance()
                                .craeteSelectImgsIntent(activity, SelectModel.SINGLE, 1, filePaths, true);
                        // Request code 0, so the activity's onActivityResult must match 0 to read
                        // the picked image.
                        activity.startActivityForResult(intent, 0);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        ((BaseActivity) activity).showError("用户已禁止访问图片权限");
                    }
                }).start();
    }
}
