// Stand-in for foamtrace PhotoPicker (not served): single or multiple selection in the picker.
package com.foamtrace.photopicker;

public enum SelectModel {
    SINGLE,
    MULTI
}
