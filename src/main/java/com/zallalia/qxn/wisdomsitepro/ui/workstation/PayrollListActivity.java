/*
 * Pages the project's payroll entries from LabourPresenter ten at a time, filtered by the trimmed
 * search text and by payMonth. Pressing search, picking a month and the first start all go through
 * autoRefresh, whose listener asks for page 1; load more asks for the saved page. showPayrollList
 * replaces or appends rows by loadType, advances page and enables load more while the total
 * exceeds the rows held. hideProgress ends the matching animation and toggles the empty view.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.LabourContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendRecordInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.LaborPersonDetail;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.PayrollInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.LabourModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.LabourPresenter;
import com.zallalia.qxn.wisdomsitepro.utils.SelectWindowHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 工资单: the labourers' payrolls, searchable by name and filtered by month (the last twelve);
 * a tap opens the labourer.
 */
public class PayrollListActivity extends BaseActivity implements LabourContract.View {

    TextView tvTitle;
    EditText etSearch;
    RadioButton selectButton;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ViewGroup noDataLayout;

    private LabourPresenter labourPresenter;
    private PayrollAdapter payrollAdapter;
    /**
     * Empty means all months; otherwise it holds a yyyy-MM value from the month window.
     */
    private String payMonth = "";
    /**
     * 144 marks a refresh and 128 a load more; hideProgress and showPayrollList branch on it.
     */
    private int loadType;
    /**
     * Next page for load more: 2 after a refresh, and one higher after each appended page.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payroll_list);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("工资单");
        selectButton.setText("全部月份");
        etSearch.setHint("搜索姓名");
        etSearch.setSingleLine(true);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other editor actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonthWindow();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(payrollAdapter = new PayrollAdapter(null));
    }

    @Override
    protected void initData() {
        addPresenter(labourPresenter = new LabourPresenter(this, LabourModel.newInstance()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 144;
                // A refresh restarts at page 1 with the current search text and month.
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
        payrollAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayrollInfo info = payrollAdapter.getItem(position);
                if (info != null) {
                    LaborPersonDetailActivity.startActivity(PayrollListActivity.this, info.personId);
                }
            }
        });
        refreshLayout.autoRefresh();
    }

    /**
     * The search text is read at each call, so a load more uses whatever the box holds at that
     * moment, even if it was edited without searching.
     */
    private void getList(int pageNum) {
        labourPresenter.getPayrollList(UserManager.getInstance().getProjectId(), etSearch.getText().toString().trim(),
                payMonth, pageNum, 10);
    }

    /**
     * Offers 全部月份 followed by the current month and the eleven before it, newest first, for 13
     * choices in all. Calendar.add rolls back into the previous year when it passes January.
     */
    private void showMonthWindow() {
        final List<String> months = new ArrayList<>();
        months.add("全部月份");
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 12; i++) {
            months.add(DateUtils.calendar2str(calendar, "yyyy-MM"));
            calendar.add(Calendar.MONTH, -1);
        }
        SelectWindowHelper.showSingleListWindow(this, months, selectButton, selectButton,
                new SelectWindowHelper.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(String text, int position) {
                        // Position 0 is the all-months entry and clears the filter; any other
                        // entry sends its yyyy-MM text.
                        payMonth = position == 0 ? "" : text;
                        selectButton.setText(text);
                        // A new filter restarts the list from page 1.
                        refreshLayout.autoRefresh();
                    }
                });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        noDataLayout.setVisibility(payrollAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showPayrollList(PageInfo<PayrollInfo> pageInfo) {
        // Example with a total of 12: a refresh shows 10, sets page to 2, and 12 > 10 enables load
        // more. Loading page 2 appends 2 rows, page becomes 3, and 12 > 12 disables load more.
        if (loadType == 144) {
            payrollAdapter.setNewData(pageInfo.getList());
            page = 2;
        } else {
            payrollAdapter.addData(pageInfo.getList());
            page++;
        }
        refreshLayout.setEnableLoadMore(pageInfo.getTotal() > payrollAdapter.getItemCount());
    }

    /**
     * Not used by this screen.
     */
    @Override
    public void showAttendList(PageInfo<AttendRecordInfo> pageInfo) {
    }

    @Override
    public void showPersonDetail(LaborPersonDetail detail) {
    }

    /**
     * Rows reuse adapter_record_item: the name as title, the pay status, payable and actual pay,
     * then month and team. Each value passes through AttendManagerActivity.text.
     */
    private static class PayrollAdapter extends BaseQuickAdapter<PayrollInfo, BaseViewHolder> {

        PayrollAdapter(List<PayrollInfo> data) {
            super(R.layout.adapter_record_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayrollInfo item) {
            // A payStatus of 1 reads 已发放, and any other value reads 未发放.
            helper.setText(R.id.tv_title, AttendManagerActivity.text(item.personName))
                    .setText(R.id.tv_status, item.payStatus == 1 ? "已发放" : "未发放")
                    .setText(R.id.tv_content, "应发：" + AttendManagerActivity.text(item.payable) + "    实发："
                            + AttendManagerActivity.text(item.actualPay))
                    .setText(R.id.tv_time, AttendManagerActivity.text(item.payMonth) + "    "
                            + AttendManagerActivity.text(item.teamName));
        }
    }
}
