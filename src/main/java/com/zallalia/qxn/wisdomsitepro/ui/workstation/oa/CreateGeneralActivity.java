/*
 * Builds a general application from a title and content and submits it on top of
 * BaseCreateActivity. createGeneral checks the trimmed title and content and requires at least one
 * approver before calling doComplete. doPost adds name and content to httpParams and posts them to
 * the general insert path. dealResult broadcasts a GeneralEvent and closes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.event.GeneralEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class CreateGeneralActivity extends BaseCreateActivity {

    EditText etApplyTitle;
    EditText etApplyContent;

    private static final String GENERAL_INSERT_URL = "/general/insert";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_apply_common);
    }

    @Override
    protected void initUI() {
        super.initUI();
        tvTitle.setText("新建申请");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private String applyTitle;
    private String applyContent;

    /**
     * Checks run in the order title, content, approver, and each stops at the first failure with
     * its own message. isSelectCheckPerson is inherited from the base class.
     */
    @Override
    protected void createGeneral() {
        applyTitle = etApplyTitle.getText().toString().trim();
        if (TextUtils.isEmpty(applyTitle)) {
            showError("请填写标题");
            return;
        }
        applyContent = etApplyContent.getText().toString().trim();
        if (TextUtils.isEmpty(applyContent)) {
            showError("请填写内容");
            return;
        }
        if (!isSelectCheckPerson()) {
            showError("请至少选择一位审批人");
            return;
        }
        doComplete();
    }

    /**
     * name and content are added after super.doPost, so they replace any keys of the same name the
     * base set.
     */
    @Override
    protected void doPost(JSONArray mCopyToSelectArray) {
        super.doPost(mCopyToSelectArray);
        httpParams.put("name", applyTitle);
        httpParams.put("content", applyContent);
        createGeneralPresenter.createGeneral(GENERAL_INSERT_URL, httpParams);
    }

    @Override
    public void dealResult() {
        ToastUtils.showShort("新增成功");
        GeneralEvent event = new GeneralEvent();
        event.setEventFlag(1);
        EventBus.getDefault().post(event);
        finish();
    }
}
