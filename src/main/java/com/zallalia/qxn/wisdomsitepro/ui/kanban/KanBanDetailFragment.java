/*
 * Fragment for a project dashboard: a project title, a progress bar with start, remaining and
 * finish dates, a three-column grid of labor counts, a row of head counts by category, a tabbed
 * pager of four chart fragments, and an entry for the current safe-behavior-star activity.
 * initData creates three presenters and a pull-to-refresh listener that fires every data request.
 * It then triggers that listener once, and either builds the chart pager at once, when authority
 * info is already cached, or requests authority and builds it in showAuthority. The presenter
 * callbacks fill the views, and chart data is passed on only to chart fragments that are in the
 * current pager list. An AuthorityUpdateEvent fetches authority again, which rebuilds the pager
 * with new chart fragments.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.ui.base.BaseFragment;
import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.ProjectHomeInfoContract;
import com.zallalia.qxn.wisdomsitepro.contract.common.AuthorityContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeBehaviorStarStatisticsContract;
import com.zallalia.qxn.wisdomsitepro.data.common.AuthorityInfo;
import com.zallalia.qxn.wisdomsitepro.data.event.AuthorityUpdateEvent;
import com.zallalia.qxn.wisdomsitepro.data.kanban.EnvironmentStatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.LaborCountInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProjectHomeInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.RealTimePersonStatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.RealTimeTeamStatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.SafeQualityStatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.manager.AuthorityManager;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.model.UserModel;
import com.zallalia.qxn.wisdomsitepro.presenter.common.AuthorityPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.common.ProjectHomeInfoPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeBehaviorStarStatisticsPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.ProjectInfoAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.MessageActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.WeatherActivity2;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance.AttendanceClockActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.SafeBehaviorStarStatisticsActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DynamicInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.NowActivityInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.RankInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.SafeTeamInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.StatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.TrendInfo;
import com.zallalia.qxn.wisdomsitepro.utils.H5Helper;
import com.zallalia.qxn.wisdomsitepro.view.HorizontalProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KanBanDetailFragment extends BaseFragment implements ProjectHomeInfoContract.View, AuthorityContract.View, SafeBehaviorStarStatisticsContract.View {


    public static final String TAG = KanBanDetailFragment.class.getName();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.horizontalProgressBar)
    HorizontalProgressBar horizontalProgressBar;
    @BindView(R.id.start_date_text)
    TextView startDateText;
    @BindView(R.id.remain_days_text)
    TextView remainDaysText;
    @BindView(R.id.finish_date_text)
    TextView finishDateText;
    @BindView(R.id.ll_title)
    RelativeLayout titleLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.webViewContainer)
    ViewGroup webViewContainer;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewpager;
    @BindView(R.id.tv_total_person_count)
    TextView totalPersonCountText;
    @BindView(R.id.tv_manager_person_count)
    TextView managerCountText;
    @BindView(R.id.tv_owner_person_count)
    TextView ownerCountText;
    @BindView(R.id.tv_supervisor_person_count)
    TextView supervisorCountText;
    @BindView(R.id.tv_worker_person_count)
    TextView workerCountText;
    @BindView(R.id.tv_visit_person_count)
    TextView visitorCountText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_safe_behavior_star)
    TextView safeBehaviorStarText;
    /**
     * Titles and chart fragments are kept as two lists that are read by index through
     * MyFragmentPagerAdapter. updateChartFragment rebuilds both, and they must end up the same
     * length, because the page count comes from titles but each page comes from fragments.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ProjectInfoAdapter projectInfoAdapter;
    private ProjectHomeInfoPresenter projectHomeInfoPresenter;
    private AuthorityPresenter authorityPresenter;
    private SafeBehaviorStarStatisticsPresenter starStatisticsPresenter;
    /**
     * Latest activity passed to showNowActivity, or null. The star entry navigates only when this
     * is set.
     */
    private NowActivityInfo nowActivityInfo;
    /**
     * Kept so that a pager rebuild can remove the previous listener before adding a new one;
     * otherwise each rebuild would stack another height-adjusting listener on the pager.
     */
    private ViewPager.OnPageChangeListener chartPageChangeListener;
    /**
     * These point at the chart instances in the current fragments list. They are null until
     * updateChartFragment first runs, and each rebuild replaces them with new instances.
     */
    PresencePersonsChartFragment presencePersonsChartFragment;
    PresenceGroupChartFragment presenceGroupChartFragment;
    SafetyQualityChartFragment2 safetyQualityChartFragment;
    EnvironmentDataChartFragment environmentDataChartFragment;

    /*
     ********************************************************************************************
     *********************************【继承】******************************************************
     ********************************************************************************************
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kanban_detail, container, false);
    }

    @Override
    protected void initUI() {
        titleText.setText(UserManager.getInstance().getProjectName());
        refreshLayout.setEnableLoadMore(false);
        // Three columns, so the six tiles built in showLaborCountInfo form two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(projectInfoAdapter = new ProjectInfoAdapter(null));
        // Stays hidden until showNowActivity receives a non-null activity.
        safeBehaviorStarText.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the chart pager from scratch with new chart fragment instances. It can run more
     * than once: from initData when authority is cached, and from every showAuthority.
     */
    private void updateChartFragment() {
        fragments.clear();
        titles.clear();

        // The resulting page order is persons (0), team (1), safety/quality (2) and environment
        // (3). Titles and fragments are added in the same index order, which the page-height rule
        // below relies on.
        titles.add("人数");
        fragments.add(presencePersonsChartFragment = PresencePersonsChartFragment.newInstance());
        fragments.add(presenceGroupChartFragment = PresenceGroupChartFragment.newInstance());

        titles.add("班组");
        fragments.add(safetyQualityChartFragment = SafetyQualityChartFragment2.newInstance());

        titles.add("安全/质量");
        fragments.add(environmentDataChartFragment = EnvironmentDataChartFragment.newInstance());

        titles.add("环境");

        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        // A limit of 3 with four pages means every page stays alive whichever one is selected, so
        // all four chart fragments keep their views.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
        if (chartPageChangeListener != null) {
            viewpager.removeOnPageChangeListener(chartPageChangeListener);
        }
        viewpager.addOnPageChangeListener(chartPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The cast requires the pager's parent to be a FrameLayout; a different parent
                // would throw ClassCastException here.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewpager.getLayoutParams();
                // Position 2 is the safety/quality page, which gets a 600dp pager height; every
                // other page gets 300dp.
                if (position == 2) {
                    layoutParams.height = DensityUtil.dp2px(600);
                    viewpager.setLayoutParams(layoutParams);
                } else {
                    layoutParams.height = DensityUtil.dp2px(300);
                    viewpager.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // greenrobot EventBus throws if the same subscriber registers twice, so the check guards
        // against initData running again while this fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        addPresenter(starStatisticsPresenter = new SafeBehaviorStarStatisticsPresenter(this, SafeBehaviorStarModel.newInstance()));
        addPresenter(authorityPresenter = new AuthorityPresenter(this, UserModel.newInstance()));
        addPresenter(projectHomeInfoPresenter = new ProjectHomeInfoPresenter(this, ProjectModel.newInstance()));
        // The listener must be installed before autoRefresh below, because autoRefresh starts the
        // refresh that invokes it. That makes the first load and any later pull-to-refresh take
        // the same path.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                projectHomeInfoPresenter.getProjectHomeInfo(UserManager.getInstance().getProjectId());
                projectHomeInfoPresenter.getLaborCount(UserManager.getInstance().getProjectId());
                projectHomeInfoPresenter.getRealTimePersonStatistics(UserManager.getInstance().getProjectId());
                projectHomeInfoPresenter.getRealTimeTeamStatistics(UserManager.getInstance().getProjectId());
                projectHomeInfoPresenter.getSafeQualityStatistics(UserManager.getInstance().getProjectId());
                projectHomeInfoPresenter.getEnvironmentStatistics(UserManager.getInstance().getProjectId());
                starStatisticsPresenter.getNowActivity(UserManager.getInstance().getProjectId());
                // Null until the pager has been built, which may happen only after the authority
                // response arrives.
                if (safetyQualityChartFragment != null) {
                    safetyQualityChartFragment.refresh();
                }
            }
        });
        refreshLayout.autoRefresh();
        // Without cached authority the pager is built later in showAuthority. Until then the
        // fragments list is empty, and the show* callbacks drop any chart data that arrives in
        // between.
        if (!AuthorityManager.getInstance().hasAuthorityInfo()) {
            authorityPresenter.getAuthority(UserManager.getInstance().getLoginInfo().roleId, UserManager.getInstance().getUserId());
        } else {
            updateChartFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AuthorityManager.getInstance().hasBuyModule();
    }

    /**
     * Highlights the part of the text between index 2 and the last character with a fixed color
     * and an 18sp size. For "剩余 12 天" (length 7) the span is 2..6, which covers " 12 " and leaves
     * the final "天" unstyled. The text must be at least three characters long, which the single
     * caller always satisfies.
     */
    private void setRemainDays(String spanString) {
        SpannableString spannableString = new SpannableString(spanString);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B5F877"));
        spannableString.setSpan(colorSpan, 2, spanString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        spannableString.setSpan(sizeSpan, 2, spanString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        remainDaysText.setText(spannableString);
    }

    @OnClick({R.id.iv_message, R.id.tv_nine_brand, R.id.tv_video_monitor, R.id.tv_person_see, R.id.tv_labour_see, R.id.tv_barometer, R.id.tv_project_progress, R.id.tv_safe_behavior_star})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message://点击消息列表
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.tv_nine_brand://点击九牌一图
                startActivity(new Intent(getActivity(), NineBrandOneChartActivity.class));
                break;
            case R.id.tv_video_monitor://点击视频监控
                // The video monitor opens only if the authority entry for this fixed id is not
                // marked hidden; otherwise a toast is shown.
                if (!AuthorityManager.getInstance().findAuthorityById("7731011684931928064").isHide()) {
                    VideoMonitorActivity.startActivity(getActivity());
                } else {
                    ToastUtils.showShort("还未购买视频监控");
                }
                break;
            case R.id.tv_person_see://点击考勤
                startActivity(new Intent(getActivity(), AttendanceClockActivity.class));
                break;
            case R.id.tv_labour_see://点击劳务人员统计
                H5Helper.toLaborPersonStatistics(getActivity(), "人员统计", UserManager.getInstance().getProjectId());
                break;
            case R.id.tv_barometer://点击晴雨表
                startActivity(new Intent(getActivity(), WeatherActivity2.class));
                break;
            case R.id.tv_project_progress://点击项目进度
                startActivity(new Intent(getActivity(), ProgressStatisticsActivity.class));
                break;
            case R.id.tv_safe_behavior_star:
                // Tapping does nothing if no current activity has been received.
                if (nowActivityInfo != null) {
                    SafeBehaviorStarStatisticsActivity.startActivity(getActivity(), nowActivityInfo.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showProjectHomeInfo(ProjectHomeInfo projectHomeInfo) {
        int progress;
        // A null or non-numeric percent makes parseInt throw, so the bar falls back to 0.
        try {
            progress = Integer.parseInt(projectHomeInfo.percent);
        } catch (Exception e) {
            e.printStackTrace();
            progress = 0;
        }
        // Values above 100 are capped, so "135" shows as 100. Negative values are passed through
        // unchanged.
        if (progress > 100) progress = 100;
        horizontalProgressBar.setProgress(progress);
        startDateText.setText("开工：" + (TextUtils.isEmpty(projectHomeInfo.startDate) ? "--" : projectHomeInfo.startDate));
        // Empty or null values are shown as dashes so the text keeps its shape for setRemainDays.
        setRemainDays("剩余 " + (TextUtils.isEmpty(projectHomeInfo.remainDay) ? "-" : projectHomeInfo.remainDay) + " 天");
        finishDateText.setText("竣工：" + (TextUtils.isEmpty(projectHomeInfo.endDate) ? "--" : projectHomeInfo.endDate));
    }

    @Override
    public void showLaborCountInfo(LaborCountInfo laborCountInfo) {
        // Six tiles of label, value with unit, and color; the full list replaces whatever the
        // adapter held before.
        List<ProjectInfoAdapter.Data> data = new ArrayList<>();
        data.add(new ProjectInfoAdapter.Data("出勤工人数", laborCountInfo.todayAttendance + " 人", Color.parseColor("#F7834F")));
        data.add(new ProjectInfoAdapter.Data("在岗工人数", laborCountInfo.dutyPerson + " 人", Color.parseColor("#58A5FE")));
        data.add(new ProjectInfoAdapter.Data("今日工人出勤率", laborCountInfo.todayRate + " %", Color.parseColor("#A0AFBF")));
        data.add(new ProjectInfoAdapter.Data("现场班组", laborCountInfo.sceneTeam + " 组", Color.parseColor("#94C45E")));
        data.add(new ProjectInfoAdapter.Data("未实名工人数", laborCountInfo.nonRealName + " 人", Color.parseColor("#E3B72F")));
        data.add(new ProjectInfoAdapter.Data("在册工人总数", laborCountInfo.registeredCount + " 人", Color.parseColor("#F7834F")));
        projectInfoAdapter.setNewData(data);

        totalPersonCountText.setText("总人数: " + laborCountInfo.totalUser + "人");
        managerCountText.setText("管理人员: " + laborCountInfo.managerUser + "人");
        ownerCountText.setText("业主: " + laborCountInfo.owner + "人");
        supervisorCountText.setText("监理: " + laborCountInfo.supervisor + "人");
        workerCountText.setText("现场工人: " + laborCountInfo.actualCount + "人");
        visitorCountText.setText("访客: " + laborCountInfo.visitor + "人");
    }

    @Override
    public void showRealTimePersonStatistics(List<RealTimePersonStatisticsInfo> realTimePersonStatisticsInfo) {
        //实时在场人员
        if (realTimePersonStatisticsInfo == null || realTimePersonStatisticsInfo.size() == 0) {
            return;
        }
        // Before the pager is built, both the field and the list are empty, so contains(null) on
        // an empty list returns false and the call is skipped without a null dereference. After a
        // rebuild, only the current instance matches.
        if (fragments.contains(presencePersonsChartFragment)) {
            presencePersonsChartFragment.showData(realTimePersonStatisticsInfo);
        }
    }

    @Override
    public void showRealTimeTeamStatistics(List<RealTimeTeamStatisticsInfo> realTimeTeamStatisticsInfo) {
        // 实时在场班组统计
        if (realTimeTeamStatisticsInfo == null || realTimeTeamStatisticsInfo.size() == 0) {
            return;
        }
        if (fragments.contains(presenceGroupChartFragment)) {
            // The team chart is updated only when at least one team has a positive count. For
            // counts [0, 0, 0] nothing is forwarded and the chart keeps its previous data.
            boolean hasDate = false;
            for (RealTimeTeamStatisticsInfo team : realTimeTeamStatisticsInfo) {
                if (team.count > 0) {
                    hasDate = true;
                    break;
                }
            }
            if (hasDate) {
                presenceGroupChartFragment.showData(realTimeTeamStatisticsInfo);
            }
        }
    }

    @Override
    public void showSafeQualityStatistics(SafeQualityStatisticsInfo safeQualityStatisticsInfo) {
        //安全质量统计
        if (safeQualityStatisticsInfo == null) {
            return;
        }
        if (fragments.contains(safetyQualityChartFragment)) {
        }
    }

    @Override
    public void showEnvironmentStatistics(EnvironmentStatisticsInfo environmentStatisticsInfo) {
        //环境统计
        if (environmentStatisticsInfo == null) {
            return;
        }
        if (fragments.contains(environmentDataChartFragment)) {
            environmentDataChartFragment.showData(environmentStatisticsInfo, false);
        }
    }

    /*
     ********************************************************************************************
     *********************************【接口实现】***************************************************
     ********************************************************************************************
     */
    @Override
    public void hideProgress() {
        // Besides the base progress handling, this ends the pull-to-refresh animation that the
        // refresh listener started.
        super.hideProgress();
        refreshLayout.finishRefresh();
    }

    /**
     * Inner class that reads the outer lists live, so the adapter created in updateChartFragment
     * always reflects their current contents.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter builds each page's tag from this id, and it reuses an existing
            // fragment when that tag is found. Using the instance's identity instead of the
            // default position makes the new instances from a rebuild get new tags, rather than
            // being matched to fragments added under the earlier ids.
            return System.identityHashCode(fragments.get(position));
        }

        @Override
        public int getCount() {
            // Page count comes from titles, while getItem reads fragments, so both lists must
            // match in length.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

    @Override
    public void showAuthority(List<AuthorityInfo> data) {
        // Authority is cached before the rebuild, so later checks such as the video-monitor gate
        // read the new data.
        AuthorityManager.getInstance().saveAuthority(data);
        updateChartFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectSwitchEvent(AuthorityUpdateEvent authorityUpdateEvent) {
        // Only authority is fetched again here. Its result reaches showAuthority, which rebuilds
        // the chart pager; the dashboard data itself is not requested again by this handler.
        authorityPresenter.getAuthority(UserManager.getInstance().getLoginInfo().roleId, UserManager.getInstance().getUserId());
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from being delivered while the
        // fragment is being torn down. It matches the registration made in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showNowActivity(NowActivityInfo nowActivityInfo) {
        // Stored even when null, so a later null hides the entry and also disables the click
        // handler.
        this.nowActivityInfo = nowActivityInfo;
        if (nowActivityInfo != null) {
            safeBehaviorStarText.setVisibility(View.VISIBLE);
            safeBehaviorStarText.setText(nowActivityInfo.getName());
        } else {
            safeBehaviorStarText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSafeTeam(List<SafeTeamInfo> data) {

    }

    @Override
    public void showDynamicRank(List<RankInfo> data) {

    }

    @Override
    public void showNewestDynamic(List<DynamicInfo> data) {

    }

    @Override
    public void showStatistics(StatisticsInfo statisticsInfo) {

    }

    @Override
    public void showTrend(List<TrendInfo> data) {

    }
}
