/*
 * Lists the project's attendance records ten per page, with pull-to-refresh and load-more, and
 * opens the labourer's detail page when a row is tapped. Each listener records its gesture in
 * loadType before asking LabourPresenter for a page. The answer arrives in showAttendList, which
 * replaces or appends rows and advances page, and in hideProgress, which ends the recorded gesture
 * and shows the empty layout when no rows are held. initUI must run before initData, because
 * initData sets the click listener on the adapter created in initUI.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 考勤管理: the labourers' attendance records (in and out times per day); a tap opens the labourer.
 */
public class AttendManagerActivity extends BaseActivity implements LabourContract.View {

    TextView titleText;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ViewGroup noDataLayout;

    private LabourPresenter labourPresenter;
    private AttendAdapter attendAdapter;
    /**
     * Set to 144 by the refresh listener and 128 by load more. showAttendList reads it to choose
     * between replacing and appending rows, and hideProgress reads it to choose which gesture to
     * finish.
     */
    private int loadType;
    /**
     * The page that load more asks for next. A refresh sets it to 2 because page 1 has just been
     * fetched, and each appended page adds one, so after a refresh and one load more it holds 3.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attend_manager);
    }

    @Override
    protected void initUI() {
        titleText.setText("考勤管理");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(attendAdapter = new AttendAdapter(null));
    }

    @Override
    protected void initData() {
        addPresenter(labourPresenter = new LabourPresenter(this, LabourModel.newInstance()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 144;
                // Refresh always asks for page 1 with ten rows, whatever page currently holds.
                labourPresenter.getAttendList(UserManager.getInstance().getProjectId(), 1, 10);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 128;
                labourPresenter.getAttendList(UserManager.getInstance().getProjectId(), page, 10);
            }
        });
        attendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AttendRecordInfo info = attendAdapter.getItem(position);
                // getItem can return null for a position outside the data, and such a tap is
                // ignored.
                if (info != null) {
                    LaborPersonDetailActivity.startActivity(AttendManagerActivity.this, info.personId);
                }
            }
        });
        // autoRefresh fires the refresh listener, so the first page loads as soon as the screen
        // opens.
        refreshLayout.autoRefresh();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty layout follows the row count after every request, so it also appears when a
        // refresh returns no records.
        noDataLayout.setVisibility(attendAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showAttendList(PageInfo<AttendRecordInfo> pageInfo) {
        if (loadType == 144) {
            attendAdapter.setNewData(pageInfo.getList());
            page = 2;
        } else {
            attendAdapter.addData(pageInfo.getList());
            page++;
        }
        // Load more stays enabled while the server's total exceeds the rows held. With a total of
        // 25, the first refresh leaves 10 rows and keeps it on; after two loads, 25 rows turn it
        // off.
        refreshLayout.setEnableLoadMore(pageInfo.getTotal() > attendAdapter.getItemCount());
    }

    @Override
    public void showPayrollList(PageInfo<PayrollInfo> pageInfo) {
    }

    @Override
    public void showPersonDetail(LaborPersonDetail detail) {
    }

    private static class AttendAdapter extends BaseQuickAdapter<AttendRecordInfo, BaseViewHolder> {

        AttendAdapter(List<AttendRecordInfo> data) {
            super(R.layout.adapter_record_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AttendRecordInfo item) {
            helper.setText(R.id.tv_title, text(item.personName))
                    .setText(R.id.tv_status, text(item.attendDate))
                    .setText(R.id.tv_content, text(item.teamName) + "    " + text(item.workType))
                    .setText(R.id.tv_time, "进场：" + text(item.inTime) + "    出场：" + text(item.outTime));
        }
    }

    /**
     * Null fields become empty text, so the joined title, team and time strings never show "null".
     */
    static String text(String value) {
        return value == null ? "" : value;
    }
}
