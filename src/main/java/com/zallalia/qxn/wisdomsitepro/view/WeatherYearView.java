/*
 * Adds a yellow disc behind the current day's number in the year view, then hands all text drawing
 * to DefaultYearView.
 */
package com.zallalia.qxn.wisdomsitepro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.DefaultYearView;

/**
 * 描述：年视图
 */
@SuppressWarnings("SuspiciousNameCombination")
public class WeatherYearView extends DefaultYearView {
    public WeatherYearView(Context context) {
        super(context);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        if (calendar.isCurrentDay()) {
            int cx = x + mItemWidth / 2;
            int cy = y + mItemHeight / 2;
            // Same radius formula as the month view. A 30x30 cell gives 30 / 5 * 2 + 8 = 20.
            int mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2 + 8;
            mCurDayTextPaint.setColor(Color.parseColor("#FAC13E"));
            canvas.drawCircle(cx, cy, mRadius, mCurDayTextPaint);
            // The text paint was recoloured only to draw the disc. Setting it to white before the
            // super call makes the day number draw in white on top of the disc.
            mCurDayTextPaint.setColor(Color.WHITE);
        }
        super.onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
