// Stand-in for haibin CalendarView (not served): one small month of the year grid (title plus the month's day numbers).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.TypedValue;

/**
 * A square view: the month's name in the top row, then the days of the month in six week rows.
 * Only days of its own month are drawn, each through onDrawText.
 */
public class DefaultYearView extends BaseView {

    public DefaultYearView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9,
                getResources().getDisplayMetrics());
        mCurMonthTextPaint.setTextSize(textSize);
        mCurDayTextPaint.setTextSize(textSize);
        mSelectTextPaint.setTextSize(textSize);
        mSchemePaint.setTextSize(textSize);
        mSchemePaint.setTextAlign(android.graphics.Paint.Align.CENTER);
    }

    /** Draws the day number; x, y are the top left corner of the day's cell. */
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                calendar.isCurrentDay() ? mCurDayTextPaint
                        : hasScheme ? mSchemePaint : mCurMonthTextPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        setItemSize(w / 7, h / 7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(mMonth + "月", getWidth() / 2f, mTextBaseLine, mCurMonthTextPaint);
        for (int i = 0; i < mItems.size(); i++) {
            Calendar day = mItems.get(i);
            if (!day.isCurrentMonth()) {
                continue;
            }
            applyScheme(day);
            onDrawText(canvas, day, (i % 7) * mItemWidth, (i / 7 + 1) * mItemHeight,
                    day.hasScheme(), isSelected(day));
        }
    }
}
