/*
 * Shows a calendar in year view and returns the month the user picks to the activity that started
 * it. startActivity passes the first year to show and the allowed year range as extras. initUI
 * limits the calendar to that range and opens its year selector. initData installs listeners that
 * put the chosen year and month into the result with RESULT_OK and then close the screen. The back
 * view closes the screen without setting a result.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.zallalia.qxn.wisdomsitepro.R;

public class WeatherYearViewActivity extends BaseActivity {
    TextView titleText;
    TextView rightText;
    CalendarView calendarView;

    private boolean isFirst = true;

    /**
     * requestCode goes to startActivityForResult, so the caller gets the choice in
     * onActivityResult under that code.
     */
    public static void startActivity(Activity activity, int year, int minYear, int maxYear, int requestCode) {
        Intent intent = new Intent(activity, WeatherYearViewActivity.class);
        intent.putExtra("year", year);
        intent.putExtra("minYear", minYear);
        intent.putExtra("maxYear", maxYear);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_year_view);
    }

    @Override
    protected void initUI() {
        rightText.setText("今天");
        // Without extras, the year defaults to 2019 and both range bounds default to that year.
        // For example, year 2020, minYear 2018 and maxYear 2022 allow 1 January 2018 through 31
        // December 2022 and set the title to 2020年.
        int year = getIntent().getIntExtra("year", 2019);
        titleText.setText(year + "年");
        int minYear = getIntent().getIntExtra("minYear", year);
        int maxYear = getIntent().getIntExtra("maxYear", year);
        calendarView.setRange(minYear, 1, 1, maxYear, 12, 31);
        calendarView.showYearSelectLayout(year);
        // The calendar is made visible 400 ms after the year selector is requested.
        calendarView.postDelayed(new Runnable() {
            @Override
            public void run() {
                calendarView.setVisibility(View.VISIBLE);
            }
        }, 400);
    }

    @Override
    protected void initData() {
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            // Each of these two listeners returns the year and month it receives and then closes
            // the screen.
            @Override
            public void onMonthChange(int year, int month) {
                Intent intent = new Intent();
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                Intent intent = new Intent();
                intent.putExtra("year", calendar.getYear());
                intent.putExtra("month", calendar.getMonth());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            // A year change only updates the title. No result is set until a month or a date is
            // chosen.
            @Override
            public void onYearChange(int year) {
                titleText.setText(year + "年");
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back finishes without calling setResult, so the caller sees RESULT_CANCELED and gets
            // no extras.
            case R.id.tv_back:
                finish();
                break;
            // Scrolls the calendar to today's date and does not return a result.
            case R.id.tv_right:
                calendarView.scrollToCurrent();
                break;
            default:
                break;
        }
    }

}
