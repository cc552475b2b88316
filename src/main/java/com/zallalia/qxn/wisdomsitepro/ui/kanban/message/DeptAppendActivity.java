/*
 * A form that creates a department of the current project. The radio group selects a project
 * department or a labour-company department, and showCompany keeps the 所属单位 row in step with that
 * choice: it shows the project name, or the labour company name typed in through a dialog.
 * showCompany runs once at start, on every radio change and after each dialog confirm. submit
 * validates the form and sends the department through the presenter. Success sets RESULT_OK, which
 * ContactsFragment uses to reload its list.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.ContactsContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.DeptEntity;
import com.zallalia.qxn.wisdomsitepro.data.kanban.MemberInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.QueryMemberInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ContactsModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.ContactsPresenter;
import com.zallalia.qxn.wisdomsitepro.view.ItemView;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

import java.util.HashMap;
import java.util.List;

/**
 * 添加部门：a project department (所属单位 is the project) or a labour-company department (所属单位
 * is typed in). On success the caller gets RESULT_OK.
 */
public class DeptAppendActivity extends BaseActivity implements ContactsContract.View {

    TextView tvTitle;
    RadioGroup radioGroup;
    ItemView item_company;
    InputItemView item_name;

    private ContactsPresenter contactsPresenter;
    /**
     * The typed company name is kept when the radio choice changes, so switching back to labour
     * shows it again; it is empty until something is entered.
     */
    private String labourCompany = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dept_append);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("添加部门");
        item_company.setTitle("所属单位");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showCompany();
            }
        });
        // Syncs the row with the radio state at launch, before any change event fires.
        showCompany();
    }

    @Override
    protected void initData() {
        addPresenter(contactsPresenter = new ContactsPresenter(this, ContactsModel.newInstance()));
    }

    private boolean isLabour() {
        // Any checked state other than rb_labour, including none, counts as a project department.
        return radioGroup.getCheckedRadioButtonId() == R.id.rb_labour;
    }

    private void showCompany() {
        // The arrow is shown only in labour mode, the only mode where tapping the row opens the
        // input dialog.
        item_company.setShowArrow(isLabour());
        item_company.setContent(isLabour() ? labourCompany : UserManager.getInstance().getProjectName());
    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_company:
                if (isLabour()) {
                    inputCompany();
                }
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void inputCompany() {
        final EditText editText = new EditText(this);
        // The dialog starts with the current name; confirming stores the trimmed text, even when
        // it is empty, and cancelling keeps the old value.
        editText.setText(labourCompany);
        new AlertDialog.Builder(this)
                .setTitle("劳务公司名称")
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        labourCompany = editText.getText().toString().trim();
                        showCompany();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void submit() {
        // The company name is checked before the department name, and only in labour mode.
        if (isLabour() && TextUtils.isEmpty(labourCompany)) {
            showError("请输入劳务公司名称");
            return;
        }
        if (TextUtils.isEmpty(item_name.getContent().trim())) {
            showError("请输入部门名称");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", UserManager.getInstance().getProjectId());
        // Type 1 is a project department and type 2 a labour company; these are the same values
        // that ContactsFragment groups by.
        params.put("type", isLabour() ? 2 : 1);
        // Read from the row, so project mode sends the project name and labour mode the typed
        // company.
        params.put("companyName", item_company.getContent());
        params.put("name", item_name.getContent().trim());
        contactsPresenter.insertDept(params);
    }

    @Override
    public void showAddDeptSuccess() {
        ToastUtils.showShort("添加成功");
        // RESULT_OK is set before finishing so that the calling fragment refreshes its department
        // list.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showDeptList(List<DeptEntity.Dept> list) {
    }

    @Override
    public void showMemberList(PageInfo<QueryMemberInfo> pageInfo) {
    }

    @Override
    public void showAddMemberSuccess() {
    }

    @Override
    public void showMemberDetail(MemberInfo info) {
    }
}
