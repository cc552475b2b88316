/*
 * Static helpers that open time wheels and option wheels from the picker library, all with the
 * app's main colour on confirm, cancel and selected text. Each helper first hides the soft
 * keyboard, then fills a PickerOptions and shows a TimePickerView or an OptionsPickerView. Choices
 * come back only through the listener passed in. The date-time and hour-minute variants share
 * showPicker and differ only in their column flags, while each option helper builds its settings
 * inline.
 */
package com.zallalia.qxn.wisdomsitepro.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;

import cdsp.android.util.DisplayUtils;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zallalia.qxn.wisdomsitepro.R;

import java.util.Calendar;
import java.util.List;

public class PickerDialogHelper {

    /**
     * 展示时间选择弹窗
     */
    public static void showTimePicker(Context context, Calendar selected, Calendar startDate,
                                      Calendar endDate, boolean isDialog,
                                      OnTimeSelectListener timeSelectListener) {
        // context is cast to Activity, so a non-Activity context throws ClassCastException; every
        // helper here does the same cast.
        DisplayUtils.hideSoftInputFromWindow((Activity) context);
        PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        // Year, month and day columns are shown; hour, minute and second are hidden.
        options.type = new boolean[]{true, true, true, false, false, false};
        options.date = selected;
        // The wheels stop at their ends instead of wrapping around.
        options.cyclic = false;
        // These bound the selectable range; the four-argument overload passes null for both.
        options.startDate = startDate;
        options.endDate = endDate;
        // 按钮确定
        options.textColorConfirm = ContextCompat.getColor(context, R.color.color_main);
        // 按钮取消
        options.textColorCancel = ContextCompat.getColor(context, R.color.color_main);
        // 选中项文字颜色
        options.textColorCenter = ContextCompat.getColor(context, R.color.color_main);
        options.isDialog = isDialog;
        options.context = context;
        options.timeSelectListener = timeSelectListener;
        new TimePickerView(options).show();
    }

    /**
     * 展示筛选弹窗
     */
    public static void showPickerOption(Context context, List<String> list, boolean isDialog,
                                        OnOptionsSelectListener optionsSelectListener) {
        DisplayUtils.hideSoftInputFromWindow((Activity) context);
        // One wheel of strings; option1 is not set, so the start item is the library default,
        // unlike the overload that takes selectedIndex.
        PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        options.cyclic1 = false;
        options.cyclic2 = false;
        options.cyclic3 = false;
        options.textColorConfirm = ContextCompat.getColor(context, R.color.color_main);
        options.textColorCancel = ContextCompat.getColor(context, R.color.color_main);
        options.textColorCenter = ContextCompat.getColor(context, R.color.color_main);
        options.isDialog = isDialog;
        options.optionsSelectListener = optionsSelectListener;
        options.context = context;
        OptionsPickerView<String> pickerView = new OptionsPickerView<>(options);
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * Three linked wheels. The nesting of the list types pairs each second-level list with the
     * first-level item at the same index, and each third-level list with a second-level item.
     * option1 sets which first-level item starts selected.
     */
    public static void showAddressPicker(Context context, int option1, boolean isDialog,
                                         List<String> options1Items, List<List<String>> options2Items,
                                         List<List<List<String>>> options3Items, OnOptionsSelectListener optionsSelectListener) {
        DisplayUtils.hideSoftInputFromWindow((Activity) context);
        PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        options.cyclic1 = false;
        options.cyclic2 = false;
        options.cyclic3 = false;
        options.textColorConfirm = ContextCompat.getColor(context, R.color.color_main);
        options.textColorCancel = ContextCompat.getColor(context, R.color.color_main);
        options.textColorCenter = ContextCompat.getColor(context, R.color.color_main);
        options.isDialog = isDialog;
        options.option1 = option1;
        options.optionsSelectListener = optionsSelectListener;
        options.context = context;
        OptionsPickerView<String> pickerView = new OptionsPickerView<>(options);
        pickerView.setPicker(options1Items, options2Items, options3Items);
        pickerView.show();
    }

    /**
     * 展示日期选择弹窗（年月日，不限范围）
     */
    public static void showTimePicker(Context context, Calendar selected, boolean isDialog,
                                      OnTimeSelectListener timeSelectListener) {
        showTimePicker(context, selected, null, null, isDialog, timeSelectListener);
    }

    /**
     * 展示日期时间选择弹窗（年月日时分）
     */
    public static void showDatePicker(Context context, Calendar selected, boolean isDialog,
                                      OnTimeSelectListener timeSelectListener) {
        // Shows year, month, day, hour and minute; only seconds are hidden.
        showPicker(context, new boolean[]{true, true, true, true, true, false}, selected, isDialog,
                timeSelectListener);
    }

    /**
     * 展示时分选择弹窗
     */
    public static void showHourMinutePicker(Context context, boolean isDialog,
                                            OnTimeSelectListener timeSelectListener) {
        // Only the hour and minute columns are shown, and no selected time is passed.
        showPicker(context, new boolean[]{false, false, false, true, true, false}, null, isDialog,
                timeSelectListener);
    }

    /**
     * 展示筛选弹窗，selectedIndex 为初始选中项
     */
    public static void showPickerOption(Context context, List<String> list, int selectedIndex,
                                        boolean isDialog, OnOptionsSelectListener optionsSelectListener) {
        DisplayUtils.hideSoftInputFromWindow((Activity) context);
        PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        options.cyclic1 = false;
        options.cyclic2 = false;
        options.cyclic3 = false;
        options.textColorConfirm = ContextCompat.getColor(context, R.color.color_main);
        options.textColorCancel = ContextCompat.getColor(context, R.color.color_main);
        options.textColorCenter = ContextCompat.getColor(context, R.color.color_main);
        options.isDialog = isDialog;
        // selectedIndex becomes the starting item of the single wheel; the three-argument overload
        // leaves this at its default.
        options.option1 = selectedIndex;
        options.optionsSelectListener = optionsSelectListener;
        options.context = context;
        OptionsPickerView<String> pickerView = new OptionsPickerView<>(options);
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * A time picker showing the columns marked in type (year, month, day, hour, minute, second),
     * starting at selected (now when null).
     */
    private static void showPicker(Context context, boolean[] type, Calendar selected, boolean isDialog,
                                   OnTimeSelectListener timeSelectListener) {
        DisplayUtils.hideSoftInputFromWindow((Activity) context);
        PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        // The array is stored as given, and no start or end date is set here, so the range is left
        // to the library.
        options.type = type;
        options.date = selected;
        options.cyclic = false;
        options.textColorConfirm = ContextCompat.getColor(context, R.color.color_main);
        options.textColorCancel = ContextCompat.getColor(context, R.color.color_main);
        options.textColorCenter = ContextCompat.getColor(context, R.color.color_main);
        options.isDialog = isDialog;
        options.context = context;
        options.timeSelectListener = timeSelectListener;
        new TimePickerView(options).show();
    }
}
