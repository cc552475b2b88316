/*
 * Returns the width in pixels of the window manager's default display, read through a fresh
 * DisplayMetrics.
 */
package com.lanlelio.v2.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class displayCacel {

	public static int getDisplay(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
}
