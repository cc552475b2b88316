// Stand-in for yqt autolayout (not served): the Activity base class of screens laid out against a design size.
package com.yqt.autolayout;

import android.app.Activity;
import android.view.View;

/**
 * Layouts are used as written: the stand-in does not rescale design-size pixels to the screen.
 */
public class AutoLayoutActivity extends Activity {

    /** Finds a view of the content layout by id. */
    public View findBaseViewById(int id) {
        return findViewById(id);
    }
}
