/*
 * Shows a project's weather calendar: today's forecast with the next two days, a month grid marked
 * with recorded weather, and a detail panel for the selected day. Project start and end dates from
 * the login info bound the calendar and reject taps outside that range or after today. Two
 * presenters load the data, and the view callbacks below write it into the bound views. Tapping a
 * valid day opens the detail screen, in edit mode only for a project manager, role code 5, or the
 * current recorder account. A WeatherEvent on the EventBus reloads the month icons and the
 * selected day's detail.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DateUtils;
import cdsp.android.util.GsonUtils;
import cdsp.android.util.ToastUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.ProjectWeatherContract;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.WeatherContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherDayInfo2;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherDetail;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherEvent;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherIconInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherInfo2;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherLogDetail;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherLogInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherRecorderInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.ProjectWeatherPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.WeatherPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.WeatherDetailActivity;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.WeatherIconHelper;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.SelectReceiverAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.SelectReceiverActivity;
import com.zallalia.qxn.wisdomsitepro.utils.KotlinExtensionKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both presenters' view contracts so each presenter can call back into this one screen;
 * callbacks this screen does not use have empty bodies.
 */
public class WeatherActivity2 extends BaseActivity implements ProjectWeatherContract.View, WeatherContract.View {

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_current_date)
    TextView currentDateText;
    @BindView(R.id.tv_right)
    TextView rightText;
    @BindView(R.id.tv_title)
    TextView titleText;

    @BindView(R.id.tv_detail)
    TextView detailText;

    @BindView(R.id.rl_detail)
    RelativeLayout detailLayout;
    //2019年4月20日  周三  农历四月初三  谷雨
    @BindView(R.id.tv_date_info)
    TextView dateInfoText;
    @BindView(R.id.tv_remark)
    TextView remarkText;
    @BindView(R.id.tv_recorder)
    TextView recorderText;
    @BindView(R.id.iv_1)
    ImageView imageView1;
    @BindView(R.id.iv_2)
    ImageView imageView2;
    @BindView(R.id.iv_3)
    ImageView imageView3;
    @BindView(R.id.iv_4)
    ImageView imageView4;
    @BindView(R.id.tv_temperature_morning)
    TextView temperatureMorningText;
    @BindView(R.id.tv_temperature_afternoon)
    TextView temperatureAfternoonText;
    @BindView(R.id.tv_wind_morning)
    TextView windMorningText;
    @BindView(R.id.tv_wind_afternoon)
    TextView windAfternoonText;


    /**
     * Reads the weather recorder and assigns a new one, which is why it is called again after a
     * successful assignment.
     */
    private WeatherPresenter weatherPresenter;
    /**
     * Stays null until showWeatherRecorder runs; until then only the manager and role checks can
     * grant edit mode, and the recorder picker opens with nothing preselected.
     */
    private WeatherRecorderInfo weatherRecorderInfo;

    @BindView(R.id.today_weather)
    TextView todayWeatherText;

    @BindView(R.id.week_1)
    TextView week1Text;

    @BindView(R.id.week_2)
    TextView week2Text;

    @BindView(R.id.week_3)
    TextView week3Text;

    @BindView(R.id.today_week_date)
    TextView todayWeekDateText;
    /**
     * First forecast item from showWeather2; it goes to the detail screen for whatever day is
     * opened, and is null if that screen is opened before the forecast arrives.
     */
    private WeatherInfo2.Item todayWeatherInfo;//今日天气

    /**
     * Loads the three-day forecast, the month's weather icons and a single day's detail.
     */
    private ProjectWeatherPresenter projectWeatherPresenter;

    /**
     * Holds {year, month, day} with a 1-based month as parsed from the text, so it compares
     * directly with the calendar library's getYear/getMonth/getDay; endArr uses the same layout.
     */
    private int[] startArr = new int[3];//工地开始yyyy-MM-dd
    private int[] endArr = new int[3];//工地结束yyyy-MM-dd

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather3);
    }


    /**
     * Splits each project date on "-" and keeps the first three parts, so "Y-03-15" becomes {Y, 3,
     * 15}. A null date or one with fewer than three parts falls back: the start becomes this day
     * one year earlier and the end becomes today.
     */
    private void initProjectDate() {
        String startDate = UserManager.getInstance().getLoginInfo().project.startDate;
        if (null != startDate && startDate.contains("-") && startDate.split("-").length >= 3) {
            startArr[0] = Integer.parseInt(startDate.split("-")[0]);
            startArr[1] = Integer.parseInt(startDate.split("-")[1]);
            startArr[2] = Integer.parseInt(startDate.split("-")[2]);
        } else {
            // The fallbacks read today's date from calendarView, so this must run after the views
            // are bound.
            startArr[0] = calendarView.getCurYear() - 1;
            startArr[1] = calendarView.getCurMonth();
            startArr[2] = calendarView.getCurDay();
        }

        String endDate = UserManager.getInstance().getLoginInfo().project.endDate;
        if (null != endDate && endDate.contains("-") && endDate.split("-").length >= 3) {
            endArr[0] = Integer.parseInt(endDate.split("-")[0]);
            endArr[1] = Integer.parseInt(endDate.split("-")[1]);
            endArr[2] = Integer.parseInt(endDate.split("-")[2]);
        } else {
            endArr[0] = calendarView.getCurYear();
            endArr[1] = calendarView.getCurMonth();
            endArr[2] = calendarView.getCurDay();
        }
    }

    @Override
    protected void initUI() {
        initProjectDate();
        titleText.setText(UserManager.getInstance().getProjectName());
        // Only these users see the right-hand button that opens the recorder picker; the same two
        // checks grant edit mode in the detail click handler.
        if (UserManager.getInstance().isProjectManager() || UserManager.getInstance().getRoleCode() == 5) {
            rightText.setVisibility(View.VISIBLE);
        } else {
            rightText.setVisibility(View.GONE);
        }
        // The range starts on day 1 of the project's start month. It ends at the current month
        // once today is past the project end, otherwise at the end month. For example, an end date
        // in month 6 of last year gives a range that runs to this month, so today stays reachable.
        if (isBiggerThanEndDate(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay())) {
            calendarView.setRange(startArr[0], startArr[1], 1, calendarView.getCurYear(), calendarView.getCurMonth(), -1);
        } else {
            calendarView.setRange(startArr[0], startArr[1], 1, endArr[0], endArr[1], -1);
        }

        // The header reads "<year>年<month>月" with no zero padding; scrolling to today makes the
        // grid open on the current day.
        currentDateText.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        calendarView.scrollToCalendar(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
    }


    /**
     * 是否小于开始时间
     */
    private boolean isSmallThanStartDate(int calX, int calXM, int calXD) {
        // Compares year first, then month, then day. The start date itself returns false, so it
        // stays selectable. With start {Y, 5, 10}: (Y, 5, 9) and (Y, 4, 30) give true, and (Y, 5,
        // 10) and (Y, 6, 1) give false.
        if (calX < startArr[0]) {
            return true;
        }
        if (calX == startArr[0]) {
            if (calXM < startArr[1]) {
                return true;
            }

            if (calXM == startArr[1] && calXD < startArr[2]) {
                return true;
            }
        }

        return false;
    }

    /**
     * 是否大于结束时间
     */
    private boolean isBiggerThanEndDate(int calX, int calXM, int calXD) {
        // Mirror of the start check against endArr. With end {Y, 6, 30}: (Y, 7, 1) gives true, and
        // (Y, 6, 30) gives false, so the end day itself is allowed.
        if (calX > endArr[0]) {
            return true;
        }
        if (calX == endArr[0]) {
            if (calXM > endArr[1]) {
                return true;
            }

            if (calXM == endArr[1] && calXD > endArr[2]) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void initData() {
        //注册事件总线
        EventBus.getDefault().register(this);
        // Fills the weather-code-to-icon table that showWeatherDayInfo reads.
        initArray();
        // Both presenters are handed to the base activity through addPresenter and share a fresh
        // ProjectModel each.
        projectWeatherPresenter = new ProjectWeatherPresenter(this, ProjectModel.newInstance());
        addPresenter(projectWeatherPresenter);
        weatherPresenter = new WeatherPresenter(this, ProjectModel.newInstance());
        addPresenter(weatherPresenter);
        initListener();
        // The initial loads are the current recorder, today's forecast (yyyy-MM-dd), the current
        // month's icons (yyyy-MM) and today's detail.
        weatherPresenter.getWeatherRecorder(UserManager.getInstance().getProjectId());
        projectWeatherPresenter.getWeather2(UserManager.getInstance().getProjectId(), DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
        projectWeatherPresenter.setGetWeatherIconByMonth(UserManager.getInstance().getProjectId(), DateUtils.formatDate(new Date(), "yyyy-MM"));
        projectWeatherPresenter.getWeatherDetailByDay(UserManager.getInstance().getProjectId(), DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
    }


    private void initListener() {
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(final Calendar calendar, boolean isClick) {
                // Holds the current moment, used below to reject days later than now.
                java.util.Calendar calendar1 = java.util.Calendar.getInstance();
                // Only user taps act here; selections reported with isClick false change nothing.
                if (isClick) {

                    // Dates before the project start or after the project end both stop here with
                    // the same toast.
                    if (isBiggerThanEndDate(calendar.getYear(), calendar.getMonth(), calendar.getDay())
                            ||
                            isSmallThanStartDate(calendar.getYear(), calendar.getMonth(), calendar.getDay())) {
                        ToastUtils.showShort("当前日期已超过竣工日期范围");
                        return;
                    }

                    // Compares the tapped day's time in milliseconds with now, so any later day is
                    // refused before the detail button is rebound.
                    if (calendar.getTimeInMillis() > calendar1.getTimeInMillis()) {
                        ToastUtils.showShort("不可选择超过当前的日期");
                        return;
                    }

                    // The listener is replaced on every accepted tap and captures that tap's
                    // calendar, so the detail button always opens the most recently accepted day.
                    // Before the first accepted tap, this code sets no listener on it.
                    detailText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            java.util.Calendar calendarStart = java.util.Calendar.getInstance();
                            calendarStart.setTimeInMillis(calendar.getTimeInMillis());

                            // Edit mode is true for a project manager, role code 5, or a user
                            // whose account equals the loaded recorder's account. Anyone else
                            // opens the detail screen read-only.
                            if (
                                    UserManager.getInstance().isProjectManager() ||
                                            UserManager.getInstance().getRoleCode() == 5 ||
                                            (weatherRecorderInfo != null && (UserManager.getInstance().getUserAccount().equals(weatherRecorderInfo.getRecorderAccount())))) {
                                WeatherDetailActivity.startActivity(WeatherActivity2.this, calendarStart, true, todayWeatherInfo);
                            } else {
                                WeatherDetailActivity.startActivity(WeatherActivity2.this, calendarStart, false, todayWeatherInfo);
                            }
                        }
                    });
                    // A day with no scheme, meaning showWeatherIcon marked no data for it, opens
                    // the detail screen at once. A marked day only refreshes the inline panel
                    // through the request below.
                    if (!calendar.hasScheme()) {
                        detailText.performClick();
                    }

                    int currentYear = calendar.getYear();
                    // Pads month and day to two digits to build "yyyy-MM-dd": month 3 becomes
                    // "03", and month 11 stays "11".
                    String currentMonth = calendar.getMonth() > 9 ? String.valueOf(calendar.getMonth()) : "0" + calendar.getMonth();
                    String currentDay = calendar.getDay() > 9 ? String.valueOf(calendar.getDay()) : "0" + calendar.getDay();
                    projectWeatherPresenter.getWeatherDetailByDay(UserManager.getInstance().getProjectId(), currentYear + "-" + currentMonth + "-" + currentDay);
                }
            }
        });

        // On a month change the header is updated, and icons for that month plus the detail for
        // its first day are requested. For example, month 7 gives "<year>-07" and "<year>-07-01".
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                currentDateText.setText(year + "年" + month + "月");
                String currentMonth = month > 9 ? String.valueOf(month) : "0" + month;
                projectWeatherPresenter.setGetWeatherIconByMonth(UserManager.getInstance().getProjectId(), year + "-" + currentMonth);
                projectWeatherPresenter.getWeatherDetailByDay(UserManager.getInstance().getProjectId(), year + "-" + currentMonth + "-01");
            }
        });
    }


    @OnClick({R.id.tv_back, R.id.tv_left, R.id.tv_right, R.id.tv_year_view, R.id.tv_arrow_right})
    public void onViewClicked(View v) {
        // The previous- and next-month buttons only scroll the grid; the reloads come from the
        // month change listener above.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_arrow_right:
                //下一个月
                calendarView.scrollToNext();
                break;

            case R.id.tv_left:
                calendarView.scrollToPre();
                //上一个月
                break;

            case R.id.tv_year_view:
                //日历年视图
                WeatherYearViewActivity.startActivity(this, calendarView.getCurYear(), startArr[0], endArr[0] > calendarView.getCurYear() ? endArr[0] : calendarView.getCurYear(), 100);
                break;
            case R.id.tv_right:
                //设置记录人
                ArrayList<String> accounts = new ArrayList<>();
                if (null != weatherRecorderInfo) {
                    accounts.add(weatherRecorderInfo.getRecorderAccount());
                }
                SelectReceiverActivity.startActivity(this, "选择记录员", accounts, false, 1, 200);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the year view returns without extras, the fallback values are used. Picking the
        // project's start month scrolls to the start day, and any other month keeps today's day of
        // month. With start {Y, 5, 10} and today being day 3, picking Y/5 lands on day 10 and Y/8
        // lands on day 3.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            int year = data.getIntExtra("year", 2019);
            int month = data.getIntExtra("month", 1);
            if (year == startArr[0] && month == startArr[1]) {
                calendarView.scrollToCalendar(year, month, startArr[2]);
            } else {
                calendarView.scrollToCalendar(year, month, calendarView.getCurDay());
            }
        } else if (200 == requestCode && resultCode == RESULT_OK) {
            // Only the first picked person becomes the recorder. The request also sends the
            // current user's id and account; an empty pick sends nothing.
            ArrayList<SelectReceiverAdapter.PersonItem> persoList = data.getParcelableArrayListExtra("extra_result");
            if (persoList.size() > 0) {
                weatherPresenter.addWeatherRecorder(UserManager.getInstance().getProjectId(), persoList.get(0).id, UserManager.getInstance().getUserId(), UserManager.getInstance().getUserAccount());
            }
        } else {
            // Request codes this screen did not start are passed to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void showSaveWeatherSuccess() {

    }

    @Override
    public void showWeather(WeatherInfo info) {

    }

    @Override
    public void showWeatherLogList(PageInfo<WeatherLogInfo> info) {

    }

    @Override
    public void showWeatherDetail(WeatherDetail info) {

    }

    @Override
    public void showWeatherLogDetail(List<WeatherLogDetail> data) {

    }

    @Override
    public void showWeather2(WeatherInfo2 info) {

        // With fewer than three forecast items the screen shows a toast asking for the project
        // address to be completed on the PC side and closes, since the three slots below read
        // items 0 to 2.
        if (null == info.futureData || info.futureData.size() < 3) {
            ToastUtils.showShort("请到PC端完善项目地址信息");
            finish();
            return;
        }
        // Item 0 is today: it fills both the header and the first of the three weekday slots, and
        // items 1 and 2 fill the other two.
        WeatherInfo2.Item item = info.futureData.get(0);
        todayWeatherInfo = item;
        WeatherInfo2.Item item2 = info.futureData.get(1);
        WeatherInfo2.Item item3 = info.futureData.get(2);

        handleDate(todayWeatherText, item, true);
        // The header icon sits on the left and the weekday icons on top; the two use different
        // flags when asking WeatherIconHelper for a drawable.
        todayWeatherText.setCompoundDrawablesWithIntrinsicBounds(WeatherIconHelper.INSTANCE.getDrawableResId(item.weatherCode, false), 0, 0, 0);

        handleDate(week1Text, item, false);
        week1Text.setCompoundDrawablesWithIntrinsicBounds(0, WeatherIconHelper.INSTANCE.getDrawableResId(item.weatherCode, true), 0, 0);

        handleDate(week2Text, item2, false);
        week2Text.setCompoundDrawablesWithIntrinsicBounds(0, WeatherIconHelper.INSTANCE.getDrawableResId(item2.weatherCode, true), 0, 0);

        handleDate(week3Text, item3, false);
        week3Text.setCompoundDrawablesWithIntrinsicBounds(0, WeatherIconHelper.INSTANCE.getDrawableResId(item3.weatherCode, true), 0, 0);
    }

    /**
     * Turns the item's "yyyy-MM-dd" weatherDate into a weekday label plus a min/max temperature
     * text. A null or malformed date returns early and leaves the text unchanged, while the caller
     * still sets the icon.
     */
    private void handleDate(TextView textView, WeatherInfo2.Item item, boolean isToday) {

        String date = item.weatherDate;
        if (null == date || !date.contains("-") || date.split("-").length < 3) {
            return;
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        String[] dateStrArr = date.split("-");
        int year = Integer.parseInt(dateStrArr[0]);
        int month = Integer.parseInt(dateStrArr[1]);
        int day = Integer.parseInt(dateStrArr[2]);
        calendar.set(java.util.Calendar.YEAR, year);
        // java.util.Calendar months are 0-based, so month 4 is stored as 3. For "<year>-04-20" the
        // header reads "<weekday> | 4.20" without zero padding.
        calendar.set(java.util.Calendar.MONTH, month - 1);
        calendar.set(java.util.Calendar.DATE, day);

        String weekStr = KotlinExtensionKt.getWeekString(calendar);
        if (isToday) {
            // In the today case the textView argument is not used; the header views are written
            // directly.
            todayWeatherText.setText(item.tmpMin + "/" + item.tmpMax + "℃");
            todayWeekDateText.setText(weekStr + " | " + month + "." + day);
        } else {
            // Fills the week_weather format string with the weekday and "min/max℃".
            textView.setText(String.format(getString(R.string.week_weather), weekStr, item.tmpMin + "/" + item.tmpMax + "℃"));
        }
    }

    @Override
    public void showAddWeatherRecorderSuccess() {
        ToastUtils.showShort("设置记录员成功");
        // Reloads the recorder so that weatherRecorderInfo, and with it the edit-mode check and
        // the picker preselection, show the newly assigned person.
        weatherPresenter.getWeatherRecorder(UserManager.getInstance().getProjectId());
    }

    @Override
    public void showWeatherRecorder(WeatherRecorderInfo info) {
        this.weatherRecorderInfo = info;
    }

    /**
     * Builds a library Calendar for one day whose scheme text carries the data for that day's
     * mark.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setDay(day);
        calendar.setMonth(month);
        calendar.setScheme(text);
        return calendar;
    }

    private void test() {
        detailLayout.setVisibility(View.VISIBLE);
        dateInfoText.setText("2019年4月20日  周三  农历四月初三  谷雨");
        remarkText.setText("备注：这是备注内容这是备注内容这是备注内容这是备注内容这是备注内容这是备注内容");
        recorderText.setText("晴雨表记录员：张三");

        imageView1.setImageResource(R.mipmap.ic_weather_dialog_big_rain);
        imageView2.setImageResource(R.mipmap.ic_weather_dialog_big_rain);
        imageView3.setImageResource(R.mipmap.ic_weather_dialog_big_rain);
        imageView4.setImageResource(R.mipmap.ic_weather_dialog_big_rain);

        temperatureMorningText.setText("温度(上午)：20 C");
        temperatureAfternoonText.setText("温度(下午)：20 C");
        windMorningText.setText("风力(上午)：2级");
        windAfternoonText.setText("风力(下午)：2级");

    }

    @Override
    public void showWeatherIcon(List<? extends WeatherIconInfo> data) {
        // A null or empty list leaves the grid's current marks alone. Each date that splits into
        // exactly three parts becomes a marked day whose scheme holds the icon info as JSON; other
        // dates are skipped. A repeated date keeps the later entry because the map key is the
        // same.
        if (null != data && !data.isEmpty()) {
            Map<String, Calendar> map = new HashMap<>();
            for (WeatherIconInfo info : data) {
                String[] dateStrArr = info.getWeatherDate().split("-");
                if (dateStrArr.length == 3) {
                    int year = Integer.parseInt(dateStrArr[0]);
                    int month = Integer.parseInt(dateStrArr[1]);
                    int day = Integer.parseInt(dateStrArr[2]);
                    // Two identical calendars are built: one supplies the map key through
                    // toString, the other is the stored value.
                    map.put(getSchemeCalendar(year, month, day, GsonUtils.toJSON(info)).toString(), getSchemeCalendar(year, month, day, GsonUtils.toJSON(info)));
                }
            }
            calendarView.setSchemeDate(map);
        }
    }


    /**
     * Maps a weather code to an icon resource; it is filled once by initArray.
     */
    private SparseIntArray weatherArray = new SparseIntArray();


    @Override
    public void showWeatherDayInfo(WeatherDayInfo2 weatherDayInfo) {
        // A null result hides the whole detail panel.
        if (null == weatherDayInfo) {
            detailLayout.setVisibility(View.GONE);
        } else {
            detailLayout.setVisibility(View.VISIBLE);
            dateInfoText.setText(weatherDayInfo.getCalendar());
            remarkText.setText("备注：" + weatherDayInfo.getRemarks());
            recorderText.setText("晴雨表记录员：" + weatherDayInfo.getRainMember());
            // Each of the four slots changes only when its code is in weatherArray. An unknown
            // code keeps whatever image the slot already showed, which may be from an earlier day.
            if (weatherArray.indexOfKey(weatherDayInfo.getWeatherOne()) >= 0) {
                imageView1.setImageResource(weatherArray.get(weatherDayInfo.getWeatherOne()));
            }
            if (weatherArray.indexOfKey(weatherDayInfo.getWeatherTwo()) >= 0) {
                imageView2.setImageResource(weatherArray.get(weatherDayInfo.getWeatherTwo()));
            }
            if (weatherArray.indexOfKey(weatherDayInfo.getWeatherThree()) >= 0) {
                imageView3.setImageResource(weatherArray.get(weatherDayInfo.getWeatherThree()));
            }

            if (weatherArray.indexOfKey(weatherDayInfo.getWeatherFour()) >= 0) {
                imageView4.setImageResource(weatherArray.get(weatherDayInfo.getWeatherFour()));
            }

            // Temperatures and wind levels are appended as given, with unit suffixes only.
            temperatureMorningText.setText("温度(上午)：" + weatherDayInfo.getTemperatureAm() + "C");
            temperatureAfternoonText.setText("温度(下午)：" + weatherDayInfo.getTemperaturePm() + " C");
            windMorningText.setText("风力(上午)：" + weatherDayInfo.getWindPowerAm() + "级");
            windAfternoonText.setText("风力(下午)：" + weatherDayInfo.getWindPowerPm() + "级");
        }
    }

    /**
     * Each code from 100 through 112 maps to exactly one mipmap icon.
     */
    private void initArray() {
        weatherArray.put(100, R.mipmap.ic_weather_dialog_sunny);
        weatherArray.put(101, R.mipmap.ic_weather_dialog_overcast);
        weatherArray.put(102, R.mipmap.ic_weather_dialog_cloudy);
        weatherArray.put(103, R.mipmap.ic_weather_dialog_small_rain);
        weatherArray.put(104, R.mipmap.ic_weather_dialog_middle_rain);
        weatherArray.put(105, R.mipmap.ic_weather_dialog_big_rain);

        weatherArray.put(106, R.mipmap.ic_weather_dialog_rainstorm);
        weatherArray.put(107, R.mipmap.ic_weather_dialog_snow);
        weatherArray.put(108, R.mipmap.ic_weather_dialog_fog);
        weatherArray.put(109, R.mipmap.ic_weather_dialog_haze);
        weatherArray.put(110, R.mipmap.ic_weather_dialog_frozen);
        weatherArray.put(111, R.mipmap.ic_weather_dialog_wind);
        weatherArray.put(112, R.mipmap.ic_weather_dialog_thunder);
    }


    /**
     * Runs on the main thread because it reads the calendar view. It reloads the selected day's
     * month icons and its detail, using the same zero padding as the tap handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeatherEvent event) {
        Calendar calendar = calendarView.getSelectedCalendar();

        int year = calendar.getYear();
        String month = calendar.getMonth() > 9 ? String.valueOf(calendar.getMonth()) : "0" + calendar.getMonth();
        String day = calendar.getDay() > 9 ? String.valueOf(calendar.getDay()) : "0" + calendar.getDay();

        projectWeatherPresenter.setGetWeatherIconByMonth(UserManager.getInstance().getProjectId(), year + "-" + month);
        projectWeatherPresenter.getWeatherDetailByDay(UserManager.getInstance().getProjectId(), year + "-" + month + "-" + day);
    }

    /**
     * Unregisters from EventBus, matching the register call in initData, so WeatherEvent no longer
     * reaches this screen after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        //解注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
