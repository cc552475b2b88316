/*
 * Shows a paged list of the current project's devices, ten per request, with pull-to-refresh,
 * load-more and a popup filter. The fields startTime, endTime, status and deviceInfo hold the
 * filter now in force. Refresh always asks for page 1 and load-more asks for page. loadType
 * records which of the two ran last, so showDeviceList replaces or appends rows and hideProgress
 * ends the matching gesture. Edits in the filter popup are kept only in its views until the sure
 * or reset button copies them into the fields and starts a refresh.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DateUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.DeviceListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.DeviceListPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.adapter.DeviceListAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.DeviceDetail;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.DeviceListInfo;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;
import com.zallalia.qxn.wisdomsitepro.utils.SelectWindowHelper;
import com.zallalia.qxn.wisdomsitepro.view.WisdomPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Date;

public class DeviceListActivity extends BaseActivity implements DeviceListContract.View {
    /**
     * Set by DeviceListActivity_ViewBinding and cleared on unbind; initUI and initData use them,
     * so they must run after binding.
     */
    TextView titleText;
    TextView filterText;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ViewGroup noDataLayout;

    private DeviceListPresenter deviceListPresenter;

    private DeviceListAdapter deviceListAdapter;

    /**
     * Marker for the pending request: 144 means refresh, 128 means load-more. The checks test only
     * for 144, so any other value counts as load-more.
     */
    private int loadType;
    /**
     * Next page for load-more. showDeviceList sets it to 2 after a refresh and adds one after each
     * append.
     */
    private int page;
    /**
     * Status filter: 0 matches the allText choice, 1 enterText and 2 exitText. It starts at 0.
     */
    private int status;
    /**
     * Filter texts start empty and are passed as they are to every request.
     */
    private String startTime = "";
    private String endTime = "";
    private String deviceInfo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list2);
    }

    @Override
    protected void initUI() {
        titleText.setText("设备列表");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts the adapter with null data; the first refresh fills it through setNewData.
        recyclerView.setAdapter(deviceListAdapter = new DeviceListAdapter(null));
        // Load-more stays off until a response shows that the total exceeds the rows shown.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        deviceListPresenter = new DeviceListPresenter(this, DeviceModel.newInstance());
        addPresenter(deviceListPresenter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Set before the request so that the response and hideProgress treat it as a
                // refresh.
                loadType = 144;
                // Always asks for page 1 with size 10; page itself changes only when the response
                // arrives.
                deviceListPresenter.getDeviceList(UserManager.getInstance().getProjectId(),
                        startTime,
                        endTime,
                        status,
                        deviceInfo,
                        1,
                        10);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends the stored page; if a load-more response never comes, page stays the same
                // and the next load-more asks for that page again.
                loadType = 128;
                deviceListPresenter.getDeviceList(UserManager.getInstance().getProjectId(),
                        startTime,
                        endTime,
                        status,
                        deviceInfo,
                        page,
                        10);
            }
        });
        deviceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row's id.
                DeviceListInfo deviceListInfo = deviceListAdapter.getItem(position);
                DeviceDetailActivity.startActivity(DeviceListActivity.this, deviceListInfo.getId());
            }
        });
        // Starts the first load through the same refresh listener, so loadType and page are set as
        // for a pull.
        refreshLayout.autoRefresh();
    }

    /**
     * Reached through the debounced listeners that DeviceListActivity_ViewBinding sets on tv_back
     * and tv_filter.
     */
    @OnClick({R.id.tv_back, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_filter:
                showFilterWindow();
                break;
        }
    }

    /**
     * Inflates a new popup each time and fills it from the current fields. A status choice counts
     * as selected when its view's tag is non-null.
     */
    private void showFilterWindow() {
        View mSonView = LayoutInflater.from(this).inflate(R.layout.window_device_list_filter, null);
        final WisdomPopupWindow mPopupWindow = SelectWindowHelper.showWindow(this, filterText, mSonView);

        TextView startTimeText = mSonView.findViewById(R.id.tv_start_time);
        TextView endTimeText = mSonView.findViewById(R.id.tv_end_time);
        TextView allText = mSonView.findViewById(R.id.tv_all);
        TextView enterText = mSonView.findViewById(R.id.tv_enter);
        TextView exitText = mSonView.findViewById(R.id.tv_exit);
        EditText deviceText = mSonView.findViewById(R.id.et_device_info);

        startTimeText.setText(startTime);
        endTimeText.setText(endTime);

        // New views have null tags, so changeTextView here marks the first argument as selected
        // and clears the other two.
        switch (status) {
            case 0:
                changeTextView(allText, enterText, exitText);
                break;
            case 1:
                changeTextView(enterText, allText, exitText);
                break;
            case 2:
                changeTextView(exitText, enterText, allText);
                break;
        }

        deviceText.setText(deviceInfo);
        // The picker writes only to the popup view; the field changes only when sure is tapped.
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

        // Tapping a choice that is already selected deselects it and leaves none selected, which
        // sure reads as status 0.
        allText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTextView(allText, enterText, exitText);
            }
        });
        enterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTextView(enterText, allText, exitText);
            }
        });
        exitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTextView(exitText, allText, enterText);
            }
        });

        mSonView.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the text and tags so the popup shows no choice. The popup stays open
                // after reset.
                startTimeText.setText("");
                endTimeText.setText("");
                deviceText.setText("");
                startTimeText.setTag(null);
                endTimeText.setTag(null);
                deviceText.setTag(null);
                allText.setTag(null);
                enterText.setTag(null);
                exitText.setTag(null);

                allText.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
                enterText.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
                exitText.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
                allText.setTextColor(Color.parseColor("#999999"));
                enterText.setTextColor(Color.parseColor("#999999"));
                exitText.setTextColor(Color.parseColor("#999999"));

                // Reset writes the fields at once and reloads the list from page 1, so later pages
                // match the rows already shown.
                startTime="";
                endTime="";
                deviceInfo="";
                status=0;
                refreshLayout.autoRefresh();

            }
        });
        // Copies the popup's values into the fields, reloads from page 1 and closes the popup.
        mSonView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTime = startTimeText.getText().toString();
                endTime = endTimeText.getText().toString();

                deviceInfo = deviceText.getText().toString();

                // Starts at 0 so that no selection means all. The checks run in order, and
                // changeTextView keeps at most one tag set.
                status=0;
                if (allText.getTag() != null) {
                    status=0;
                } else if (enterText.getTag() != null) {
                    status=1;
                } else if (exitText.getTag() != null) {
                    status=2;
                }

                deviceInfo = deviceText.getText().toString();
                refreshLayout.autoRefresh();
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Toggles textView1 and always deselects the other two; a tag of "" marks the selected one.
     * Example: allText is selected and the user taps enterText, so changeTextView(enterText,
     * allText, exitText) clears allText, finds enterText's tag null, and selects it in orange.
     */
    private void changeTextView(TextView textView1, TextView textView2, TextView textView3) {
        textView2.setTag(null);
        textView3.setTag(null);
        textView2.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
        textView3.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
        textView2.setTextColor(Color.parseColor("#999999"));
        textView3.setTextColor(Color.parseColor("#999999"));
        if (textView1.getTag() != null) {
            textView1.setTag(null);
            textView1.setTextColor(Color.parseColor("#999999"));
            textView1.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
        } else {
            textView1.setTag("");
            textView1.setTextColor(Color.parseColor("#F0732F"));
            textView1.setBackground(getResources().getDrawable(R.drawable.shape_behavior_selected));
        }
    }

    /**
     * Returns early when isFastDoubleClick reports a quick repeat. The picker starts at the
     * current time, and only the day part is written, as yyyy-MM-dd.
     */
    private void showTimeDialog(final TextView textView) {
        if (isFastDoubleClick()) return;
        PickerDialogHelper.showTimePicker(this, Calendar.getInstance(), true, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(DateUtils.date2str(date, "yyyy-MM-dd"));
            }
        });
    }


    @Override
    public void hideProgress() {
        super.hideProgress();
        // Shows the empty view when the adapter has no rows, including when a refresh returns
        // none.
        noDataLayout.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Ends only the gesture that started the request, as recorded in loadType.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 获取设备数据
     */
    @Override
    public void showDeviceList(PageInfo<DeviceListInfo> data) {
        // Example with a total of 25: a refresh loads 10 rows, sets page to 2 and enables
        // load-more. Pages 2 and 3 bring the count to 20 and then 25, so page becomes 4 and
        // load-more turns off.
        if (loadType == 144) {
            deviceListAdapter.setNewData(data.getList());
            page = 2;
        } else {
            deviceListAdapter.addData(data.getList());
            page++;
        }
        refreshLayout.setEnableLoadMore(data.getTotal() > deviceListAdapter.getItemCount());
    }

    @Override
    public void showDeviceDetail(DeviceDetail data) {

    }

    @Override
    public void showDeviceOperateList(PageInfo<DeviceDetailActivity.OperationRecordInfo> data) {

    }

    @Override
    public void showDeviceMaintenanceList(PageInfo<DeviceDetailActivity.MaintenanceRecordInfo> data) {

    }

    @Override
    public void showDeviceSecurityList(PageInfo<DeviceDetailActivity.SecurityRecordInfo> data) {

    }

    @Override
    public void showDeviceEnterExitList(PageInfo<DeviceDetailActivity.EnterExitInfo> data) {

    }
}
