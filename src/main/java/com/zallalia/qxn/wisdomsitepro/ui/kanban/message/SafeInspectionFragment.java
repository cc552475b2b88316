/*
 * Shows the current project's inspection records in a list that can be pulled to refresh and paged
 * with load more. An InspectionListPresenter does the loading and calls back showInspectionList
 * with each page and hideProgress when a request ends. The refreshing flag is set by whichever
 * gesture started the request. In both callbacks it decides whether the page replaces or extends
 * the list, and which SmartRefreshLayout indicator is closed. page holds the next page to ask for
 * on load more, and load more stays enabled only while the reported total exceeds the rows held.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cdsp.android.ui.base.BaseFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.InspectionListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionListInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.InspectionListPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter.InspectionListAdapter;

/**
 * 巡检列表（旧版消息页）：the project's inspections, 10 a page, pull to refresh and load more.
 */
public class SafeInspectionFragment extends BaseFragment implements InspectionListContract.View {

    /**
     * Package-private and never assigned in this class, so they must be set from outside before
     * initUI uses them.
     */
    RecyclerView recyclerView;
    ViewGroup llNoData;
    SmartRefreshLayout refreshLayout;

    private InspectionListAdapter adapter;
    private InspectionListPresenter inspectionListPresenter;
    /**
     * True for a pull-to-refresh request and false for load more. Both presenter callbacks read
     * it, so each listener sets it before sending its request.
     */
    private boolean refreshing;
    private int page = 1;

    public static SafeInspectionFragment newInstance() {
        return new SafeInspectionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_safe_inspection, container, false);
    }

    @Override
    protected void initUI() {
        // Load more stays off until the first result shows that more rows exist.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter = new InspectionListAdapter(null));
    }

    @Override
    protected void initData() {
        addPresenter(inspectionListPresenter = new InspectionListPresenter(this, InspectionModel.newInstance()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                refreshing = true;
                // Refresh always asks for page 1; page itself is reset only when the result
                // arrives.
                inspectionListPresenter.getInspectionList(1, UserManager.getInstance().getProjectId(), "", "");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                refreshing = false;
                inspectionListPresenter.getInspectionList(page, UserManager.getInstance().getProjectId(), "", "");
            }
        });
        // Calls the refresh listener, so the first page loads through the same path as a manual
        // pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showInspectionList(PageInfo<InspectionListInfo> data) {
        // A null result leaves the rows, page and load-more state unchanged.
        if (data == null) {
            return;
        }
        if (refreshing) {
            adapter.setNewData(data.getList());
            // After page 1 the next load-more request is page 2. For example, with 10 rows a page
            // and a total of 25, two load-more results bring page to 4 and the list to 25 rows.
            page = 2;
        } else {
            adapter.addData(data.getList());
            page++;
        }
        // With a total of 25 and 10 rows held this is true; at 25 rows it turns load more off.
        refreshLayout.setEnableLoadMore(data.getTotal() > adapter.getItemCount());
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty view follows the rows the adapter holds, not the size of the last response.
        llNoData.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (refreshing) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
