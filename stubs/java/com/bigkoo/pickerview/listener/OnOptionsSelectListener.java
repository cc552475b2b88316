// Stand-in for Android-PickerView 4.x (not served): callback of the options picker's confirm button.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the chosen index of each column; a column that is not shown gives 0.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
