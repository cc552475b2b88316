/*
 * Text view that draws a filled dot at its left edge, centred vertically, on top of the text that
 * the superclass draws.
 */
package com.zallalia.qxn.wisdomsitepro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import cdsp.android.util.DisplayUtils;

import com.zallalia.qxn.wisdomsitepro.R;

public class DotTextView extends AppCompatTextView {

    private Paint paint;

    private int radius;

    public DotTextView(Context context) {
        this(context, null);
    }

    public DotTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius comes from DisplayUtils.dip2px with 4, so the dot is two radii wide starting
        // at x=0.
        radius= DisplayUtils.dip2px(context,4F);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DotTextView);
        // The colour is read from index 0 of the DotTextView styleable, defaulting to opaque
        // yellow 0xffffff00. recycle must follow once the value is read.
        paint.setColor(ta.getColor(0, 0xffffff00));
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre x equals the radius, so the circle touches x=0. getHeight()>>1 halves the
        // height, e.g. 49 px gives 24. Drawing after super.onDraw puts the dot over any text
        // beneath it.
        canvas.drawCircle(radius,getHeight()>>1,radius,paint);
    }
}
