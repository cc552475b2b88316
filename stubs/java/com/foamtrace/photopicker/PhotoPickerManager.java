// Stand-in for foamtrace PhotoPicker (not served): builds the Intent that opens the picker.
package com.foamtrace.photopicker;

import android.content.Context;

import com.foamtrace.photopicker.intent.PhotoPickerIntent;

import java.util.ArrayList;

public class PhotoPickerManager {

    public static PhotoPickerManager newInstance() {
        return new PhotoPickerManager();
    }

    /**
     * @param maxTotal      most paths the result may hold
     * @param selectedPaths paths shown as already chosen; may be null
     * @param showCamera    kept in the Intent; the stand-in picker offers no camera
     */
    public PhotoPickerIntent craeteSelectImgsIntent(Context context, SelectModel model, int maxTotal,
                                                    ArrayList<String> selectedPaths, boolean showCamera) {
        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        intent.setSelectModel(model);
        intent.setMaxTotal(maxTotal);
        intent.setSelectedPaths(selectedPaths);
        intent.setShowCarema(showCamera);
        return intent;
    }
}
