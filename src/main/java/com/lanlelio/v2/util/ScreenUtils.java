/*
 * Converts dp to whole pixels using the context's display density, rounding to the nearest pixel:
 * 3 dp at density 1.5 gives 5.
 */
package com.lanlelio.v2.util;

import android.content.Context;

/**
 * Unit conversions for the screen.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dpToPxInt(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
