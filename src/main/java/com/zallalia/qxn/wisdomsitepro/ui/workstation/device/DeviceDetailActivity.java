/*
 * Shows one device's details and four record lists (operation, maintenance, security check,
 * enter/exit) on a single screen. The device id arrives as the "id" intent extra; initData builds
 * a DeviceListPresenter, registers listeners, then issues one detail request and four list
 * requests, and the presenter answers through the show* callbacks of DeviceListContract.View. The
 * four adapters hold their lists for the whole activity, but only one is attached to the shared
 * RecyclerView at a time, chosen by the tab bar. noDataLayout is recomputed from the attached
 * adapter after every list load and tab switch.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.DeviceListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.DeviceListPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.DeviceDetail;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.DeviceListInfo;
import com.zallalia.qxn.wisdomsitepro.utils.SpanUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DeviceDetailActivity extends BaseActivity implements DeviceListContract.View {

    NestedScrollView scrollView;
    //标题栏
    TextView titleText;
    TabLayout tabLayout;
    /**
     * Single list shared by all four tabs; onTabSelected swaps its adapter.
     */
    RecyclerView recyclerView;
    RefreshLayout refreshLayout;
    /**
     * Visible when the attached adapter has no items, hidden otherwise.
     */
    ViewGroup noDataLayout;
    //详情
    TextView nameText;
    TextView statusText;
    TextView codeText;
    TextView modelText;
    TextView simText;
    TextView powerText;
    TextView unitText;
    TextView lotText;
    TextView deviceTypeText;
    TextView manufactureText;
    TextView deviceSourceText;
    TextView rentalCompanyText;
    TextView remarkText;

    /**
     * Created and registered in initData, then used for all five requests.
     */
    private DeviceListPresenter deviceListPresenter;

    /**
     * Created with null data so they exist before any response arrives; setNewData later replaces
     * their lists. Because they are fields, switching tabs reattaches an already filled adapter
     * without fetching again.
     */
    private OperationRecordAdapter operationRecordAdapter = new OperationRecordAdapter(null);
    private MaintenanceRecordAdapter maintenanceRecordAdapter = new MaintenanceRecordAdapter(null);
    private SecurityRecordAdapter securityRecordAdapter = new SecurityRecordAdapter(null);
    private EnterExitAdapter enterExitAdapter = new EnterExitAdapter(null);

    void test() {
        nameText.setText("普通塔式起重机");
        statusText.setText("进场");
        statusText.setBackgroundColor(Color.parseColor("#37C171"));
        codeText.setText("编号：463441313");
        modelText.setText("型号：34165411");
        simText.setText("SIM卡号：--");
        powerText.setText("额定功率(kw/小时)：35");
        unitText.setText("单价(元/小时)：25");
        lotText.setText("是否接入IOT：是");
        deviceTypeText.setText("设备类型：这是内容");
        manufactureText.setText("厂家：示例制造公司");
        deviceSourceText.setText("设备来源：租赁");
        rentalCompanyText.setText("租赁公司：如果是自备，租赁公司字段隐藏");
        remarkText.setText("备注：这是备注内容这是备注");

        List<OperationRecordInfo> operationRecordInfos = new ArrayList<>();
        List<MaintenanceRecordInfo> maintenanceRecordInfos = new ArrayList<>();
        List<SecurityRecordInfo> securityRecordInfos = new ArrayList<>();
        List<EnterExitInfo> enterExitInfos = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            operationRecordInfos.add(new OperationRecordInfo());
            maintenanceRecordInfos.add(new MaintenanceRecordInfo());
            securityRecordInfos.add(new SecurityRecordInfo());
            enterExitInfos.add(new EnterExitInfo());
        }
        operationRecordAdapter.setNewData(operationRecordInfos);
        maintenanceRecordAdapter.setNewData(maintenanceRecordInfos);
        securityRecordAdapter.setNewData(securityRecordInfos);
        enterExitAdapter.setNewData(enterExitInfos);
    }

    /**
     * The "id" extra key must match the one read in initData; without it getStringExtra returns
     * null and the requests go out with a null id.
     */
    public static void startActivity(Context context, String deviceId) {
        Intent intent = new Intent(context, DeviceDetailActivity.class);
        intent.putExtra("id", deviceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail);
    }

    @Override
    protected void initUI() {
        titleText.setText("设备详情");
        // Tab positions 0 to 3 follow this add order and must match the cases in onTabSelected.
        tabLayout.addTab(tabLayout.newTab().setText("操作记录"));
        tabLayout.addTab(tabLayout.newTab().setText("维保记录"));
        tabLayout.addTab(tabLayout.newTab().setText("安检记录"));
        tabLayout.addTab(tabLayout.newTab().setText("进退场记录"));
        // Pull-to-refresh and load-more are off, so each list is fetched only once, as its first
        // page of up to 100 items.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // size the list to the scroll view height minus the 48dp tab bar
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // Runs from post, after layout, when scrollView has a measured height; read during
                // setup it would still be 0. The cast requires the RecyclerView's parent to be a
                // RelativeLayout. Example: a 1600px scroll view at density 2 gives 1600 − 96 =
                // 1504px.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                layoutParams.height = scrollView.getHeight() - DisplayUtils.dip2px(DeviceDetailActivity.this, 48.0F);
                recyclerView.setLayoutParams(layoutParams);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The operation adapter goes first because TabLayout selects the first added tab, position
        // 0.
        recyclerView.setAdapter(operationRecordAdapter);
        recyclerView.setFocusable(false);
    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        deviceListPresenter = new DeviceListPresenter(this, DeviceModel.newInstance());
        addPresenter(deviceListPresenter);
        // The tab listener is added after initUI created the tabs, so the automatic selection of
        // tab 0 does not call onTabSelected; the empty view keeps its layout state until a list
        // arrives.
        initListener();
        deviceListPresenter.getDeviceDetail(id);
        // Each list request asks for page 1 with 100 items, and with load-more disabled records
        // beyond the first 100 never appear. The enter/exit request is the only one sent without
        // the project id.
        deviceListPresenter.getDeviceOperateListUrl(UserManager.getInstance().getProjectId(), id, 1, 100);
        deviceListPresenter.getDeviceMaintenanceList(UserManager.getInstance().getProjectId(), id, 1, 100);
        deviceListPresenter.getDeviceSecurityList(UserManager.getInstance().getProjectId(), id, 1, 100);
        deviceListPresenter.getDeviceEnterExitList(id, 1, 100);
    }

    private void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case attaches that tab's adapter and recomputes the empty view from it, so
                // a tab whose list came back empty shows noDataLayout. Positions outside 0 to 3
                // change nothing.
                switch (tab.getPosition()) {
                    case 0:
                        recyclerView.setAdapter(operationRecordAdapter);
                        noDataLayout.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        break;
                    case 1:
                        recyclerView.setAdapter(maintenanceRecordAdapter);
                        noDataLayout.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        break;
                    case 2:
                        recyclerView.setAdapter(securityRecordAdapter);
                        noDataLayout.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        break;
                    case 3:
                        recyclerView.setAdapter(enterExitAdapter);
                        noDataLayout.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Only maintenance and security rows open a detail screen, passing the clicked record's
        // id; operation and enter/exit records carry no id and get no click listener.
        maintenanceRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaintenanceRecordInfo info = maintenanceRecordAdapter.getItem(position);
                MaintenanceDetailActivity.startActivity(DeviceDetailActivity.this, info.id);
            }
        });

        securityRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SecurityRecordInfo info = securityRecordAdapter.getItem(position);
                SecurityDetailActivity.startActivity(DeviceDetailActivity.this, info.id);
            }
        });
    }

    /**
     * Handles only the back button; clicks on any other id fall through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void showDeviceDetail(DeviceDetail detail) {
        nameText.setText(detail.getName());
        // flowStatus 1 shows the entered state on green; any other value, 0 included, shows exited
        // on red.
        if (detail.getFlowStatus() == 1) {//进场
            statusText.setText("进场");
            statusText.setBackgroundColor(Color.parseColor("#37C171"));
        } else {//出场
            statusText.setText("退场");
            statusText.setBackgroundColor(Color.parseColor("#DF5143"));
        }
        codeText.setText("编号：" + detail.getCode());
        modelText.setText("型号：" + detail.getSpecification());
        simText.setText("SIM卡号：" + detail.getSimNum());
        powerText.setText("额定功率(kw/小时)：" + detail.getPower());
        unitText.setText("单价(元/小时)：" + detail.getPrice());
        // joinStatus 1 reads yes, any other value no.
        lotText.setText("是否接入IOT：" + (detail.getJoinStatus() == 1 ? "是" : "否"));
        deviceTypeText.setText("设备类型：" + detail.getType());
        manufactureText.setText("厂家：" + detail.getManufactor());
        // froms "1" means self-owned and any other string leased; the rental company line is
        // filled in either case.
        deviceSourceText.setText("设备来源：" + (detail.getFroms().equals("1") ? "自备" : "租赁"));
        rentalCompanyText.setText("租赁公司：" + detail.getLeaseManufactorName());
        remarkText.setText("备注:" + detail.getRemark());
    }

    @Override
    public void showDeviceList(PageInfo<DeviceListInfo> device) {

    }

    @Override
    public void showDeviceOperateList(PageInfo<OperationRecordInfo> device) {
        operationRecordAdapter.setNewData(device.getList());
        // Reads the attached adapter, not operationRecordAdapter. If the maintenance tab is
        // showing 3 rows when an empty operation list arrives, noDataLayout stays hidden until tab
        // 0 is selected and the check runs again.
        noDataLayout.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showDeviceMaintenanceList(PageInfo<MaintenanceRecordInfo> device) {
        // The empty view follows whichever adapter is attached when this list arrives.
        maintenanceRecordAdapter.setNewData(device.getList());
        noDataLayout.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showDeviceSecurityList(PageInfo<SecurityRecordInfo> device) {
        // Same rule: an empty security list shows noDataLayout only once tab 2 is attached, either
        // now or on a later switch.
        securityRecordAdapter.setNewData(device.getList());
        noDataLayout.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showDeviceEnterExitList(PageInfo<EnterExitInfo> device) {
        enterExitAdapter.setNewData(device.getList());
        noDataLayout.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Row binder for the operation tab; convert runs for each row as it is bound to a view.
     */
    private static class OperationRecordAdapter extends BaseQuickAdapter<OperationRecordInfo, BaseViewHolder> {

        OperationRecordAdapter(List<OperationRecordInfo> data) {
            super(R.layout.adapter_operation_recorder, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperationRecordInfo item) {
            // Each value is appended after its label, and only remark is mapped from null to an
            // empty string.
            helper.setText(R.id.tv_time, "操作时间：" + item.operatStartTime)
                    .setText(R.id.tv_place, "使用地点：" + item.operatAddress)
                    .setText(R.id.tv_duration, "使用时长(分钟)：" + item.operatTimes)
                    .setText(R.id.tv_person, "操作人：" + item.operatorName)
                    .setText(R.id.tv_remark, "备注：" + (item.remark == null ? "" : item.remark));
        }
    }

    public static class OperationRecordInfo {
        public String operatAddress;
        public String operatStartTime;
        public String operatTimes;
        public String operatorName;
        public String remark;
    }

    private static class MaintenanceRecordAdapter extends BaseQuickAdapter<MaintenanceRecordInfo, BaseViewHolder> {

        MaintenanceRecordAdapter(List<MaintenanceRecordInfo> data) {
            super(R.layout.adapter_maintenance_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaintenanceRecordInfo item) {
            helper.setText(R.id.tv_time, "维保时间：" + item.maintenanceTime)
                    .setText(R.id.tv_type, "维保类型：" + item.maintenanceType);
            TextView situationText = helper.getView(R.id.tv_situation);
            // Comparing with "1".equals means a null status falls through to the last branch: "1"
            // shows completed in green, "2" not completed in red, and anything else, null
            // included, shows other in blue.
            if ("1".equals(item.maintenanceStatus)) {
                situationText.setText(new SpanUtils().append("维保情况：").append("完成")
                        .setForegroundColor(Color.parseColor("#37C171")).create());
            } else if ("2".equals(item.maintenanceStatus)) {
                situationText.setText(new SpanUtils().append("维保情况：").append("未完成")
                        .setForegroundColor(Color.parseColor("#ED5A47")).create());
            } else {
                situationText.setText(new SpanUtils().append("维保情况：").append("其他")
                        .setForegroundColor(Color.parseColor("#3A82F9")).create());
            }
            helper.setText(R.id.tv_person, "维保人员：" + item.maintenancePerson)
                    .setText(R.id.tv_remark, "备注：" + (item.remark == null ? "" : item.remark));
        }
    }

    /**
     * Read field by field by the adapter; id is what the click listener hands to
     * MaintenanceDetailActivity.
     */
    public static class MaintenanceRecordInfo {
        public String id;
        public String maintenancePerson;
        public String maintenanceStatus;
        public String maintenanceTime;
        public String maintenanceType;
        public String remark;
    }

    private static class SecurityRecordAdapter extends BaseQuickAdapter<SecurityRecordInfo, BaseViewHolder> {

        SecurityRecordAdapter(List<SecurityRecordInfo> data) {
            super(R.layout.adapter_security_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SecurityRecordInfo item) {
            helper.setText(R.id.tv_time, "检查时间：" + item.checkTime)
                    .setText(R.id.tv_type, "检查类型：" + item.securityTypeName);
            TextView situationText = helper.getView(R.id.tv_situation);
            // Same three-way mapping as maintenance: "1" completed, "2" not completed, everything
            // else including null is other.
            if ("1".equals(item.securityStatus)) {
                situationText.setText(new SpanUtils().append("检查情况：").append("完成")
                        .setForegroundColor(Color.parseColor("#37C171")).create());
            } else if ("2".equals(item.securityStatus)) {
                situationText.setText(new SpanUtils().append("检查情况：").append("未完成")
                        .setForegroundColor(Color.parseColor("#ED5A47")).create());
            } else {
                situationText.setText(new SpanUtils().append("检查情况：").append("其他")
                        .setForegroundColor(Color.parseColor("#3A82F9")).create());
            }
            helper.setText(R.id.tv_person, "检查人员：" + item.checkName)
                    .setText(R.id.tv_remark, "备注：" + (item.remark == null ? "" : item.remark));
        }
    }

    /**
     * id is what the click listener hands to SecurityDetailActivity.
     */
    public static class SecurityRecordInfo {
        public String id;
        public String checkName;
        public String checkTime;
        public String remark;
        public String securityStatus;
        public String securityTypeName;
    }

    private static class EnterExitAdapter extends BaseQuickAdapter<EnterExitInfo, BaseViewHolder> {

        EnterExitAdapter(List<EnterExitInfo> data) {
            super(R.layout.adapter_enter_exit, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EnterExitInfo item) {
            helper.setText(R.id.tv_time, "进/退场时间：" + item.flowTime);
            TextView situationText = helper.getView(R.id.tv_state);
            // type is an int here: 1 shows entered in green, any other value exited in red.
            if (item.type == 1) {
                situationText.setText(new SpanUtils().append("状态：").append("进场")
                        .setForegroundColor(Color.parseColor("#37C171")).create());
            } else {
                situationText.setText(new SpanUtils().append("状态：").append("退场")
                        .setForegroundColor(Color.parseColor("#ED5A47")).create());
            }
            helper.setText(R.id.tv_person, "操作人：" + item.userName);
        }
    }

    /**
     * type follows the same convention as flowStatus in showDeviceDetail, where 1 means entered.
     */
    public static class EnterExitInfo {
        public String flowTime;
        public int type;
        public String userName;
    }
}
