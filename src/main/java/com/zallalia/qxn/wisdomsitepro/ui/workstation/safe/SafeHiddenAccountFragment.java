/*
 * Shows a paged, pull-to-refresh list of safety-check items for one taskStatus and opens the
 * detail screen on tap. newInstance stores taskStatus in the fragment's arguments. initUI reads it
 * back and installs the adapter, and initData wires the refresh and load-more listeners to
 * CheckListPresenter before starting the first refresh. The fields loadType and page carry state
 * from a request to its callbacks: showSafeCheckList replaces or appends rows, and hideProgress
 * ends whichever gesture ran.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cdsp.android.ui.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.CheckListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.CheckListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The safety-check hazards in one rectification state (taskStatus); a tap opens the hazard.
 */
public class SafeHiddenAccountFragment extends BaseFragment implements CheckListContract.View {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ViewGroup noDataLayout;

    private CheckListPresenter checkListPresenter;
    private CheckListAdapter checkListAdapter;
    private String taskStatus;
    /**
     * Set to 144 before a refresh and 128 before a load more; showSafeCheckList and hideProgress
     * compare it to 144 to tell the two apart.
     */
    private int loadType;
    /**
     * Next page to request on load more. A finished refresh sets it to 2 and each finished load
     * more adds one, so after a refresh and two load mores it is 4.
     */
    private int page;

    public static SafeHiddenAccountFragment newInstance(String taskStatus) {
        SafeHiddenAccountFragment fragment = new SafeHiddenAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putString("taskStatus", taskStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_safe_hidden_account, container, false);
    }

    @Override
    protected void initUI() {
        taskStatus = getArguments() != null ? getArguments().getString("taskStatus", "") : "";
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created with no data; rows arrive through setNewData and addData in showSafeCheckList.
        recyclerView.setAdapter(checkListAdapter = new CheckListAdapter(null));
    }

    @Override
    protected void initData() {
        // Relies on initUI having built checkListAdapter, since the item click listener below is
        // set on it.
        addPresenter(checkListPresenter = new CheckListPresenter(this, SafeModel.newInstance()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 144;
                // A refresh always asks for the first page of 10 rows for this taskStatus,
                // whatever page currently holds.
                checkListPresenter.getSafeCheckList("", 1, 10, "", "", taskStatus, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 128;
                checkListPresenter.getSafeCheckList("", page, 10, "", "", taskStatus, false);
            }
        });
        checkListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem gives null for a position outside the data, and the guard skips such a
                // tap.
                CheckInfo checkInfo = checkListAdapter.getItem(position);
                if (checkInfo != null) {
                    SafeHiddenAccountDetailActivity.startActivity(getContext(), checkInfo.id);
                }
            }
        });
        // Must follow setOnRefreshListener, because autoRefresh fires that listener, which makes
        // the first request.
        refreshLayout.autoRefresh();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty view follows the adapter's row count at the end of each request.
        noDataLayout.setVisibility(checkListAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Any loadType other than 144 ends the load-more animation.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showSafeCheckList(PageInfo<CheckInfo> pageInfo) {
        if (loadType == 144) {
            checkListAdapter.setNewData(pageInfo.getList());
            page = 2;
        } else {
            checkListAdapter.addData(pageInfo.getList());
            page++;
        }
        // Load more stays on while the server total exceeds the rows held. With a total of 25,
        // rows go 10, 20, 25, and the third response turns it off.
        refreshLayout.setEnableLoadMore(pageInfo.getTotal() > checkListAdapter.getItemCount());
    }

    @Override
    public void showQualityCheckList(PageInfo<CheckInfo> pageInfo) {
    }
}
