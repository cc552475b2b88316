// Stand-in for haibin CalendarView (not served): the plain month grid used when no month view class is given.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Selected day: filled rectangle; scheme: a dot under the texts in the scheme colour; texts:
 * the day number and its lunar date.
 */
public class DefaultMonthView extends MonthView {

    public DefaultMonthView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 10f,
                mItemHeight / 20f + 1, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float cx = x + mItemWidth / 2f;
        float baseline = y + mTextBaseLine - mItemHeight / 6f;
        float lunarBaseline = y + mTextBaseLine + mItemHeight / 5f;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, lunarBaseline, mSelectedLunarTextPaint);
            return;
        }
        canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline,
                calendar.isCurrentDay() ? mCurDayTextPaint
                        : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        canvas.drawText(calendar.getLunar(), cx, lunarBaseline,
                calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthTextPaint);
    }
}
