/*
 * Lists safety or quality checks in pages of 10, narrowed by three filters. The refresh and
 * load-more listeners set loadType and call getList, and the presenter answers through
 * showSafeCheckList or showQualityCheckList. showList then replaces or appends the items and moves
 * page forward, while hideProgress ends the matching animation and toggles the empty view.
 * Changing a filter, or coming back from a check that was changed, calls autoRefresh, which runs
 * the refresh listener and restarts from page 1.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.CheckListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.CheckListPresenter;
import com.zallalia.qxn.wisdomsitepro.utils.SelectWindowHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 安全检查 / 质量检查列表, filtered by danger level, rectification state and check date. A tap opens
 * the check; the list reloads when the check was changed there.
 */
public class CheckListActivity extends BaseActivity implements CheckListContract.View {

    /**
     * Screen types handed to every check screen; any value other than TYPE_QUALITY is treated as
     * safety.
     */
    public static final int TYPE_SAFE = 1;
    public static final int TYPE_QUALITY = 2;

    private static final int DETAIL_CODE = 100;
    /**
     * Position 0 of each filter list means no filter, which the click handlers map to an empty
     * string.
     */
    private static final List<String> LEVELS = Arrays.asList("全部", "一般隐患", "较大隐患", "重大隐患");
    private static final List<String> STATUS = Arrays.asList("全部", "待整改", "待审核", "已合格");
    private static final List<String> DATES = Arrays.asList("全部", "近一周", "近一个月", "近三个月");

    TextView titleText;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ViewGroup llNoData;
    View lineView;
    RadioButton troubleLevelBtn;
    RadioButton rectifyTypeBtn;
    RadioButton checkDateBtn;

    private CheckListPresenter checkListPresenter;
    private CheckListAdapter checkListAdapter;
    private int type;
    /**
     * 144 while refreshing, 128 while loading more.
     */
    private int loadType;
    /**
     * The next page to request on load more; showList sets it to 2 after a refresh and adds 1
     * after each appended page.
     */
    private int page;
    /**
     * The danger level filter; the check list request takes it as objName.
     */
    private String dangerLevel = "";
    /**
     * taskStatus is "" or "0" to "2" from the status filter; timeLimit1 and timeLimit2 are the
     * start and end dates as yyyy-MM-dd, both empty when no date filter is chosen.
     */
    private String taskStatus = "";
    private String timeLimit1 = "";
    private String timeLimit2 = "";

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, CheckListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list);
    }

    @Override
    protected void initUI() {
        type = getIntent().getIntExtra("type", TYPE_SAFE);
        titleText.setText(type == TYPE_QUALITY ? "质量检查" : "安全检查");
        troubleLevelBtn.setText("隐患等级");
        rectifyTypeBtn.setText("整改状态");
        checkDateBtn.setText("检查日期");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive through showList.
        recyclerView.setAdapter(checkListAdapter = new CheckListAdapter(null));
    }

    @Override
    protected void initData() {
        addPresenter(checkListPresenter = new CheckListPresenter(this, SafeModel.newInstance()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Set before the request so showList and hideProgress know to replace the list and
                // end the refresh animation.
                loadType = 144;
                getList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 128;
                // Example: after a refresh page is 2, so the first load more asks for page 2 and
                // showList then moves page to 3.
                getList(page);
            }
        });
        checkListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckInfo checkInfo = checkListAdapter.getItem(position);
                if (checkInfo != null) {
                    // The request code lets onActivityResult refresh only when the detail screen
                    // reports a change.
                    CheckDetailActivity.startActivityForResult(CheckListActivity.this, type, checkInfo.id, DETAIL_CODE);
                }
            }
        });
        // First load; autoRefresh goes through the refresh listener, which requests page 1.
        refreshLayout.autoRefresh();
    }

    private void getList(int pageNum) {
        if (type == TYPE_QUALITY) {
            // Both types send the same filter values and page size; only the presenter method
            // differs, and each answers through its own show method.
            checkListPresenter.getQualityCheckList(dangerLevel, pageNum, 10, timeLimit1, timeLimit2, taskStatus, false);
        } else {
            checkListPresenter.getSafeCheckList(dangerLevel, pageNum, 10, timeLimit1, timeLimit2, taskStatus, false);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rb_trouble_level:
                SelectWindowHelper.showSingleListWindow(this, LEVELS, lineView, troubleLevelBtn,
                        new SelectWindowHelper.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(String text, int position) {
                                // The shown text itself is sent as the level, for example "较大隐患",
                                // while 全部 clears it.
                                dangerLevel = position == 0 ? "" : text;
                                troubleLevelBtn.setText(position == 0 ? "隐患等级" : text);
                                // autoRefresh goes through the refresh listener, so the filtered
                                // list starts again at page 1.
                                refreshLayout.autoRefresh();
                            }
                        });
                break;
            case R.id.rb_rectify_type:
                SelectWindowHelper.showSingleListWindow(this, STATUS, lineView, rectifyTypeBtn,
                        new SelectWindowHelper.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(String text, int position) {
                                // 全部 → "", 待整改 → "0", 待审核 → "1", 已合格 → "2"
                                taskStatus = position == 0 ? "" : String.valueOf(position - 1);
                                rectifyTypeBtn.setText(position == 0 ? "整改状态" : text);
                                refreshLayout.autoRefresh();
                            }
                        });
                break;
            case R.id.rb_check_data:
                SelectWindowHelper.showSingleListWindow(this, DATES, lineView, checkDateBtn,
                        new SelectWindowHelper.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(String text, int position) {
                                setDateRange(position);
                                checkDateBtn.setText(position == 0 ? "检查日期" : text);
                                refreshLayout.autoRefresh();
                            }
                        });
                break;
        }
    }

    /**
     * 0 all dates; 1 the last week, 2 the last month, 3 the last three months, up to today.
     */
    private void setDateRange(int position) {
        if (position == 0) {
            timeLimit1 = "";
            timeLimit2 = "";
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // The end date is today, formatted before the calendar is moved back.
        timeLimit2 = DateUtils.calendar2str(calendar, "yyyy-MM-dd");
        if (position == 1) {
            calendar.add(Calendar.DAY_OF_MONTH, -7);
        } else {
            // Month steps use Calendar arithmetic, so the start keeps today's day of month when it
            // exists in the earlier month and otherwise falls on that month's last day.
            calendar.add(Calendar.MONTH, position == 2 ? -1 : -3);
        }
        timeLimit1 = DateUtils.calendar2str(calendar, "yyyy-MM-dd");
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Runs after either kind of load; the empty view follows the adapter count that showList
        // left behind.
        llNoData.setVisibility(checkListAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Ends only the animation that loadType says is running.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showSafeCheckList(PageInfo<CheckInfo> pageInfo) {
        showList(pageInfo);
    }

    @Override
    public void showQualityCheckList(PageInfo<CheckInfo> pageInfo) {
        showList(pageInfo);
    }

    private void showList(PageInfo<CheckInfo> pageInfo) {
        if (loadType == 144) {
            // A refresh replaces the data, so page 1 is on screen and the next page to load is 2.
            checkListAdapter.setNewData(pageInfo.getList());
            page = 2;
        } else {
            checkListAdapter.addData(pageInfo.getList());
            page++;
        }
        // Example: with a total of 25, after the first page the adapter holds 10 and loading more
        // stays on; after the third page it holds 25 and loading more is switched off.
        refreshLayout.setEnableLoadMore(pageInfo.getTotal() > checkListAdapter.getItemCount());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DETAIL_CODE && resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }
}
