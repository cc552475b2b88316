// Stand-in for yqt autolayout (not served): holds the design size and the screen size that layouts are scaled between.
package com.yqt.autolayout.config;

import android.content.Context;
import android.util.DisplayMetrics;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private int mDesignWidth;
    private int mDesignHeight;
    private int mScreenWidth;
    private int mScreenHeight;

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /** Sets the width and height (px) that the layouts were designed for. */
    public AutoLayoutConifg useDynamicDesignSize(int designWidth, int designHeight) {
        mDesignWidth = designWidth;
        mDesignHeight = designHeight;
        return this;
    }

    /** Reads the screen size. */
    public void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
    }
}
