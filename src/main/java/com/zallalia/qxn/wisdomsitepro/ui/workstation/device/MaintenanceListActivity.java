/*
 * Shows a paged list of maintenance records for the current project, with a popup filter by date
 * range, status, device and person. initData wires refresh, load-more and item clicks to the
 * presenter, then starts a refresh; results return through showMaintenanceList and hideProgress.
 * The filter fields, page and loadType are shared across these callbacks: each request reads the
 * current filters, and loadType tells the callbacks whether the last request replaced or appended
 * data. An AddMaintenanceEvent on the EventBus triggers a fresh reload.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DateUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.MaintenanceRecordContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.MaintenanceRecordPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.adapter.MaintenanceListAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.AddMaintenanceEvent;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceDetail;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceItemInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceListInfo;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;
import com.zallalia.qxn.wisdomsitepro.utils.SelectWindowHelper;
import com.zallalia.qxn.wisdomsitepro.view.WisdomPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 维保记录列表
 */

public class MaintenanceListActivity extends BaseActivity implements MaintenanceRecordContract.View {
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_right)
    TextView rightText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    ViewGroup noDataLayout;
    @BindView(R.id.tv_filter)
    TextView filterText;


    private MaintenanceListAdapter maintenanceListAdapter;
    private MaintenanceRecordPresenter maintenanceRecordPresenter;
    /**
     * Next page number to request on load-more. It is only read after the first response has set
     * it to 2, because load-more stays disabled until then.
     */
    private int page;
    /**
     * Set just before each request: 144 for a pull-to-refresh, 128 for load-more.
     * showMaintenanceList and hideProgress branch on it.
     */
    private int loadType;
    /**
     * Filter values sent with every request. An empty string means no filter on that field; they
     * change only when the popup's reset or confirm button is pressed.
     */
    private String startTime = "";
    private String endTime = "";
    private String deviceInfo = "";
    private String person = "";
    /**
     * Status filter: 0 means any, 1 complete, 2 not complete, 3 other, matching the option chosen
     * in the filter popup.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_list);
    }

    /**
     * Load-more starts disabled so no page request can run before a refresh has set page and the
     * total count.
     */
    @Override
    protected void initUI() {
        titleText.setText("维保记录");
        rightText.setText("新增");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        maintenanceListAdapter = new MaintenanceListAdapter(null);
        recyclerView.setAdapter(maintenanceListAdapter);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Registers for EventBus events here, which onDestroy undoes; the listeners below must exist
     * before autoRefresh fires the first request.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        maintenanceRecordPresenter = new MaintenanceRecordPresenter(this, DeviceModel.newInstance());
        addPresenter(maintenanceRecordPresenter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 with 10 rows; showMaintenanceList then replaces
                // the list and resets page to 2.
                loadType = 144;
                maintenanceRecordPresenter.getMaintenanceList(UserManager.getInstance().getProjectId(),
                        startTime, endTime,status, deviceInfo, person, 1, 10);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the stored page with the same 10-row size, so the pages stay
                // contiguous with the earlier ones.
                loadType = 128;
                maintenanceRecordPresenter.getMaintenanceList(UserManager.getInstance().getProjectId(),
                        startTime, endTime,status, deviceInfo, person, page, 10);
            }
        });

        maintenanceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaintenanceListInfo maintenanceListInfo = maintenanceListAdapter.getItem(position);
                MaintenanceDetailActivity.startActivity(MaintenanceListActivity.this,maintenanceListInfo.getId());
            }
        });

        // Starts the first load through the refresh listener above, so the first load takes the
        // same path as a user pull.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.tv_back, R.id.tv_right,R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this,AddMaintenanceActivity.class));
                break;
            case R.id.tv_filter:
                showFilterWindow();
                break;
        }
    }

    /**
     * Builds a fresh popup each time, fills it from the current filter fields, and writes the
     * fields back only when confirm or reset is pressed. Closing it any other way discards the
     * edits.
     */
    private void showFilterWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.window_maintenance_list_filter,null);
        WisdomPopupWindow popupWindow = SelectWindowHelper.showWindow(this,filterText,view);

        TextView startTimeText = view.findViewById(R.id.tv_start_time);
        TextView endTimeText = view.findViewById(R.id.tv_end_time);
        TextView completeText = view.findViewById(R.id.tv_complete);
        TextView notCompleteText = view.findViewById(R.id.tv_not_complete);
        TextView otherText = view.findViewById(R.id.tv_other);
        EditText deviceNameEdit = view.findViewById(R.id.et_device_name);
        EditText personEdit = view.findViewById(R.id.et_person);

        startTimeText.setText(startTime);
        endTimeText.setText(endTime);
        deviceNameEdit.setText(deviceInfo);
        personEdit.setText(person);

        // The status views are freshly inflated with null tags, so changeTextView selects the
        // matching option. For example, status 2 marks not complete as selected.
        if (status == 1){
            changeTextView(completeText, otherText, notCompleteText);
        }else if (status == 2){
            changeTextView(notCompleteText, completeText, otherText);
        }else if (status == 3){
            changeTextView(otherText, completeText, notCompleteText);
        }

        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog(startTimeText);
            }
        });

        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog(endTimeText);
            }
        });

        otherText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextView(otherText, completeText, notCompleteText);
            }
        });

        completeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextView(completeText, otherText, notCompleteText);
            }
        });

        notCompleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextView(notCompleteText, otherText, completeText);
            }
        });

        // Reset clears both the popup widgets and the stored filters, then reloads immediately
        // with no filters.
        view.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimeText.setText("");
                endTimeText.setText("");
                deviceNameEdit.setText("");
                personEdit.setText("");
                otherText.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
                completeText.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
                notCompleteText.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
                otherText.setTextColor(Color.parseColor("#999999"));
                completeText.setTextColor(Color.parseColor("#999999"));
                notCompleteText.setTextColor(Color.parseColor("#999999"));

                otherText.setTag(null);
                completeText.setTag(null);
                notCompleteText.setTag(null);
                startTime = "";
                endTime = "";
                deviceInfo = "";
                person = "";
                status = 0;
                refreshLayout.autoRefresh();
            }
        });
        // Confirm copies the popup's values into the fields and reloads. The status is read in
        // order complete, not complete, other. changeTextView keeps at most one of them tagged, so
        // the order only matters if the tags were set some other way.
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTime = startTimeText.getText().toString();
                endTime = endTimeText.getText().toString();
                deviceInfo = deviceNameEdit.getText().toString();
                person = personEdit.getText().toString();
                status = 0;
                if (completeText.getTag() != null) {
                    status = 1;
                } else if (notCompleteText.getTag() != null) {
                    status = 2;
                } else if (otherText.getTag() != null) {
                    status = 3;
                }
                refreshLayout.autoRefresh();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Makes the first view the selected option and clears the other two. A view's tag serves as
     * the selection flag: an empty string means selected, null means not. Clicking an option that
     * is already selected deselects it, leaving no status chosen.
     */
    private void changeTextView(TextView textView, TextView textView1, TextView textView2) {
        textView1.setTag(null);
        textView2.setTag(null);
        textView1.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
        textView2.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
        textView1.setTextColor(Color.parseColor("#999999"));
        textView2.setTextColor(Color.parseColor("#999999"));
        if (textView.getTag() != null) {
            textView.setTag(null);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setBackground(getResources().getDrawable(R.drawable.shape_behavior_unselected));
        } else {
            textView.setTag("");
            textView.setTextColor(Color.parseColor("#F0732F"));
            textView.setBackground(getResources().getDrawable(R.drawable.shape_behavior_selected));
        }
    }

    /**
     * Ignores rapid repeat taps so that only one picker opens. The chosen date is written as
     * yyyy-MM-dd text, which confirm later copies into startTime or endTime.
     */
    private void showTimeDialog(final TextView textView){
        if (isFastDoubleClick())
            return;
        PickerDialogHelper.showTimePicker(this, Calendar.getInstance(), true, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(DateUtils.date2str(date, "yyyy-MM-dd"));
            }
        });
    }


    /**
     * A refresh replaces the rows and sets the next page to 2; a load-more appends them and
     * advances page. This depends on loadType still holding the value set for this request.
     */
    @Override
    public void showMaintenanceList(PageInfo<MaintenanceListInfo> data) {
        if (loadType == 144){
            maintenanceListAdapter.setNewData(data.getList());
            page = 2;
        }else {
            maintenanceListAdapter.addData(data.getList());
            page++;
        }

        // Load-more stays on while the server total exceeds the rows held. For example, with a
        // total of 25: after the refresh 10 < 25 and after page 2, 20 < 25, so it stays on; after
        // page 3, 25 is not less than 25, so it turns off.
        boolean hasMore = data.getTotal() > maintenanceListAdapter.getItemCount();
        refreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void showMaintenanceItemList(List<MaintenanceItemInfo> data) {

    }

    @Override
    public void showMaintenanceDetail(MaintenanceDetail data) {

    }

    @Override
    public void showAddMaintenanceSuccess() {

    }

    /**
     * Runs after each request, as the place where the refresh or load-more spinner is stopped. The
     * empty-state view shows whenever the adapter holds no rows, which includes after a refresh
     * that returns nothing.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        int count = recyclerView.getAdapter().getItemCount();
        noDataLayout.setVisibility(count > 0 ? View.GONE : View.VISIBLE);

        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Runs on the main thread because it drives the refresh layout. It reloads from page 1 with
     * the current filters after a record is added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddMaintenanceEvent event){
        refreshLayout.autoRefresh();
    }

    /**
     * Unregisters before the superclass teardown, so that events posted afterwards no longer reach
     * this activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
