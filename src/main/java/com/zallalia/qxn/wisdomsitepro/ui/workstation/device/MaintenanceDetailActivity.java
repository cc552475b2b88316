/*
 * Shows one maintenance record, whose id arrives in the "id" extra. initUI sets the title and
 * attaches an empty DetailListAdapter, and initData then asks MaintenanceRecordPresenter for the
 * detail. The presenter answers through showMaintenanceDetail, which fills the header text views
 * and hands the record's item list to the adapter. The other MaintenanceRecordContract callbacks
 * have empty bodies here.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.MaintenanceRecordContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.MaintenanceRecordPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceDetail;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceItemInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceListInfo;

import java.util.List;

/**
 * 维保详情
 */

public class MaintenanceDetailActivity extends BaseActivity implements MaintenanceRecordContract.View {

    /**
     * Package-private so MaintenanceDetailActivity_ViewBinding can assign these views from the
     * layout.
     */
    TextView titleText;
    TextView nameText;
    TextView statusText;
    TextView codeText;
    TextView modelText;
    TextView situationText;
    TextView maintenanceTypeText;
    TextView partText;
    TextView remarkText;
    RecyclerView recyclerView;

    private DetailListAdapter adapter;
    private MaintenanceRecordPresenter maintenanceRecordPresenter;

    /**
     * Opened with startActivity, not for a result; the id is passed unchanged to
     * getMaintenanceDetail.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, MaintenanceDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_detail);
    }

    @Override
    protected void initUI() {
        titleText.setText("维保详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling and focus are turned off so the list neither runs its own nested scroll
        // nor takes focus when the page opens.
        recyclerView.setNestedScrollingEnabled(false);
        // showMaintenanceDetail writes into this adapter, so it must exist before the detail
        // arrives.
        recyclerView.setAdapter(adapter = new DetailListAdapter(null));
        recyclerView.setFocusable(false);
    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        maintenanceRecordPresenter = new MaintenanceRecordPresenter(this, DeviceModel.newInstance());
        addPresenter(maintenanceRecordPresenter);
        maintenanceRecordPresenter.getMaintenanceDetail(id);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void showMaintenanceList(PageInfo<MaintenanceListInfo> pageInfo) {

    }

    @Override
    public void showMaintenanceDetail(MaintenanceDetail maintenanceDetail) {
        nameText.setText(maintenanceDetail.getEquipName());
        // The flow status is compared as text: only "进场" (entered) gets that label and its colour,
        // and any other value is shown as "退场" (exited).
        if (maintenanceDetail.getFlowStatus().equals("进场")) {
            statusText.setText("进场");
            statusText.setBackgroundColor(Color.parseColor("#37C171"));
        } else {
            statusText.setText("退场");
            statusText.setBackgroundColor(Color.parseColor("#DF5143"));
        }
        codeText.setText("编号：" + maintenanceDetail.getEquipCode());
        modelText.setText("型号/规格：" + maintenanceDetail.getEquipModel());
        // Status codes map as follows: "1" shows 完成 (done), "2" shows 未完成 (not done), and any
        // other value shows 其他 (other).
        if (maintenanceDetail.getMaintenanceStatus().equals("1")) {
            situationText.setText("维保情况：完成");
        } else if (maintenanceDetail.getMaintenanceStatus().equals("2")) {
            situationText.setText("维保情况：未完成");
        } else {
            situationText.setText("维保情况：其他");
        }
        maintenanceTypeText.setText("维保类型：" + maintenanceDetail.getMaintenanceType());
        partText.setText("施工部位：" + maintenanceDetail.getMaintenancePosition());
        remarkText.setText("备注：" + maintenanceDetail.getRemark());
        adapter.setNewData(maintenanceDetail.getMaintenanceRecordList());
    }

    @Override
    public void showAddMaintenanceSuccess() {

    }

    @Override
    public void showMaintenanceItemList(List<MaintenanceItemInfo> list) {

    }

    /**
     * One row per item of the record, showing its name, a pass/fail badge and the detail text.
     */
    private class DetailListAdapter extends BaseQuickAdapter<MaintenanceDetail.Item, BaseViewHolder> {

        public DetailListAdapter(List<MaintenanceDetail.Item> data) {
            super(R.layout.adapter_detail_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaintenanceDetail.Item item) {
            helper.setText(R.id.tv_title, item.getName());
            TextView textView = helper.getView(R.id.tv_status);
            // Only status "1" counts as 合格 (passed); every other value is shown as 不合格 (failed).
            if (item.getStatus().equals("1")) {
                textView.setText("合格");
                textView.setBackgroundColor(Color.parseColor("#37C171"));
            } else {
                textView.setText("不合格");
                textView.setBackgroundColor(Color.parseColor("#ED5A47"));
            }
            helper.setText(R.id.tv_detail, "维保详情：" + item.getInfo());
        }
    }
}
