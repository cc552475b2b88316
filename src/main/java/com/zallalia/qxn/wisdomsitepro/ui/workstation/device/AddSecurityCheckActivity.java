/*
 * Form that creates one device safety check. Each picker opens another screen with its own request
 * code. onActivityResult writes the answer's name into the item's content and its id into the tag.
 * Picking a project also asks the presenter for that project's check items, which arrive in
 * showSecurityItemList and become DetailItemView rows. On submit, checkData validates the form,
 * doSubmit collects the rows and tagged ids and calls addSecurity, and showAddSecurityCheckSuccess
 * broadcasts an AddSecurityCheckEvent and closes the screen. A project can be chosen only once a
 * type is, and choosing a new type clears the project.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.SecurityCheckContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.SecurityCheckPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.SelectReceiverAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.SelectReceiverActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.AddSecurityCheckEvent;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityCheckListInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityDetail;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityItemInfo;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Form for a new device safety check. Device, checker, check type and project are picked in other
 * screens (their ids kept in each item's tag); the chosen project's check items are then listed to
 * be marked one by one.
 */
public class AddSecurityCheckActivity extends BaseActivity implements SecurityCheckContract.View,
        View.OnClickListener {

    /**
     * Request codes, one per picker; onActivityResult tells the answers apart by them, so they
     * must stay distinct.
     */
    private static final int DEVICE_CODE = 100;
    private static final int PERSON_CODE = 200;
    private static final int TYPE_CODE = 300;
    private static final int PROJECT_CODE = 400;
    /**
     * Options of the result picker; doSubmit compares against the first entry, so the order of the
     * list matters.
     */
    private static final List<String> RESULTS = Arrays.asList("合格", "不合格");

    private InputItemView deviceNameItem;
    private InputItemView personItem;
    private InputItemView partItem;
    private InputItemView typeItem;
    private InputItemView projectItem;
    private InputItemView situationItem;
    private LinearLayout detailLayout;
    private EditText remarkEdit;

    private SecurityCheckPresenter securityCheckPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_security_check);
    }

    @Override
    protected void initUI() {
        ((TextView) findViewById(R.id.tv_title)).setText("新增安全检查");
        deviceNameItem = findViewById(R.id.item_device_name);
        personItem = findViewById(R.id.item_person);
        partItem = findViewById(R.id.item_part);
        typeItem = findViewById(R.id.item_type);
        projectItem = findViewById(R.id.item_project);
        situationItem = findViewById(R.id.item_situation);
        detailLayout = findViewById(R.id.ll_detail);
        remarkEdit = findViewById(R.id.et_remark);
        // partItem is not in this list because it is typed in rather than picked.
        int[] clickIds = {R.id.tv_back, R.id.item_device_name, R.id.item_person, R.id.item_type, R.id.item_project,
                R.id.item_situation, R.id.btn_submit};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }
        // The item list stays hidden until a project with at least one item has been loaded.
        detailLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // securityCheckPresenter stays null until this runs, and both doSubmit and the project
        // result call it.
        addPresenter(securityCheckPresenter = new SecurityCheckPresenter(this, DeviceModel.newInstance()));
    }

    @Override
    public void onClick(View view) {
        // When isFastDoubleClick reports true the tap is dropped; back is exempt, so it always
        // closes the screen.
        if (view.getId() != R.id.tv_back && isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_device_name:
                // The chooser gets the current device id, or "" when none is chosen, together with
                // the option kind.
                DeviceOptionChooseActivity.startActivity(this, DEVICE_CODE, tag(deviceNameItem),
                        DeviceOptionChooseActivity.TYPE_DEVICE);
                break;
            case R.id.item_person:
                SelectReceiverActivity.startActivity(this, "选择检查人员", false, 1, PERSON_CODE);
                break;
            case R.id.item_type:
                DeviceOptionChooseActivity.startActivity(this, TYPE_CODE, tag(typeItem),
                        DeviceOptionChooseActivity.TYPE_SECURITY_TYPE);
                break;
            case R.id.item_project:
                // The project chooser needs the type's id, so it is refused until a type has been
                // chosen.
                if (TextUtils.isEmpty(typeItem.getContent())) {
                    showError("请先选择安检类型");
                } else {
                    DeviceOptionChooseActivity.startActivityForSecurityProject(this, PROJECT_CODE, tag(projectItem),
                            tag(typeItem), DeviceOptionChooseActivity.TYPE_SECURITY_PROJECT);
                }
                break;
            case R.id.item_situation:
                // The picker opens on index 0, and its choice is written straight into
                // situationItem.
                PickerDialogHelper.showPickerOption(this, RESULTS, 0, true, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        situationItem.setContent(RESULTS.get(options1));
                    }
                });
                break;
            case R.id.btn_submit:
                if (checkData()) {
                    doSubmit();
                }
                break;
        }
    }

    /**
     * Reads the id kept in a view's tag, giving "" when nothing has been stored yet; the tag must
     * hold a String.
     */
    private static String tag(View view) {
        return view.getTag() != null ? (String) view.getTag() : "";
    }

    /**
     * Checks run in this order and stop at the first failure, so only one error shows at a time.
     * The type is not checked on its own, since a project can be set only after a type and a new
     * type clears the project.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(deviceNameItem.getContent())) {
            showError("请选择设备名称");
            return false;
        }
        if (TextUtils.isEmpty(personItem.getContent())) {
            showError("请选择检查人员");
            return false;
        }
        // The part is trimmed, so one made only of spaces counts as empty.
        if (TextUtils.isEmpty(partItem.getContent().trim())) {
            showError("请输入检查部位");
            return false;
        }
        if (TextUtils.isEmpty(projectItem.getContent())) {
            showError("请选择安检项目");
            return false;
        }
        if (TextUtils.isEmpty(situationItem.getContent())) {
            showError("请选择检查结果");
            return false;
        }
        return true;
    }

    /**
     * securityStatus is "1" for 合格 and "2" for 不合格.
     */
    private void doSubmit() {
        // Rows are read in layout order, and children that are not DetailItemView are skipped.
        List<DetailItemView.Info> items = new ArrayList<>();
        for (int i = 0; i < detailLayout.getChildCount(); i++) {
            if (detailLayout.getChildAt(i) instanceof DetailItemView) {
                items.add(((DetailItemView) detailLayout.getChildAt(i)).getInfo());
            }
        }
        // Type and project names are sent joined by a hyphen, e.g. type A and project B give A-B;
        // the checker is sent by both name and tagged id.
        securityCheckPresenter.addSecurity(UserManager.getInstance().getProjectId(), tag(deviceNameItem),
                personItem.getContent(), tag(personItem), partItem.getContent().trim(),
                typeItem.getContent() + "-" + projectItem.getContent(),
                RESULTS.get(0).equals(situationItem.getContent()) ? "1" : "2",
                remarkEdit.getText().toString().trim(), items);
    }

    @Override
    public void showAddSecurityCheckSuccess() {
        ToastUtils.showShort("保存成功!");
        // Posted before finish so that any EventBus subscriber learns of the new check.
        EventBus.getDefault().post(new AddSecurityCheckEvent());
        finish();
    }

    @Override
    public void showSecurityItemList(List<SecurityItemInfo> list) {
        // A null list leaves the current rows untouched, while an empty one clears and hides them.
        if (list == null) {
            return;
        }
        // Old rows are removed first, so a new project replaces the previous project's items
        // instead of adding to them.
        detailLayout.removeAllViews();
        detailLayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        for (SecurityItemInfo info : list) {
            DetailItemView view = new DetailItemView(this);
            // Each row gets the item's value and code, and doSubmit later reads every row back
            // through getInfo.
            view.setData(info.getValue(), info.getCode());
            detailLayout.addView(view);
        }
    }

    @Override
    public void showSecurityList(PageInfo<SecurityCheckListInfo> pageInfo) {
    }

    @Override
    public void showSecurityDetail(SecurityDetail securityDetail) {
    }

    /**
     * data is read only for RESULT_OK results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty answers change nothing, so each item keeps its previous choice.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == DEVICE_CODE) {
            // Device, type and project answers all come back as an OptionInfo under the key data.
            DeviceOptionChooseActivity.OptionInfo info = data.getParcelableExtra("data");
            deviceNameItem.setContent(info.getName());
            deviceNameItem.setTag(info.getId());
        } else if (requestCode == PERSON_CODE) {
            ArrayList<SelectReceiverAdapter.PersonItem> items = data.getParcelableArrayListExtra("extra_result");
            // Only the first chosen person is used, and an empty list leaves the previous checker
            // in place.
            if (items != null && items.size() > 0) {
                personItem.setContent(items.get(0).name);
                personItem.setTag(items.get(0).id2);
            }
        } else if (requestCode == TYPE_CODE) {
            DeviceOptionChooseActivity.OptionInfo info = data.getParcelableExtra("data");
            typeItem.setContent(info.getName());
            typeItem.setTag(info.getId());
            // A new type makes the chosen project and its items stale.
            projectItem.setContent("");
            // The tag is cleared too, so tag(projectItem) falls back to "" the next time the
            // project chooser opens.
            projectItem.setTag(null);
            detailLayout.removeAllViews();
            detailLayout.setVisibility(View.GONE);
        } else if (requestCode == PROJECT_CODE) {
            DeviceOptionChooseActivity.OptionInfo info = data.getParcelableExtra("data");
            projectItem.setContent(info.getName());
            projectItem.setTag(info.getId());
            // The items arrive later through showSecurityItemList.
            securityCheckPresenter.getSecurityItemList(info.getId());
        }
    }
}
