// Stand-in for haibin CalendarView (not served): a month calendar with a year (12 month) overview, day marks (schemes) and listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one month (a MonthView) or, after showYearSelectLayout, the twelve months of a year
 * (year views); tapping a month there opens it. The month view class and the year view class
 * can be given by the layout attributes month_view and year_view (full class names; the
 * classes need a (Context) constructor). Moving the selection to another month calls
 * OnMonthChangeListener; every selection calls OnCalendarSelectListener, with isClick true only
 * for a tap on a day. A horizontal swipe pages like scrollToNext / scrollToPre.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {

        /** A tapped day lies outside the range set by setRange. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {

        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {

        void onYearChange(int year);
    }

    private final MonthView mMonthView;
    private final ScrollView mYearLayout;
    private final BaseView[] mYearViews = new BaseView[12];
    private final Calendar mToday = Calendar.of(java.util.Calendar.getInstance());
    private Calendar mMin;
    private Calendar mMax;
    private Calendar mSelected = Calendar.of(java.util.Calendar.getInstance());
    private int mShowYear = mToday.getYear();
    private int mShowMonth = mToday.getMonth();
    private int mYearPage = mToday.getYear();
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnYearChangeListener mYearChangeListener;
    private float mDownX;
    private float mDownY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setRange(1971, 1, 1, 2055, 12, 31);
        String monthClass = readClassName(context, attrs, "month_view");
        String yearClass = readClassName(context, attrs, "year_view");

        mMonthView = monthClass == null ? new DefaultMonthView(context) : (MonthView) create(monthClass, context);
        mMonthView.setup(this, mShowYear, mShowMonth);
        addView(mMonthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mYearLayout = new ScrollView(context);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < 12; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                grid.addView(row);
            }
            final int month = i + 1;
            BaseView view = yearClass == null ? new DefaultYearView(context) : (BaseView) create(yearClass, context);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMonthPicked(month);
                }
            });
            row.addView(view, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mYearViews[i] = view;
        }
        mYearLayout.addView(grid);
        mYearLayout.setVisibility(GONE);
        addView(mYearLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static String readClassName(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        String value = a.getString(0);
        a.recycle();
        return value;
    }

    private static View create(String className, Context context) {
        try {
            return (View) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create calendar view " + className, e);
        }
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    /** The selected day, carrying its scheme if it has one. */
    public Calendar getSelectedCalendar() {
        Calendar scheme = getScheme(mSelected);
        mSelected.setScheme(scheme == null ? null : scheme.getScheme());
        mSelected.setSchemeColor(scheme == null ? 0 : scheme.getSchemeColor());
        return mSelected;
    }

    /**
     * Limits the days that can be selected and the months and years that can be shown. A max day
     * of -1 (or 0) means the last day of the max month.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMin = day(minYear, minMonth, Math.max(minDay, 1));
        mMax = day(maxYear, maxMonth, maxDay <= 0 ? 31 : maxDay);
        refresh();
    }

    /** Replaces all marks; the keys are ignored, each value marks the day it names. */
    public void setSchemeDate(Map<String, Calendar> map) {
        mSchemes = new HashMap<>();
        if (map != null) {
            for (Calendar scheme : map.values()) {
                mSchemes.put(scheme.toString(), scheme);
            }
        }
        refresh();
    }

    Calendar getScheme(Calendar day) {
        return mSchemes.get(day.toString());
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    /** Selects the given day and shows its month; nothing happens when it is out of range. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = day(year, month, day);
        if (inRange(target)) {
            select(target, false);
        }
    }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    /** Month mode: selects today. Year mode: shows the current year. */
    public void scrollToCurrent(boolean smoothScroll) {
        if (isYearSelectLayoutVisible()) {
            showYearPage(mToday.getYear(), true);
        } else {
            scrollToCalendar(mToday.getYear(), mToday.getMonth(), mToday.getDay());
        }
    }

    /** Month mode: shows the next month. Year mode: shows the next year. */
    public void scrollToNext() {
        if (isYearSelectLayoutVisible()) {
            showYearPage(mYearPage + 1, true);
        } else {
            showMonth(mShowMonth == 12 ? mShowYear + 1 : mShowYear, mShowMonth == 12 ? 1 : mShowMonth + 1);
        }
    }

    /** Month mode: shows the previous month. Year mode: shows the previous year. */
    public void scrollToPre() {
        if (isYearSelectLayoutVisible()) {
            showYearPage(mYearPage - 1, true);
        } else {
            showMonth(mShowMonth == 1 ? mShowYear - 1 : mShowYear, mShowMonth == 1 ? 12 : mShowMonth - 1);
        }
    }

    /** Replaces the month by the twelve months of year. */
    public void showYearSelectLayout(int year) {
        mMonthView.setVisibility(GONE);
        mYearLayout.setVisibility(VISIBLE);
        showYearPage(year, false);
    }

    private boolean isYearSelectLayoutVisible() {
        return mYearLayout.getVisibility() == VISIBLE;
    }

    /** Called by the month view when a day is tapped. */
    void onDayClicked(Calendar day) {
        if (!inRange(day)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        select(day(day.getYear(), day.getMonth(), day.getDay()), true);
    }

    private void onMonthPicked(int month) {
        Calendar first = day(mYearPage, month, 1);
        Calendar last = day(mYearPage, month, 31);
        if (last.toJavaCalendar().before(mMin.toJavaCalendar()) || first.toJavaCalendar().after(mMax.toJavaCalendar())) {
            return;
        }
        mYearLayout.setVisibility(GONE);
        mMonthView.setVisibility(VISIBLE);
        // A month picked from the year overview counts as a month change even if it is the shown one.
        mShowYear = 0;
        showMonth(mYearPage, month);
    }

    /** Shows a month, selecting today in the current month and else its first selectable day. */
    private void showMonth(int year, int month) {
        Calendar target = year == mToday.getYear() && month == mToday.getMonth() ? mToday : day(year, month, 1);
        if (target.toJavaCalendar().before(mMin.toJavaCalendar())) {
            target = mMin;
        }
        if (target.toJavaCalendar().after(mMax.toJavaCalendar())) {
            target = mMax;
        }
        if (target.getYear() == year && target.getMonth() == month) {
            select(day(target.getYear(), target.getMonth(), target.getDay()), false);
        }
    }

    private void select(Calendar day, boolean isClick) {
        boolean monthChanged = day.getYear() != mShowYear || day.getMonth() != mShowMonth;
        mSelected = day;
        mShowYear = day.getYear();
        mShowMonth = day.getMonth();
        mMonthView.setup(this, mShowYear, mShowMonth);
        if (monthChanged && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mShowYear, mShowMonth);
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(getSelectedCalendar(), isClick);
        }
    }

    private void showYearPage(int year, boolean notify) {
        if (year < mMin.getYear() || year > mMax.getYear()) {
            return;
        }
        boolean changed = year != mYearPage;
        mYearPage = year;
        for (int i = 0; i < 12; i++) {
            mYearViews[i].setup(this, year, i + 1);
        }
        if (notify && changed && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
    }

    private void refresh() {
        if (mMonthView != null) {
            mMonthView.invalidate();
            for (BaseView view : mYearViews) {
                view.invalidate();
            }
        }
    }

    private boolean inRange(Calendar day) {
        java.util.Calendar c = day.toJavaCalendar();
        return !c.before(mMin.toJavaCalendar()) && !c.after(mMax.toJavaCalendar());
    }

    /** A day of the given month; a day past the month's end becomes its last day. */
    private static Calendar day(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.set(java.util.Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)));
        return Calendar.of(c);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(event.getX() - mDownX);
            return dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(event.getY() - mDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            if (Math.abs(dx) > getWidth() / 5f) {
                if (dx < 0) {
                    scrollToNext();
                } else {
                    scrollToPre();
                }
            }
        }
        return true;
    }
}
