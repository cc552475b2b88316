/*
 * Lists the current project's equipment from DeviceListPresenter in pages of ten inside a refresh
 * layout, and opens TowerCraneDetailActivity for a tapped row. A pull or the automatic first
 * refresh sets loadType and asks for page 1, while a load more asks for the saved page. The answer
 * comes through showDeviceList, which replaces or appends rows and advances page, and through
 * hideProgress, which uses the same loadType to end the matching animation.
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
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.DeviceListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.DeviceListPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.DeviceDetailActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.adapter.DeviceListAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.DeviceDetail;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.DeviceListInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 塔吊管理: the project's tower cranes (the equipment list, unfiltered), ten per page. A tap
 * opens the device detail.
 */
public class EquipmentListActivity extends BaseActivity implements DeviceListContract.View {

    /**
     * These views are used by initUI, initData and the callbacks, but nothing here looks them up,
     * so they must be assigned before those run.
     */
    TextView titleText;
    ViewGroup noDataLayout;
    RecyclerView recyclerView;
    RefreshLayout refreshLayout;

    private DeviceListAdapter deviceListAdapter;
    private DeviceListPresenter deviceListPresenter;
    // 144 = refresh, 128 = load more
    private int loadType;
    /**
     * Next page number to ask for on load more: set to 2 after a refresh and raised by one after
     * each appended page.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_list);
    }

    @Override
    protected void initUI() {
        titleText.setText("塔吊管理");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(deviceListAdapter = new DeviceListAdapter(null));
        // Load more stays off until showDeviceList sees a total larger than the rows already
        // shown.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        addPresenter(deviceListPresenter = new DeviceListPresenter(this, DeviceModel.newInstance()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadType = 144;
                // Asks for page 1 of 10, passing the project id and empty strings and 0 for the
                // other arguments; showDeviceList then replaces the whole list.
                deviceListPresenter.getDeviceList(UserManager.getInstance().getProjectId(), "", "", 0, "", 1, 10);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadType = 128;
                deviceListPresenter.getDeviceList(UserManager.getInstance().getProjectId(), "", "", 0, "", page, 10);
            }
        });
        deviceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem yields null for a position outside the data, and then the tap is
                // ignored; otherwise the row's id and name go to TowerCraneDetailActivity.
                DeviceListInfo deviceListInfo = deviceListAdapter.getItem(position);
                if (deviceListInfo != null) {
                    TowerCraneDetailActivity.startActivity(EquipmentListActivity.this, deviceListInfo.getId(), deviceListInfo.getName());
                }
            }
        });
        // Starts the first load through onRefresh, so the initial list takes the same path as a
        // pull.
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
        // Decided from the adapter's count after each request, so an empty first page shows the
        // no-data view.
        noDataLayout.setVisibility(deviceListAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showDeviceList(PageInfo<DeviceListInfo> data) {
        // Example with a total of 25: a refresh shows 10 and sets page to 2, and 25 > 10 keeps
        // load more on. Loading pages 2 and 3 appends 10 and then 5, so page reaches 4, and 25 >
        // 25 turns load more off.
        if (loadType == 144) {
            deviceListAdapter.setNewData(data.getList());
            page = 2;
        } else {
            deviceListAdapter.addData(data.getList());
            page++;
        }
        refreshLayout.setEnableLoadMore(data.getTotal() > deviceListAdapter.getItemCount());
    }

    /**
     * The list uses only showDeviceList; the contract's detail and record callbacks do nothing
     * here.
     */
    @Override
    public void showDeviceDetail(DeviceDetail deviceDetail) {
    }

    @Override
    public void showDeviceOperateList(PageInfo<DeviceDetailActivity.OperationRecordInfo> pageInfo) {
    }

    @Override
    public void showDeviceMaintenanceList(PageInfo<DeviceDetailActivity.MaintenanceRecordInfo> pageInfo) {
    }

    @Override
    public void showDeviceSecurityList(PageInfo<DeviceDetailActivity.SecurityRecordInfo> pageInfo) {
    }

    @Override
    public void showDeviceEnterExitList(PageInfo<DeviceDetailActivity.EnterExitInfo> pageInfo) {
    }
}
