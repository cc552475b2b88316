/*
 * Lets the user fill in a reimbursement claim and submit it on top of BaseCreateActivity. A
 * category is picked on SelectClaimPaymentTypeActivity and comes back through onActivityResult, as
 * a name for display and an id kept in typeId. createGeneral checks the four inputs before calling
 * doComplete. doPost adds them to httpParams and createRepay sends them, and dealResult broadcasts
 * the new claim and closes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.event.ClaimPaymentEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class CreateClaimPaymentActivity extends BaseCreateActivity {
    private static final int REQUEST_CODE_TYPE = 1000;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvType;
    EditText etDetail;
    RelativeLayout layoutType;
    EditText etAmount;
    EditText etPayee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_claim_payment);
    }

    @Override
    protected void initUI() {
        super.initUI();
        tvTitle.setText("新建报销");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        // super.onViewClicked runs first, so ids the base class handles keep working; only the
        // category row is handled here.
        switch (view.getId()) {
            case R.id.layout_select_type:
                Intent intent = new Intent(this, SelectClaimPaymentTypeActivity.class);
                startActivityForResult(intent, REQUEST_CODE_TYPE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the shown category and typeId as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_TYPE:
                    String typeName = data.getStringExtra("dataName");
                    tvType.setText(typeName);
                    typeId = data.getStringExtra("dataId");
                    break;
            }
        }
    }

    protected String typeId;
    protected String detail;
    protected String amount;
    protected String payee;

    /**
     * Checks detail, category, amount and payee in that order and stops at the first empty one
     * with its own message. The text fields are trimmed, so spaces alone count as empty.
     */
    @Override
    protected void createGeneral() {
        detail = etDetail.getText().toString().trim();
        if (TextUtils.isEmpty(detail)) {
            showError("请填写报销明细");
            return;
        }
        if (TextUtils.isEmpty(typeId)) {
            showError("请填写报销分类");
            return;
        }
        amount = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showError("请填写报销金额");
            return;
        }
        payee = etPayee.getText().toString().trim();
        if (TextUtils.isEmpty(payee)) {
            showError("请填写收款方");
            return;
        }
        doComplete();
    }

    /**
     * The claim keys are put after super.doPost, so they replace any keys of the same name set
     * there. The payee is sent under the key collectionsUnit.
     */
    @Override
    protected void doPost(JSONArray jsonArray) {
        super.doPost(jsonArray);
        httpParams.put("detail", detail);
        httpParams.put("type", typeId);
        httpParams.put("amount", amount);
        httpParams.put("collectionsUnit", payee);
        createRepay();
    }

    protected void createRepay() {
        createGeneralPresenter.createGeneral("/repay/insert", httpParams);
    }

    /**
     * Posts a ClaimPaymentEvent with flag 1 to any EventBus subscribers of that type before
     * finish() closes the screen.
     */
    @Override
    public void dealResult() {
        ToastUtils.showShort("新增成功");
        ClaimPaymentEvent event = new ClaimPaymentEvent();
        event.setEventFlag(1);
        EventBus.getDefault().post(event);
        finish();
    }
}
