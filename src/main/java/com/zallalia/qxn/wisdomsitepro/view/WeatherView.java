/*
 * Draws a fixed 100dp square badge with a dashed outer ring, a filled inner circle, a white cross
 * and up to four bitmaps, one per quadrant. showData swaps in the bitmap list and triggers a
 * redraw. onDraw positions everything from the size recorded in onSizeChanged.
 */
package com.zallalia.qxn.wisdomsitepro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 天气view
 */

public class WeatherView extends View {
    private List<Bitmap> bitmapList = new ArrayList<>();
    private float width;
    private float height;
    private Paint outerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint innerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WeatherView(Context context) {
        this(context, null);
    }

    public WeatherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        outerCirclePaint.setColor(Color.parseColor("#7999FF"));
        outerCirclePaint.setStyle(Paint.Style.STROKE);
        // dip2px scales by screen density and adds 0.5, so the stroke and dash lengths follow the
        // density.
        outerCirclePaint.setStrokeWidth(dip2px(1.0f));
        outerCirclePaint.setPathEffect(new DashPathEffect(new float[]{dip2px(5.0f), dip2px(2.0f)}, 0));

        innerCirclePaint.setColor(Color.parseColor("#6589FF"));
        innerCirclePaint.setStyle(Paint.Style.FILL);

        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(dip2px(1.0f));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs and always asks for 100dp by 100dp. At density 2 that
        // is (int) 200.5 = 200px.
        setMeasuredDimension((int) dip2px(100.0f), (int) dip2px(100.0f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //外层圆
        canvas.drawCircle(width / 2, height / 2, width / 2 - dip2px(0.5f), outerCirclePaint);
        //内层圆
        canvas.drawCircle(width / 2, height / 2, dip2px(44.5f), innerCirclePaint);
        //横线
        canvas.drawLine(10.0f, height / 2, width - 10, height / 2, linePaint);
        //竖线
        canvas.drawLine(width / 2, 10.0f, width / 2, height - 10, linePaint);

        // The list index picks the quadrant: 0 top-left, 1 top-right, 2 bottom-left, 3
        // bottom-right. Indices past 3 are ignored and null entries leave their quadrant empty.
        for (int i = 0; i < bitmapList.size(); i++) {
            Bitmap bitmap = bitmapList.get(i);
            if (bitmap == null) {
                continue;
            }

            if (i == 0) {
                // Each bitmap is centred in a 44.5dp box, and this quadrant's box starts 10dp from
                // the top-left corner.
                canvas.drawBitmap(bitmap, dip2px(10.0f) + (dip2px(44.5f) - bitmap.getWidth()) / 2, dip2px(10.0f) + (dip2px(44.5f) - bitmap.getHeight()) / 2, null);

            } else if (i == 1) {
                canvas.drawBitmap(bitmap, width / 2 + (dip2px(44.5f) - bitmap.getWidth()) / 2, dip2px(10.0f) + (dip2px(44.5f) - bitmap.getHeight()) / 2, null);

            } else if (i == 2) {
                canvas.drawBitmap(bitmap, dip2px(10.0f) + (dip2px(44.5f) - bitmap.getWidth()) / 2, height / 2 + (dip2px(44.5f) - bitmap.getHeight()) / 2, null);

            } else if (i == 3) {
                canvas.drawBitmap(bitmap, width / 2 + (dip2px(44.5f) - bitmap.getWidth()) / 2, height / 2 + (dip2px(44.5f) - bitmap.getHeight()) / 2, null);
            }
        }
    }

    public void showData(List<Bitmap> bitmapList) {
        // Keeps the caller's list rather than a copy, so later changes to it show up on the next
        // redraw.
        this.bitmapList = bitmapList;
        invalidate();
    }

    private float dip2px(float dipValue) {
        float scale = getResources().getDisplayMetrics().density;
        return dipValue * scale + 0.5f;
    }
}
