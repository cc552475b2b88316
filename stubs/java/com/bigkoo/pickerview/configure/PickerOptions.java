// Stand-in for Android-PickerView 4.x (not served): the settings a picker dialog is built from.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Plain holder of public fields that callers fill in before they create a TimePickerView or an
 * OptionsPickerView.
 */
public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int pickerType;
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** Time picker columns shown: year, month, day, hour, minute, second. */
    public boolean[] type = new boolean[]{true, true, true, true, true, true};
    /** Initial date of the time picker; null means now. */
    public Calendar date;
    /** Bounds of the time picker; null means no bound. */
    public Calendar startDate;
    public Calendar endDate;
    /** Whether the time picker's columns wrap around. */
    public boolean cyclic;

    /** Whether each options column wraps around. */
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    /** Indices initially selected in the options columns. */
    public int option1;
    public int option2;
    public int option3;

    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    public int textColorCenter = 0xFF2A2A2A;

    /** true: a dialog centred on the screen; false: a panel at the bottom of the screen. */
    public boolean isDialog;
    /** Whether a touch outside the picker closes it. */
    public boolean cancelable = true;

    public PickerOptions(int buildType) {
        this.pickerType = buildType;
    }
}
