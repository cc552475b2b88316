// Stand-in for Android-PickerView 4.x (not served): a picker dialog of up to three linked option wheels.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Up to three wheels; with linked data the second column shows options2Items.get(first index) and
 * the third options3Items.get(first).get(second). Moving a column resets the columns after it to
 * their first entry. An empty linked list leaves its column blank with index 0. Indices set before
 * the data (PickerOptions.option1..3, setSelectOptions) apply once setPicker gives it.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private List<T> mItems1;
    private List<List<T>> mItems2;
    private List<List<List<T>>> mItems3;
    private int mOption1;
    private int mOption2;
    private int mOption3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mOption1 = options.option1;
        mOption2 = options.option2;
        mOption3 = options.option3;
        mWheel1 = addWheel(null);
        mWheel2 = addWheel(null);
        mWheel3 = addWheel(null);
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setSelectOptions(newVal, 0, 0);
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setSelectOptions(mOption1, newVal, 0);
            }
        });
        mWheel3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mOption3 = newVal;
            }
        });
        update();
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        mItems1 = options1Items;
        mItems2 = options2Items;
        mItems3 = options3Items;
        update();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mOption1 = option1;
        mOption2 = option2;
        mOption3 = option3;
        update();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mOption1, mOption2, mOption3, mSubmitView);
        }
    }

    private void update() {
        mOption1 = show(mWheel1, mItems1, mOption1, mPickerOptions.cyclic1);
        List<T> list2 = null;
        if (mItems2 != null) {
            list2 = mOption1 < mItems2.size() ? mItems2.get(mOption1) : null;
        }
        mOption2 = show(mWheel2, mItems2 == null ? null : list2, mOption2, mPickerOptions.cyclic2);
        mWheel2.setVisibility(mItems2 == null ? View.GONE : mWheel2.getVisibility());
        List<T> list3 = null;
        if (mItems3 != null && mOption1 < mItems3.size() && mOption2 < mItems3.get(mOption1).size()) {
            list3 = mItems3.get(mOption1).get(mOption2);
        }
        mOption3 = show(mWheel3, list3, mOption3, mPickerOptions.cyclic3);
        mWheel3.setVisibility(mItems3 == null ? View.GONE : mWheel3.getVisibility());
    }

    /**
     * Puts items on wheel and returns the selected index, kept inside the list. Without a list
     * (no data yet) the index is kept for later; an empty list gives 0.
     */
    private int show(NumberPicker wheel, List<T> items, int index, boolean cyclic) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.INVISIBLE);
            return items == null ? index : 0;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        int selected = Math.max(0, Math.min(index, names.length - 1));
        fill(wheel, names, selected, cyclic);
        wheel.setVisibility(View.VISIBLE);
        return selected;
    }
}
