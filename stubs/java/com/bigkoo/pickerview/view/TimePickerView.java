// Stand-in for Android-PickerView 4.x (not served): a date/time picker dialog of NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Shows one wheel for each column that options.type turns on (year, month, day, hour, minute,
 * second). Columns that are hidden keep the values of the initial date. The chosen date is kept
 * between options.startDate and options.endDate when they are set.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mCurrent = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) {
            if (options.type != null && i < options.type.length && options.type[i]) {
                mWheels[i] = addWheel(LABELS[i]);
                mWheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        readWheels();
                    }
                });
            }
        }
        if (options.date != null) {
            mCurrent.setTimeInMillis(options.date.getTimeInMillis());
        }
        update();
    }

    /** Sets the date the wheels show. */
    public void setDate(Calendar date) {
        mCurrent.setTimeInMillis(date.getTimeInMillis());
        update();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(mCurrent.getTime(), mSubmitView);
        }
    }

    private void readWheels() {
        // The day is set last so that, e.g., 31 March -> February becomes 28/29 February.
        int day = mWheels[2] != null ? mWheels[2].getValue() : mCurrent.get(Calendar.DAY_OF_MONTH);
        mCurrent.set(Calendar.DAY_OF_MONTH, 1);
        if (mWheels[0] != null) {
            mCurrent.set(Calendar.YEAR, mWheels[0].getValue());
        }
        if (mWheels[1] != null) {
            mCurrent.set(Calendar.MONTH, mWheels[1].getValue() - 1);
        }
        mCurrent.set(Calendar.DAY_OF_MONTH, Math.min(day, mCurrent.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) {
            if (mWheels[i] != null) {
                mCurrent.set(FIELDS[i], mWheels[i].getValue());
            }
        }
        update();
    }

    /** Clamps the date into the range and moves the wheels to it. */
    private void update() {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        if (start != null && mCurrent.before(start)) {
            mCurrent.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && mCurrent.after(end)) {
            mCurrent.setTimeInMillis(end.getTimeInMillis());
        }
        int[] min = {start != null ? start.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {end != null ? end.get(Calendar.YEAR) : 2100, 12,
                mCurrent.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = mWheels[i];
            if (wheel == null) {
                continue;
            }
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setValue(mCurrent.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
        }
    }
}
