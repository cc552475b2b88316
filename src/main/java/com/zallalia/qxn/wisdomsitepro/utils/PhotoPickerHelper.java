package com.zallalia.qxn.wisdomsitepro.utils;

import android.app.Activity;
import android.content.Intent;

import com.foamtrace.photopicker.PhotoPickerManager;
import com.foamtrace.photopicker.PhotoPreviewActivity;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.zallalia.qxn.wisdomsitepro.ui.common.PreviewPictureActivity;

import java.util.ArrayList;

/**
 * Opens the photo picker and the preview. The picker returns the chosen paths under
 * "select_result", the preview the kept paths under "preview_result", both to the activity's
 * onActivityResult with the given request code.
 */
public class PhotoPickerHelper {

    /**
     * 默认最多选择的图片数
     */
    public static final int DEFAULT_MAX = 9;

    /**
     * Several images (at most 9), with the camera offered; selected are shown as already chosen.
     */
    public static void startPicker(Activity activity, int requestCode, ArrayList<String> selected) {
        startPicker(activity, requestCode, selected, DEFAULT_MAX, true, true);
    }

    public static void startPicker(Activity activity, int requestCode, ArrayList<String> selected,
                                   int max, boolean multi, boolean showCamera) {
        PhotoPickerIntent intent = PhotoPickerManager.newInstance().craeteSelectImgsIntent(activity,
                multi ? SelectModel.MULTI : SelectModel.SINGLE, max, selected, showCamera);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Previews the images from position, with delete offered.
     */
    public static void startPreview(Activity activity, int requestCode, ArrayList<String> paths, int position) {
        startPreview(activity, requestCode, paths, position, true);
    }

    public static void startPreview(Activity activity, int requestCode, ArrayList<String> paths, int position,
                                    boolean deletable) {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS, paths);
        intent.putExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, position);
        intent.putExtra(PhotoPreviewActivity.EXTRA_DELETABLE, deletable);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Shows one image, a local path or a URL; nothing comes back.
     */
    public static void startPreview(Activity activity, String path) {
        Intent intent = new Intent(activity, PreviewPictureActivity.class);
        intent.putExtra("picPath", path);
        activity.startActivity(intent);
    }
}
