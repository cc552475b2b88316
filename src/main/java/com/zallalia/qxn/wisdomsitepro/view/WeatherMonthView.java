/*
 * Draws each day cell of a month calendar page with the day number, a lunar label and up to four
 * weather icons. The icons come from the cell's scheme string, which is parsed as JSON into a
 * WeatherIconInfo whose four codes are looked up in two code-to-icon tables. The tables and the
 * radius are filled in onPreviewHook before cells are drawn. All visible drawing happens in
 * onDrawText: a highlight frame, then the icons, then the text. onDrawSelected and onDrawScheme
 * draw nothing.
 */
package com.zallalia.qxn.wisdomsitepro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import cdsp.android.util.DisplayUtils;
import cdsp.android.util.GsonUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherIconInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.WeatherItem;

/**
 * 月视图
 */
public class WeatherMonthView extends MonthView {
    /**
     * Worked from the cell size in onPreviewHook: a 100x80 cell gives 80 / 5 * 2 + 8 = 40, with
     * integer division applied before the doubling.
     */
    private int mRadius;

    /**
     * Maps a weather code (100 to 112) to the icon set used for the current day's cell.
     */
    private SparseArray<WeatherItem> selectedMap = new SparseArray<>();
    /**
     * Same codes as selectedMap, mapped to the icon set used for every other day.
     */
    private SparseArray<WeatherItem> unselectedMap = new SparseArray<>();

    public WeatherMonthView(Context context) {
        super(context);
        // Blur mask filters only render on a software layer, so the view switches to one before
        // both paints get a SOLID blur. SOLID keeps the shape opaque and adds a 25px soft halo
        // outside it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(25f, BlurMaskFilter.Blur.SOLID));
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        mSchemePaint.setMaskFilter(new BlurMaskFilter(25f, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onPreviewHook() {
        // SparseArray.put replaces an existing key, so repeated preview passes refill the tables
        // without growing them.
        initSelectWeatherMap();
        initUnselectedMap();
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2 + 8;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;

        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Lifts the day number a quarter cell above the base line. With y = 0, mItemHeight = 80
        // and mTextBaseLine = 50, the baseline is 30 and the lunar label below sits at 50 + 8 + 8
        // = 66.
        final float baselineY = mTextBaseLine + y - mItemHeight / 4;
        final int cx = x + mItemWidth / 2;

        if (calendar.isCurrentDay()) {
            // The current day gets a filled frame in the blurred selected paint. Any other
            // selected day gets only an outline.
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
        } else if (isSelected) {
            mSelectedPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
            // The paint is shared with the current-day fill, so its style goes back to FILL right
            // after the outline. Otherwise the next current-day cell would be drawn hollow.
            mSelectedPaint.setStyle(Paint.Style.FILL);
        }

        if (hasScheme) {
            // The scheme text must be JSON for WeatherIconInfo. Its four codes pick the icons, and
            // a code missing from the tables leaves that grid slot empty.
            WeatherIconInfo weatherIconInfo = GsonUtils.fromJson(calendar.getScheme(), WeatherIconInfo.class);
            // The text base line serves as the height for the icon grid. Passing isCurrentDay as
            // the selection flag makes the current day use the selectedMap icons.
            drawBitmap(canvas, x, y, mItemWidth, (int) mTextBaseLine, weatherIconInfo, calendar.isCurrentDay());
        }
        if (calendar.isCurrentDay()) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
            // The lunar label is drawn only when there are no weather icons, since the icons take
            // that area of the cell.
            if (!hasScheme) {
                canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10 + 8, mSelectedLunarTextPaint);
            }
        } else if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurMonthTextPaint);
            if (!hasScheme) {
                canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10 + 8,
                        calendar.isCurrentDay() ? mCurMonthLunarTextPaint : mCurMonthLunarTextPaint);
            }
        } else {
            // Unselected days use the current-day, current-month or other-month text paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            if (!hasScheme) {
                canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10 + 8,
                        calendar.isCurrentDay() ? mCurMonthLunarTextPaint :
                                calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mCurMonthLunarTextPaint);
            }
        }
    }

    /**
     * Lays the four icons out as a 2x2 grid whose top edge is 36px above y + height. Columns are
     * 5px apart and rows touch. Icons are decoded from resources on each call and stretched into
     * their rects.
     */
    private void drawBitmap(Canvas canvas, int x, int y, int width, int height, WeatherIconInfo weatherIconInfo, boolean isSelected) {
        Bitmap bitmapOne = null;
        Bitmap bitmapTwo = null;
        Bitmap bitmapThree = null;
        Bitmap bitmapFour = null;

        int iconWidth = DisplayUtils.dip2px(getContext(), 12);
        // horizontal offset of the 2x2 icon grid inside the cell
        int offsetX = (width - iconWidth * 2) / 2 - 2;

        Rect oneRect = new Rect(x + offsetX, y + height - 36, x + offsetX + iconWidth, y + height - 36 + iconWidth);

        Rect twoRect = new Rect(x + offsetX + iconWidth + 5, y + height - 36,
                x + offsetX + iconWidth + iconWidth + 5, y + height - 36 + iconWidth);

        Rect threeRect = new Rect(x + offsetX, y + height - 36 + iconWidth,
                x + offsetX + iconWidth, y + height - 36 + iconWidth + iconWidth);

        Rect fourRect = new Rect(x + offsetX + iconWidth + 5, y + height - 36 + iconWidth,
                x + offsetX + iconWidth + iconWidth + 5, y + height - 36 + iconWidth + iconWidth);

        // Picks the icon table by the flag: the "show" icons for selected cells and the "dialog"
        // icons otherwise.
        if (isSelected) {
            if (selectedMap.indexOfKey(weatherIconInfo.getWeatherOne()) >= 0) {
                bitmapOne = BitmapFactory.decodeResource(getResources(), selectedMap.get(weatherIconInfo.getWeatherOne()).drawableId);
            }
            if (selectedMap.indexOfKey(weatherIconInfo.getWeatherTwo()) >= 0) {
                bitmapTwo = BitmapFactory.decodeResource(getResources(), selectedMap.get(weatherIconInfo.getWeatherTwo()).drawableId);
            }
            if (selectedMap.indexOfKey(weatherIconInfo.getWeatherThree()) >= 0) {
                bitmapThree = BitmapFactory.decodeResource(getResources(), selectedMap.get(weatherIconInfo.getWeatherThree()).drawableId);
            }
            if (selectedMap.indexOfKey(weatherIconInfo.getWeatherFour()) >= 0) {
                bitmapFour = BitmapFactory.decodeResource(getResources(), selectedMap.get(weatherIconInfo.getWeatherFour()).drawableId);
            }
        } else {
            if (selectedMap.indexOfKey(weatherIconInfo.getWeatherOne()) >= 0) {
                bitmapOne = BitmapFactory.decodeResource(getResources(), unselectedMap.get(weatherIconInfo.getWeatherOne()).drawableId);
            }
            if (selectedMap.indexOfKey(weatherIconInfo.getWeatherTwo()) >= 0) {
                bitmapTwo = BitmapFactory.decodeResource(getResources(), unselectedMap.get(weatherIconInfo.getWeatherTwo()).drawableId);
            }
            if (selectedMap.indexOfKey(weatherIconInfo.getWeatherThree()) >= 0) {
                bitmapThree = BitmapFactory.decodeResource(getResources(), unselectedMap.get(weatherIconInfo.getWeatherThree()).drawableId);
            }
            if (selectedMap.indexOfKey(weatherIconInfo.getWeatherFour()) >= 0) {
                bitmapFour = BitmapFactory.decodeResource(getResources(), unselectedMap.get(weatherIconInfo.getWeatherFour()).drawableId);
            }
        }

        // Null bitmaps, from unknown codes, are skipped so that slot stays blank.
        if (bitmapOne != null) {
            canvas.drawBitmap(bitmapOne, null, oneRect, null);
        }

        if (bitmapTwo != null) {
            canvas.drawBitmap(bitmapTwo, null, twoRect, null);
        }

        if (bitmapThree != null) {
            canvas.drawBitmap(bitmapThree, null, threeRect, null);
        }

        if (bitmapFour != null) {
            canvas.drawBitmap(bitmapFour, null, fourRect, null);
        }
    }

    private void initSelectWeatherMap() {
        // The tables pair codes 100 to 112 with a Chinese label and a drawable. Only drawableId is
        // read in this class.
        selectedMap.put(100, new WeatherItem(100, "晴", R.mipmap.ic_weather_show_sunny));
        selectedMap.put(101, new WeatherItem(101, "阴", R.mipmap.ic_weather_show_overcast));
        selectedMap.put(102, new WeatherItem(102, "多云", R.mipmap.ic_weather_show_cloudy));
        selectedMap.put(103, new WeatherItem(103, "小雨", R.mipmap.ic_weather_show_small_rain));
        selectedMap.put(104, new WeatherItem(104, "中雨", R.mipmap.ic_weather_show_middle_rain));
        selectedMap.put(105, new WeatherItem(105, "大雨", R.mipmap.ic_weather_show_big_rain));
        selectedMap.put(106, new WeatherItem(106, "暴雨", R.mipmap.ic_weather_show_rainstorm));
        selectedMap.put(107, new WeatherItem(107, "雪", R.mipmap.ic_weather_show_snow));
        selectedMap.put(108, new WeatherItem(108, "雾", R.mipmap.ic_weather_show_fog));
        selectedMap.put(109, new WeatherItem(109, "霾", R.mipmap.ic_weather_show_haze));
        selectedMap.put(110, new WeatherItem(110, "冰冻", R.mipmap.ic_weather_show_frozen));
        selectedMap.put(111, new WeatherItem(111, "风", R.mipmap.ic_weather_show_wind));
        selectedMap.put(112, new WeatherItem(112, "雷电", R.mipmap.ic_weather__show_thunder));
    }

    private void initUnselectedMap() {
        unselectedMap.put(100, new WeatherItem(100, "晴", R.mipmap.ic_weather_dialog_sunny));
        unselectedMap.put(101, new WeatherItem(101, "阴", R.mipmap.ic_weather_dialog_overcast));
        unselectedMap.put(102, new WeatherItem(102, "多云", R.mipmap.ic_weather_dialog_cloudy));
        unselectedMap.put(103, new WeatherItem(103, "小雨", R.mipmap.ic_weather_dialog_small_rain));
        unselectedMap.put(104, new WeatherItem(104, "中雨", R.mipmap.ic_weather_dialog_middle_rain));
        unselectedMap.put(105, new WeatherItem(105, "大雨", R.mipmap.ic_weather_dialog_big_rain));
        unselectedMap.put(106, new WeatherItem(106, "暴雨", R.mipmap.ic_weather_dialog_rainstorm));
        unselectedMap.put(107, new WeatherItem(107, "雪", R.mipmap.ic_weather_dialog_snow));
        unselectedMap.put(108, new WeatherItem(108, "雾", R.mipmap.ic_weather_dialog_fog));
        unselectedMap.put(109, new WeatherItem(109, "霾", R.mipmap.ic_weather_dialog_haze));
        unselectedMap.put(110, new WeatherItem(110, "冰冻", R.mipmap.ic_weather_dialog_frozen));
        unselectedMap.put(111, new WeatherItem(111, "风", R.mipmap.ic_weather_dialog_wind));
        unselectedMap.put(112, new WeatherItem(112, "雷电", R.mipmap.ic_weather_dialog_thunder));
    }
}
