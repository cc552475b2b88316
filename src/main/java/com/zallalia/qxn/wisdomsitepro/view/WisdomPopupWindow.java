package com.zallalia.qxn.wisdomsitepro.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A focusable popup that closes on back or a touch outside it.
 */
public class WisdomPopupWindow extends PopupWindow {

    public WisdomPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, true);
        // A background is needed for the outside touch to close the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
