/*
 * A centred TextView with 6 dp side and 2 dp top and bottom padding. setData sets text, text
 * colour and a rounded background in one call.
 */
package com.zallalia.qxn.wisdomsitepro.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import cdsp.android.util.DisplayUtils;

/**
 * A small status tag: short text on a rounded coloured background.
 */
public class LabelView extends TextView {

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        int horizontal = DisplayUtils.dip2px(context, 6);
        int vertical = DisplayUtils.dip2px(context, 2);
        setPadding(horizontal, vertical, horizontal, vertical);
    }

    public void setData(String text, int textColor, int backgroundColor) {
        setText(text);
        setTextColor(textColor);
        // A new drawable on every call, so no two labels share one background; its 2 dp corner
        // radius is converted to px for this view's context.
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(DisplayUtils.dip2px(getContext(), 2));
        setBackground(background);
    }
}
