/*
 * Lists the education records or technical briefings of the current project page by page, with
 * pull-to-refresh and load-more. A refresh or load-more sets loadType and calls getList, which
 * picks the presenter call by type and sends the date range. The answer arrives in showSafeEduList
 * or showSafeTechnologyList and is turned into DiscloseRow objects, which addRows appends to rows
 * while advancing page. showRows then applies the report filter to all loaded rows and hands the
 * result to the adapter, so changing that filter needs no request, while changing the date range
 * reloads from page 1.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import cdsp.android.ui.base.BaseFragment;
import cdsp.android.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeEduListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeEduInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeTechnologyInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.SafeEduPresenter;
import com.zallalia.qxn.wisdomsitepro.utils.SelectWindowHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The safety education records (TYPE_EDUCATION) or technical briefings (TYPE_TECHNOLOGY) of the
 * project, filtered by date range (sent with the request) and by reported state (applied to the
 * loaded rows). A tap opens the record.
 */
public class BaseSafeDiscloseFragment extends BaseFragment implements SafeEduListContract.View {

    public static final int TYPE_EDUCATION = 1;
    public static final int TYPE_TECHNOLOGY = 2;

    /**
     * These are menu texts whose positions drive the handlers in onViewClicked, so their order
     * must match the reportFilter mapping and the cases in setDateRange.
     */
    private static final List<String> REPORTS = Arrays.asList("全部", "已上报", "未上报");
    private static final List<String> DATES = Arrays.asList("全部", "近一周", "近一个月", "近三个月");

    RecyclerView recyclerView;
    ViewGroup llNoData;
    SmartRefreshLayout refreshLayout;
    RadioButton reportBtn;
    RadioButton dateBtn;

    private SafeEduPresenter safeEduPresenter;
    private DiscloseAdapter discloseAdapter;
    /**
     * Holds every row loaded since the last refresh, unfiltered; the adapter only ever receives a
     * filtered copy built by showRows.
     */
    private final List<DiscloseRow> rows = new ArrayList<>();
    private int type;
    /**
     * 144 is set before a refresh and 128 before a load-more; hideProgress and addRows only test
     * for 144, so any other value is handled as load-more.
     */
    private int loadType;
    /**
     * The next page to request on load-more; a refresh always requests page 1 and then sets this
     * to 2.
     */
    private int page;
    /**
     * -1 all, 1 reported, 0 not reported.
     */
    private int reportFilter = -1;
    private String startTime = "";
    private String endTime = "";

    public static BaseSafeDiscloseFragment newInstance(int type) {
        BaseSafeDiscloseFragment fragment = new BaseSafeDiscloseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_safe_disclose, container, false);
    }

    @Override
    protected void initUI() {
        // Missing arguments or a missing "type" key default to TYPE_EDUCATION; any value other
        // than TYPE_EDUCATION is loaded and opened as a briefing.
        type = getArguments() != null ? getArguments().getInt("type", TYPE_EDUCATION) : TYPE_EDUCATION;
        reportBtn.setText("上报状态");
        dateBtn.setText(type == TYPE_EDUCATION ? "培训日期" : "交底日期");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(discloseAdapter = new DiscloseAdapter());
    }

    @Override
    protected void initData() {
        addPresenter(safeEduPresenter = new SafeEduPresenter(this, SafeModel.newInstance()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 144;
                getList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 128;
                getList(page);
            }
        });
        discloseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DiscloseRow row = discloseAdapter.getItem(position);
                if (row == null) {
                    return;
                }
                if (type == TYPE_EDUCATION) {
                    SafeEducationDetailActivity.startActivity(getContext(), row.id);
                } else {
                    SafeTechnologyDetailActivity.startActivity(getContext(), row.id);
                }
            }
        });
        // This fires the refresh listener above, so the first page loads as soon as the listeners
        // are in place.
        refreshLayout.autoRefresh();
    }

    /**
     * Does nothing while refreshLayout is still null.
     */
    public void refresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Pages hold 10 rows; startTime and endTime are sent as they are, both empty when 全部 is
     * chosen.
     */
    private void getList(int pageNum) {
        String projectId = UserManager.getInstance().getProjectId();
        if (type == TYPE_EDUCATION) {
            safeEduPresenter.getSafeEduList(projectId, startTime, endTime, pageNum, 10);
        } else {
            safeEduPresenter.getSafeEdeTechnologyList(projectId, startTime, endTime, pageNum, 10);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_report:
                SelectWindowHelper.showSingleListWindow(getContext(), REPORTS, reportBtn, reportBtn,
                        new SelectWindowHelper.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(String text, int position) {
                                // Maps the menu position to the filter value: 0 gives -1, 1 gives
                                // 1 and 2 gives 0. Only showRows runs, so the rows already loaded
                                // are filtered and nothing is fetched.
                                reportFilter = position == 0 ? -1 : position == 1 ? 1 : 0;
                                reportBtn.setText(position == 0 ? "上报状态" : text);
                                showRows();
                            }
                        });
                break;
            case R.id.rb_date:
                SelectWindowHelper.showSingleListWindow(getContext(), DATES, dateBtn, dateBtn,
                        new SelectWindowHelper.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(String text, int position) {
                                setDateRange(position);
                                dateBtn.setText(position == 0 ? (type == TYPE_EDUCATION ? "培训日期" : "交底日期") : text);
                                // A new range needs fresh data, so the list reloads from page 1
                                // with the new startTime and endTime.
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
            startTime = "";
            endTime = "";
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // endTime is taken before the calendar moves, so the range ends today. Positions 2 and 3
        // move back whole months, and Calendar clamps the day, so the 31st moved back into a
        // 30-day month lands on the 30th.
        endTime = DateUtils.calendar2str(calendar, "yyyy-MM-dd");
        if (position == 1) {
            calendar.add(Calendar.DAY_OF_MONTH, -7);
        } else {
            calendar.add(Calendar.MONTH, position == 2 ? -1 : -3);
        }
        startTime = DateUtils.calendar2str(calendar, "yyyy-MM-dd");
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // loadType decides which indicator to stop, and the empty view is then set from the
        // adapter's current rows.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        llNoData.setVisibility(discloseAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSafeEduList(PageInfo<SafeEduInfo> pageInfo) {
        List<DiscloseRow> list = new ArrayList<>();
        // A null list is treated as an empty page; it still goes through addRows, so paging and
        // load-more stay in step.
        if (pageInfo.getList() != null) {
            for (SafeEduInfo info : pageInfo.getList()) {
                list.add(new DiscloseRow(info.id, info.presentationName, info.presentationDate,
                        "培训人：" + CheckListAdapter.text(info.trainer), info.isReport));
            }
        }
        addRows(list, pageInfo.getTotal());
    }

    @Override
    public void showSafeTechnologyList(PageInfo<SafeTechnologyInfo> pageInfo) {
        List<DiscloseRow> list = new ArrayList<>();
        if (pageInfo.getList() != null) {
            for (SafeTechnologyInfo info : pageInfo.getList()) {
                list.add(new DiscloseRow(info.id, info.name, info.date,
                        "交底人：" + CheckListAdapter.text(info.person) + "    部位：" + CheckListAdapter.text(info.position),
                        info.isReport));
            }
        }
        addRows(list, pageInfo.getTotal());
    }

    private void addRows(List<DiscloseRow> list, int total) {
        // A refresh replaces the rows and sets page to 2 because page 1 was just loaded; a
        // load-more appends and moves to the next page, so loading page 2 makes it 3.
        if (loadType == 144) {
            rows.clear();
            page = 2;
        } else {
            page++;
        }
        rows.addAll(list);
        showRows();
        // Compares the server total with all loaded rows, not the filtered ones: a total of 25
        // with 20 loaded keeps load-more on, and 25 loaded turns it off.
        refreshLayout.setEnableLoadMore(total > rows.size());
    }

    private void showRows() {
        List<DiscloseRow> shown = new ArrayList<>();
        for (DiscloseRow row : rows) {
            // With filter 1 only rows with isReport 1 pass; with filter 0 every other isReport
            // value passes, since false == (isReport == 1) holds for them.
            if (reportFilter == -1 || (reportFilter == 1) == (row.isReport == 1)) {
                shown.add(row);
            }
        }
        discloseAdapter.setNewData(shown);
        // The empty view follows the filtered list, so a filter with no matches shows it even when
        // rows are loaded.
        llNoData.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * One education record or briefing as the list shows it.
     */
    static class DiscloseRow {
        final String id;
        final String name;
        final String date;
        final String person;
        final int isReport;

        DiscloseRow(String id, String name, String date, String person, int isReport) {
            this.id = id;
            this.name = name;
            this.date = date;
            this.person = person;
            this.isReport = isReport;
        }
    }

    private static class DiscloseAdapter extends BaseQuickAdapter<DiscloseRow, BaseViewHolder> {

        DiscloseAdapter() {
            super(R.layout.adapter_record_item, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, DiscloseRow item) {
            // Rows with any isReport other than 1 are labelled 未上报, matching the 未上报 filter;
            // person already carries its prefix and is shown as built.
            helper.setText(R.id.tv_title, CheckListAdapter.text(item.name))
                    .setText(R.id.tv_status, item.isReport == 1 ? "已上报" : "未上报")
                    .setText(R.id.tv_content, item.person)
                    .setText(R.id.tv_time, CheckListAdapter.text(item.date));
        }
    }
}
