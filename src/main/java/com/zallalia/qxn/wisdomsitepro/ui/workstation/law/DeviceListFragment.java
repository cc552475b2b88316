/*
 * Lists the enforcement devices of the current project's organization. A refresh first looks up
 * the organization in the static MobileLawOrganizationPresenter.hashMap by project id. On a hit it
 * loads the devices directly; on a miss it asks the organization presenter, and showOrganization
 * caches the answer and then loads the devices. The device presenter answers through showUserList,
 * and hideProgress ends the refresh and toggles the empty hint. A MobileLawDeviceEvent on
 * EventBus, or the search key, starts the same refresh.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cdsp.android.ui.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.MobileLawDeviceContract;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.MobileLawOrganizationContract;
import com.zallalia.qxn.wisdomsitepro.data.event.MobileLawDeviceEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.DeviceListInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OrganizationInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.MobileLawModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.MobileLawDevicePresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.MobileLawOrganizationPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备列表: the enforcement devices of the project's organization, searchable by keyword; the edit
 * icon opens the device form. Without an organization (service not bought) the list stays empty.
 */
public class DeviceListFragment extends BaseFragment implements MobileLawDeviceContract.View,
        MobileLawOrganizationContract.View {

    /**
     * initUI uses these views at once, so they must be set before it runs.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ViewGroup noDataLayout;
    EditText searchEdit;

    private MobileLawDevicePresenter devicePresenter;
    private MobileLawOrganizationPresenter organizationPresenter;
    private DeviceListAdapter deviceListAdapter;

    public static DeviceListFragment newInstance() {
        return new DeviceListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_list, container, false);
    }

    @Override
    protected void initUI() {
        // The guard keeps a second initUI call from registering again, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The device list comes whole, without pages.
        refreshLayout.setEnableLoadMore(false);
        // A single-line field lets the keyboard show the search action handled below.
        searchEdit.setSingleLine(true);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action only triggers a refresh; loadDevices reads the current text
                // when the request is built.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data, and initData attaches the item click listener to it, so
        // initUI has to run before initData.
        recyclerView.setAdapter(deviceListAdapter = new DeviceListAdapter(null));
    }

    @Override
    protected void initData() {
        addPresenter(devicePresenter = new MobileLawDevicePresenter(this, MobileLawModel.newInstance()));
        addPresenter(organizationPresenter = new MobileLawOrganizationPresenter(this, MobileLawModel.newInstance()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The map is keyed by project id. containsKey separates "never asked" from "asked,
                // and the answer was null", so a cached null skips the network and goes straight
                // to the empty list.
                String projectId = UserManager.getInstance().getProjectId();
                if (MobileLawOrganizationPresenter.hashMap.containsKey(projectId)) {
                    loadDevices(MobileLawOrganizationPresenter.hashMap.get(projectId));
                } else {
                    organizationPresenter.getOrganization(projectId);
                }
            }
        });
        deviceListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data, and that case is ignored.
                DeviceListInfo info = deviceListAdapter.getItem(position);
                if (view.getId() == R.id.iv_edit && info != null) {
                    AddEditDeviceActivity.startActivity(getContext(), AddEditDeviceActivity.EDIT, info);
                }
            }
        });
        // The first load goes through the same listener, and so through the organization lookup.
        refreshLayout.autoRefresh();
    }

    /**
     * A null organization means the project has no enforcement service: nothing to list.
     */
    private void loadDevices(OrganizationInfo organizationInfo) {
        // This path makes no request, so hideProgress is called here by hand to stop the spinner
        // and show the empty hint.
        if (organizationInfo == null) {
            deviceListAdapter.setNewData(null);
            hideProgress();
        } else {
            // The keyword is trimmed, so a blank search box sends "" and every device of the
            // organization is requested.
            devicePresenter.selectUserList(searchEdit.getText().toString().trim(), organizationInfo.getId());
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // This is reached both from presenter callbacks and from loadDevices(null). It shows
        // noDataLayout whenever the adapter holds 0 rows.
        refreshLayout.finishRefresh();
        noDataLayout.setVisibility(deviceListAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showOrganization(OrganizationInfo data) {
        // Null is cached too, so a project without the service is not asked about again while the
        // map holds its entry.
        MobileLawOrganizationPresenter.hashMap.put(UserManager.getInstance().getProjectId(), data);
        loadDevices(data);
    }

    @Override
    public void showUserList(List<DeviceListInfo> data) {
        deviceListAdapter.setNewData(data);
        // This sets the hint as soon as the rows arrive, without waiting for hideProgress.
        noDataLayout.setVisibility(deviceListAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showAddSuccess() {
    }

    @Override
    public void showDeleteSuccess() {
    }

    @Override
    public void showUpdateSuccess() {
    }

    /**
     * Runs on the main thread because it starts a UI refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MobileLawDeviceEvent event) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initUI.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
