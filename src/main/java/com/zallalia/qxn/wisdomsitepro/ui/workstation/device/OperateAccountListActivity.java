/*
 * Shows a paged, filterable list of operation records for the current project, fetched through
 * OperateAccountPresenter ten rows at a time. Pull-to-refresh asks for page 1 and replaces the
 * adapter data, while load-more asks for the stored page and appends to it. loadType records which
 * kind of request is in flight, so showOperateAccountList and hideProgress treat the reply the
 * same way. The filter popup sets the four strings sent with every request, and an
 * AddOperateAccountEvent on EventBus starts a fresh refresh. The companion binding class fills the
 * view fields and sends the back, filter and add clicks to onViewClicked.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DateUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.OperateAccountContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.OperateAccountPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.adapter.OperateListAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.AddOperateAccountEvent;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.OperateListInfo;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;
import com.zallalia.qxn.wisdomsitepro.utils.SelectWindowHelper;
import com.zallalia.qxn.wisdomsitepro.view.WisdomPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperateAccountListActivity extends BaseActivity implements OperateAccountContract.View {

    TextView titleText;
    TextView rightText;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ViewGroup noDataLayout;
    TextView filterText;

    private OperateAccountPresenter operateAccountPresenter;
    private OperateListAdapter operateListAdapter;
    /**
     * Next page to ask for on load-more. It is set to 2 after a refresh loads page 1 and goes up
     * by one after each appended page, so it stays one ahead of the last page shown.
     */
    private int page;
    // 144 = refresh, 128 = load more
    private int loadType;

    /**
     * Saved filter values, sent unchanged with every refresh and load-more; only the popup's
     * confirm or reset buttons change them.
     */
    private String startTime = "";
    private String endTime = "";
    private String deviceName = "";
    private String person = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operate_account_list);
    }

    @Override
    protected void initUI() {
        titleText.setText("操作台账");
        rightText.setText("新增");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        operateListAdapter = new OperateListAdapter(null);
        recyclerView.setAdapter(operateListAdapter);
        // Load-more stays off until the first page arrives; showOperateAccountList then enables it
        // only while the server total exceeds the rows held.
        refreshLayout.setEnableLoadMore(false);
    }


    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so onEvent receives add-record events
        // only while this screen is alive.
        EventBus.getDefault().register(this);
        operateAccountPresenter = new OperateAccountPresenter(this, DeviceModel.newInstance());
        addPresenter(operateAccountPresenter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 144;
                // A refresh always asks for page 1 with size 10, whatever page the list had
                // reached.
                operateAccountPresenter.getOperateAccountList(UserManager.getInstance().getProjectId(),
                        startTime, endTime, deviceName, person, 1, 10);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 128;
                operateAccountPresenter.getOperateAccountList(UserManager.getInstance().getProjectId(),
                        startTime, endTime, deviceName, person, page, 10);
            }
        });

        // The first load fires the refresh listener above, so it takes the same path as a
        // pull-down.
        refreshLayout.autoRefresh();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_filter:
                showFilterWindow();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, AddOperateRecordActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The popup is rebuilt on every open and filled from the saved values, so edits dismissed
     * without confirming are lost.
     */
    private void showFilterWindow() {
        View content = LayoutInflater.from(this).inflate(R.layout.window_operate_list_filter, null);
        WisdomPopupWindow popupWindow = SelectWindowHelper.showWindow(this, filterText, content);
        TextView startTimeText = content.findViewById(R.id.tv_start_time);
        TextView endTimeText = content.findViewById(R.id.tv_end_time);
        EditText deviceNameEdit = content.findViewById(R.id.et_device_name);
        EditText personEdit = content.findViewById(R.id.et_person);
        startTimeText.setText(startTime);
        endTimeText.setText(endTime);
        deviceNameEdit.setText(deviceName);
        personEdit.setText(person);

        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog(startTimeText);
            }
        });

        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog(endTimeText);
            }
        });

        // Reset clears both the inputs and the saved filters but does not reload, so the old rows
        // stay until confirm or a pull-down.
        content.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTimeText.setText("");
                endTimeText.setText("");
                deviceNameEdit.setText("");
                personEdit.setText("");
                startTime = "";
                endTime = "";
                deviceName = "";
                person = "";
            }
        });

        content.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The inputs are copied into the saved filters before autoRefresh, so the new
                // request carries them.
                startTime = startTimeText.getText().toString();
                endTime = endTimeText.getText().toString();
                deviceName = deviceNameEdit.getText().toString();
                person = personEdit.getText().toString();
                refreshLayout.autoRefresh();
                popupWindow.dismiss();
            }
        });
    }

    private void showTimeDialog(final TextView textView) {
        // A rapid repeat tap is ignored, so a double tap does not stack pickers.
        if (isFastDoubleClick()) {
            return;
        }
        PickerDialogHelper.showTimePicker(this, Calendar.getInstance(), true,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only the date is kept; the yyyy-MM-dd format drops any time of day the
                        // picker returns.
                        textView.setText(DateUtils.date2str(date, "yyyy-MM-dd"));
                    }
                });
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty-state layout shows whenever the adapter has no rows after a request ends,
        // including after a refresh that returned an empty page.
        noDataLayout.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ?
                View.GONE : View.VISIBLE);
        // Stops the indicator that matches the request; any loadType other than 144 counts as
        // load-more.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showOperateAccountList(PageInfo<OperateListInfo> data) {
        // Example: a refresh returns 10 rows of a total of 25, so page becomes 2 and load-more
        // turns on because 25 > 10. Pages 2 and 3 then bring the list to 20 and 25 rows and leave
        // page at 4. Load-more switches off because 25 is not greater than 25.
        if (loadType == 144) {
            operateListAdapter.setNewData(data.getList());
            page = 2;
        } else {
            operateListAdapter.addData(data.getList());
            page++;
        }
        refreshLayout.setEnableLoadMore(data.getTotal() > operateListAdapter.getItemCount());
    }

    @Override
    public void showAddOperateSuccess() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddOperateAccountEvent addOperateAccountEvent) {
        // Reloads from page 1 on the main thread, using the current filters.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no event reaches a screen that is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
