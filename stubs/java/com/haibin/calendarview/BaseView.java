// Stand-in for haibin CalendarView (not served): common state of the month and year views (a 7 x 6 day grid, its paints and cell size).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the 42 days (six weeks starting on Sunday) around one month and the paints that
 * subclasses draw them with. The owning CalendarView supplies the schemes and the selection.
 */
public abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurMonthLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline of a line of day text, measured from the top of a cell. */
    protected float mTextBaseLine;

    CalendarView mDelegate;
    int mYear;
    int mMonth;
    final List<Calendar> mItems = new ArrayList<>();

    public BaseView(Context context) {
        super(context);
        initTextPaint(mCurMonthTextPaint, 0xFF333333, 15);
        initTextPaint(mOtherMonthTextPaint, 0xFFCCCCCC, 15);
        initTextPaint(mCurDayTextPaint, 0xFFE5473C, 15);
        initTextPaint(mSelectTextPaint, 0xFFFFFFFF, 15);
        initTextPaint(mCurMonthLunarTextPaint, 0xFF999999, 10);
        initTextPaint(mSelectedLunarTextPaint, 0xFFFFFFFF, 10);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF3F8EF7);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFFF9800);
    }

    private void initTextPaint(Paint paint, int color, int sp) {
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
    }

    /** Shows the given month (1-12) of the given year. */
    void setup(CalendarView delegate, int year, int month) {
        mDelegate = delegate;
        mYear = year;
        mMonth = month;
        mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        for (int i = 0; i < 42; i++) {
            Calendar day = Calendar.of(c);
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            mItems.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    /** Sets the cell size and the text baseline that centres mCurMonthTextPaint in a cell. */
    void setItemSize(int width, int height) {
        mItemWidth = width;
        mItemHeight = height;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = height / 2f - (metrics.ascent + metrics.descent) / 2f;
    }

    /** Copies the scheme that the CalendarView holds for day (or none) into day. */
    void applyScheme(Calendar day) {
        Calendar scheme = mDelegate == null ? null : mDelegate.getScheme(day);
        day.setScheme(scheme == null ? null : scheme.getScheme());
        day.setSchemeColor(scheme == null ? 0 : scheme.getSchemeColor());
    }

    boolean isSelected(Calendar day) {
        return mDelegate != null && day.toString().equals(mDelegate.getSelectedCalendar().toString());
    }
}
