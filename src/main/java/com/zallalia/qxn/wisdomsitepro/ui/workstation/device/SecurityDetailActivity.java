/*
 * Shows one security check record: device fields, check outcome and a list of item results.
 * startActivity passes the record id as the "id" extra. initData reads that extra and asks
 * SecurityCheckPresenter for the detail. showSecurityDetail fills the text views and hands the
 * item list to the inner adapter. The other view callbacks are left empty because this screen only
 * requests the detail.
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

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.SecurityCheckContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.SecurityCheckPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityCheckListInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityDetail;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityItemInfo;

import java.util.List;

public class SecurityDetailActivity extends BaseActivity implements SecurityCheckContract.View {

    @BindView(R.id.tv_title)
    TextView titleText;

    @BindView(R.id.tv_name)
    TextView nameText;
    @BindView(R.id.tv_status)
    TextView statusText;
    @BindView(R.id.tv_code)
    TextView codeText;
    @BindView(R.id.tv_model)
    TextView modelText;
    @BindView(R.id.tv_situation)
    TextView situationText;
    @BindView(R.id.tv_security_type)
    TextView securityTypeText;
    @BindView(R.id.tv_part)
    TextView partText;
    @BindView(R.id.tv_remark)
    TextView remarkText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SecurityListAdapter adapter;
    private SecurityCheckPresenter securityCheckPresenter;

    /**
     * The extra key "id" must match the key initData reads.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, SecurityDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_detail);
    }

    @Override
    protected void initUI() {
        titleText.setText("安检详情");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is disabled and focus is turned off, so the item list does not handle
        // nested scrolls or take focus on its own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new SecurityListAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
    }

    @Override
    protected void initData() {
        // The id goes to the presenter unchanged, and its result arrives in showSecurityDetail.
        String id = getIntent().getStringExtra("id");
        securityCheckPresenter = new SecurityCheckPresenter(this, DeviceModel.newInstance());
        addPresenter(securityCheckPresenter);
        securityCheckPresenter.getSecurityDetail(id);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void showSecurityList(PageInfo<SecurityCheckListInfo> securityCheckListInfoPage) {

    }

    @Override
    public void showSecurityDetail(SecurityDetail securityDetail) {
        nameText.setText(securityDetail.getName());
        // Device status "1" gets one label on green. Any other value gets the alternate label on
        // red.
        if (securityDetail.getDevStatus().equals("1")) {
            statusText.setText("进场");
            statusText.setBackgroundColor(Color.parseColor("#37C171"));
        } else {
            statusText.setText("退场");
            statusText.setBackgroundColor(Color.parseColor("#DF5143"));
        }
        codeText.setText("编号：" + securityDetail.getDevNumber());
        modelText.setText("型号/规格：" + securityDetail.getSpecification());
        // The codes match the list filter: "1" is complete, "2" is not complete, and any other
        // value is shown as other.
        if (securityDetail.getSecurityStatus().equals("1")) {
            situationText.setText("安检情况：完成");
        } else if (securityDetail.getSecurityStatus().equals("2")) {
            situationText.setText("安检情况：未完成");
        } else {
            situationText.setText("安检情况：其他");
        }
        securityTypeText.setText("安检类型：" + securityDetail.getSecurityTypeName());
        partText.setText("施工部位：" + securityDetail.getSecurityPosition());
        remarkText.setText("备注：" + securityDetail.getRemark());

        // Replaces the item list with this record's items.
        adapter.setNewData(securityDetail.getRecordReqs());
    }

    @Override
    public void showSecurityItemList(List<SecurityItemInfo> securityItemInfoList) {

    }

    @Override
    public void showAddSecurityCheckSuccess() {

    }

    /**
     * Binds each checked item to one row showing its name, a pass or fail badge and its detail
     * text.
     */
    private class SecurityListAdapter extends BaseQuickAdapter<SecurityDetail.Item, BaseViewHolder> {

        public SecurityListAdapter(List<SecurityDetail.Item> data) {
            super(R.layout.adapter_security_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SecurityDetail.Item item) {
            helper.setText(R.id.tv_title, item.getName());
            TextView statusText1 = helper.getView(R.id.tv_status);
            // Only "1" counts as passing. Every other status shows the failing label on red.
            if (item.getStatus().equals("1")) {
                statusText1.setText("合格");
                statusText1.setBackgroundColor(Color.parseColor("#37C171"));
            } else {
                statusText1.setText("不合格");
                statusText1.setBackgroundColor(Color.parseColor("#ED5A47"));
            }
            helper.setText(R.id.tv_detail, "安检详情：" + item.getInfo());
        }
    }

}
