/*
 * Passes the width spec as both width and height spec, so the height follows the width.
 */
package com.zallalia.qxn.wisdomsitepro.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view as tall as it is wide.
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, in a cell exactly 120 px wide both sides measure against 120 px; the height
        // spec from the layout is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
