/*
 * Shows the current project's title, a progress bar, start, remaining and finish dates, and a
 * three-day weather panel. initData builds three presenters and registers them with the base
 * fragment, then requests home info and weather for the project id from UserManager. The
 * presenters answer through the show* callbacks of the three contract interfaces, and most of
 * those callbacks do nothing here. View fields are filled in by KanBanInitialFragment_ViewBinding
 * and are null outside that binding's lifetime. onViewClicked opens a different activity for each
 * tapped view id.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseFragment;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.HasBuyGoodsContract;
import com.zallalia.qxn.wisdomsitepro.contract.ProjectHomeInfoContract;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.ProjectWeatherContract;
import com.zallalia.qxn.wisdomsitepro.data.event.ProjectSwitchEvent;
import com.zallalia.qxn.wisdomsitepro.data.kanban.EnvironmentStatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.LaborCountInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProjectHomeInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.RealTimePersonStatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.RealTimeTeamStatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.SafeQualityStatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherDayInfo2;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherIconInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherInfo2;
import com.zallalia.qxn.wisdomsitepro.manager.AuthorityManager;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ApplyPlatformModel;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;
import com.zallalia.qxn.wisdomsitepro.presenter.HasBuyGoodsPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.common.ProjectHomeInfoPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.ProjectWeatherPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.MessageActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.ConstructLogListActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance.AttendanceClockActivity;
import com.zallalia.qxn.wisdomsitepro.utils.DateUtil;
import com.zallalia.qxn.wisdomsitepro.utils.KotlinExtensionKt;
import com.zallalia.qxn.wisdomsitepro.view.HorizontalProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KanBanInitialFragment extends BaseFragment implements ProjectHomeInfoContract.View
    , ProjectWeatherContract.View
    , HasBuyGoodsContract.View {
    public static final String TAG = KanBanInitialFragment.class.getName();
    /**
     * Package-private, so the binding class can assign them and null them again in its unbind().
     */
    TextView titleText;
    RelativeLayout titleLayout;
    HorizontalProgressBar horizontalProgressBar;
    TextView startDateText;
    TextView remainDaysText;
    TextView finishDateText;
    LinearLayout weatherLayout;
    ImageView todayImage;
    TextView todayWeatherText;
    TextView todayDateText;
    TextView addressText;
    TextView tomorrowText;
    TextView afterTomorrowText;
    LinearLayout noWeatherLayout;
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initData. Their results return asynchronously through this fragment's contract
     * callbacks.
     */
    private ProjectHomeInfoPresenter projectHomeInfoPresenter;
    private ProjectWeatherPresenter weatherPresenter;
    private HasBuyGoodsPresenter buyGoodsPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container supplies only layout params, and the fragment
        // framework attaches the view itself.
        return inflater.inflate(R.layout.fragment_kanban_initial, container, false);
    }

    @Override
    protected void initUI() {
        // The weather panel stays hidden until showWeather2 receives at least three forecast days.
        weatherLayout.setVisibility(View.GONE);
        // Both pull-to-refresh and load-more are off. hideProgress still calls finishRefresh on
        // this layout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        titleText.setText(UserManager.getInstance().getProjectName());
    }

    @Override
    protected void initData() {
        // Each presenter is passed to addPresenter so BaseFragment holds it alongside the
        // fragment.
        buyGoodsPresenter = new HasBuyGoodsPresenter(this, ApplyPlatformModel.newInstance());
        addPresenter(buyGoodsPresenter);

        projectHomeInfoPresenter = new ProjectHomeInfoPresenter(this, ProjectModel.newInstance());
        addPresenter(projectHomeInfoPresenter);

        weatherPresenter = new ProjectWeatherPresenter(this, ProjectModel.newInstance());
        addPresenter(weatherPresenter);
        // Results arrive later in showProjectHomeInfo and showWeather2.
        projectHomeInfoPresenter.getProjectHomeInfo(UserManager.getInstance().getProjectId());
        getWeather();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume: a ProjectSwitchEvent is posted to the default EventBus only
        // when the buy-module flag is set, for whatever subscribers are registered there.
        if (AuthorityManager.getInstance().hasBuyModule()) {
            EventBus.getDefault().post(new ProjectSwitchEvent());
        }
    }

    /**
     * Left empty, so no loading indicator appears when a request starts.
     */
    @Override
    public void showProgress(String msg) {
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        refreshLayout.finishRefresh();
    }

    private void getWeather() {
        // The current time in milliseconds is passed as a string to DateUtil.format, and that
        // formatted value is the time argument of the weather request.
        String time = DateUtil.format(System.currentTimeMillis() + "");
        weatherPresenter.getWeather2(UserManager.getInstance().getProjectId(), time);
    }

    /**
     * Dispatches on view id. KanBanInitialFragment_ViewBinding attaches this handler to all four
     * ids below, and any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_nine_brand:
                startActivity(new Intent(getActivity(), NineBrandOneChartActivity.class));
                break;
            case R.id.tv_clock:
                startActivity(new Intent(getActivity(), AttendanceClockActivity.class));
                break;
            case R.id.tv_log:
                startActivity(new Intent(getActivity(), ConstructLogListActivity.class));
                break;
            case R.id.iv_message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
        }
    }

    @Override
    public void showHasBuyGoods(int count) {
    }

    @Override
    public void showProjectHomeInfo(ProjectHomeInfo info) {
        // progress stays 0 when percent is null or not an integer. For example, "45.5" makes
        // parseInt throw, the catch keeps 0, and the bar shows 0. Values above 100 are clamped to
        // 100; negative values are not changed.
        int progress = 0;
        try {
            progress = Integer.parseInt(info.percent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progress > 100) {
            progress = 100;
        }

        horizontalProgressBar.setProgress(progress);
        // TextUtils.isEmpty is true for null or "", so a missing date shows "--".
        startDateText.setText("开工：" + (TextUtils.isEmpty(info.startDate) ? "--" : info.startDate));
        // For example, remainDay "12" gives "剩余 12 天", and setRemainDays then enlarges and colours
        // the middle part.
        setRemainDays("剩余 " + (TextUtils.isEmpty(info.remainDay) ? "--" : info.remainDay) + " 天");
        finishDateText.setText("竣工：" + (TextUtils.isEmpty(info.endDate) ? "--" : info.endDate));
    }

    /**
     * These empty bodies satisfy the contract interfaces; their data is not shown on this screen.
     */
    @Override
    public void showLaborCountInfo(LaborCountInfo info) {

    }

    @Override
    public void showSafeQualityStatistics(SafeQualityStatisticsInfo info) {

    }

    @Override
    public void showEnvironmentStatistics(EnvironmentStatisticsInfo info) {

    }

    @Override
    public void showRealTimePersonStatistics(List<RealTimePersonStatisticsInfo> infoList) {

    }

    @Override
    public void showRealTimeTeamStatistics(List<RealTimeTeamStatisticsInfo> infoList) {

    }

    @Override
    public void showWeather(WeatherInfo info) {

    }

    /**
     * Styles characters from index 2 up to, but not including, the last one. For "剩余 12 天" (length
     * 7) the span is [2, 6): the space, "12" and the trailing space, leaving 剩余 and 天 unstyled.
     * The string must be at least three characters long, or the span range is invalid.
     */
    private void setRemainDays(String remain) {
        SpannableString spannableString = new SpannableString(remain);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#B5F877")), 2, remain.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Converts 18sp to pixels using the display density and font scale. The one-argument
        // AbsoluteSizeSpan reads its value as pixels.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        // INCLUSIVE_INCLUSIVE means text inserted at either edge of the span would take the same
        // style.
        spannableString.setSpan(new AbsoluteSizeSpan(textSize), 2, remain.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        remainDaysText.setText(spannableString);
    }

    @Override
    public void showWeather2(WeatherInfo2 info) {
        WeatherInfo2.Item today, tomorrow, afterTomorrow;
        // Returning early when there are fewer than three items keeps get(0), get(1) and get(2)
        // below in range. A null list counts as no weather.
        if (info.futureData == null || info.futureData.size() < 3) {
            weatherLayout.setVisibility(View.GONE);
            noWeatherLayout.setVisibility(View.VISIBLE);
            return;
        }
        weatherLayout.setVisibility(View.VISIBLE);
        noWeatherLayout.setVisibility(View.GONE);
        today = info.futureData.get(0);
        tomorrow = info.futureData.get(1);
        afterTomorrow = info.futureData.get(2);

        // The icon resource is looked up from the item's weather code; false is passed the same
        // way for all three days.
        todayImage.setImageResource(WeatherIconHelper.INSTANCE.getDrawableResId(today.weatherCode, false));
        addressText.setText(UserManager.getInstance().getLoginInfo().project.projAddress);
        // The labels come from the device calendar, not from the forecast items, so item 0 is
        // paired with today, item 1 with tomorrow and item 2 with the day after.
        Calendar calendar = Calendar.getInstance();
        todayWeatherText.setText(today.tmpMin + "-" + today.tmpMax + "℃");
        // Calendar.MONTH is zero-based, hence the + 1. Because int addition happens before the
        // string concatenation, March 5 gives "3月5日 " followed by the week string.
        todayDateText.setText(calendar.get(Calendar.MONTH) + 1 + "月"
            + calendar.get(Calendar.DATE) + "日 " + KotlinExtensionKt.getWeekString(calendar));
        // Advancing DAY_OF_MONTH rolls over the month and year. For example, Jan 31 becomes Feb 1,
        // and the label below reads "2/1".
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        // The icon is set as the top compound drawable, so it sits above the text.
        tomorrowText.setCompoundDrawablesWithIntrinsicBounds(0,
            WeatherIconHelper.INSTANCE.getDrawableResId(tomorrow.weatherCode, false), 0, 0);
        // R.string.temperature_date takes two arguments: the "min-max℃" range and the "M/D" date.
        tomorrowText.setText(String.format(getString(R.string.temperature_date),
            tomorrow.tmpMin + "-" + tomorrow.tmpMax + "℃", calendar.get(Calendar.MONTH) + 1
                + "/" + calendar.get(Calendar.DAY_OF_MONTH)));
        // A second advance from the already-moved calendar gives the day after tomorrow.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        afterTomorrowText.setCompoundDrawablesWithIntrinsicBounds(0,
            WeatherIconHelper.INSTANCE.getDrawableResId(afterTomorrow.weatherCode, false), 0, 0);
        afterTomorrowText.setText(String.format(getString(R.string.temperature_date),
            afterTomorrow.tmpMin + "-" + afterTomorrow.tmpMax + "℃", calendar.get(Calendar.MONTH) + 1
                + "/" + calendar.get(Calendar.DAY_OF_MONTH)));
    }

    @Override
    public void showWeatherDayInfo(WeatherDayInfo2 info) {
    }

    @Override
    public void showWeatherIcon(List<? extends WeatherIconInfo> weatherHours) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
