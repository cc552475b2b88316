/*
 * Collects a new device maintenance record from a form and submits it through
 * MaintenanceRecordPresenter. The device and the maintenance type come back from
 * DeviceOptionChooseActivity, and the worker comes back from SelectReceiverActivity.
 * onActivityResult tells these apart by request code, keeps the chosen id in the item's tag and
 * shows the display name as its content. Picking a type asks the presenter for that type's items,
 * which arrive in showMaintenanceItemList as DetailItemView rows under detailLayout. Submitting
 * validates the required fields, gathers the rows' info and calls addMaintenance; on success an
 * AddMaintenanceEvent is posted and the screen closes.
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

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.MaintenanceRecordContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.MaintenanceRecordPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.SelectReceiverAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.message.SelectReceiverActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.AddMaintenanceEvent;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceDetail;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceItemInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceListInfo;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddMaintenanceActivity extends BaseActivity implements MaintenanceRecordContract.View {
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.item_device_name)
    InputItemView deviceNameItem;
    @BindView(R.id.item_specification)
    InputItemView specificationItem;
    @BindView(R.id.item_code)
    InputItemView codeItem;
    @BindView(R.id.item_person)
    InputItemView personItem;
    @BindView(R.id.item_part)
    InputItemView partItem;
    @BindView(R.id.item_type)
    InputItemView typeItem;
    @BindView(R.id.item_situation)
    InputItemView situationItem;
    @BindView(R.id.et_remark)
    EditText remarkEdit;
    @BindView(R.id.ll_detail)
    LinearLayout detailLayout;

    /**
     * Created in initData and registered with addPresenter; doSubmit and the type branch of
     * onActivityResult call it, so both rely on initData having run first.
     */
    private MaintenanceRecordPresenter maintenanceRecordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_maintenance);
    }

    @Override
    protected void initUI() {
        titleText.setText("新增维保记录");
        // Stays hidden until a maintenance type is chosen and its items arrive in
        // showMaintenanceItemList.
        detailLayout.setVisibility(View.GONE);
        // Specification and code are filled from the chosen device in onActivityResult, so they
        // are not editable by hand.
        specificationItem.setEnable(false);
        codeItem.setEnable(false);
    }

    @Override
    protected void initData() {
        maintenanceRecordPresenter = new MaintenanceRecordPresenter(this, DeviceModel.newInstance());
        addPresenter(maintenanceRecordPresenter);
    }

    @OnClick({R.id.tv_back, R.id.item_device_name, R.id.item_person, R.id.item_situation, R.id.item_type, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_device_name:
                // Request code 100 routes the result to the device branch of onActivityResult. The
                // current device id from the tag is passed along, or an empty string when no
                // device has been chosen yet.
                DeviceOptionChooseActivity.startActivity(this, 100, deviceNameItem.getTag() != null ? (String) deviceNameItem.getTag() : "", 1);
                break;
            case R.id.item_person:
                // Request code 200; when the result comes back, only the first selected person is
                // used.
                SelectReceiverActivity.startActivity(this, "选择维保人员", false, 1, 200);
                break;
            case R.id.item_situation:
                // Skips the picker when isFastDoubleClick reports a repeated tap, so a second
                // dialog is not opened.
                if (isFastDoubleClick()) return;
                List<String> item = Arrays.asList("完成", "未完成", "其他");
                // The picker returns an index into the same list, and the label at that index
                // becomes the item's content; doSubmit later maps that label to a number.
                PickerDialogHelper.showPickerOption(this, item, 0, true, (options1, option2, options3, v1) -> situationItem.setContent(item.get(options1)));
                break;
            case R.id.item_type:
                // Request code 300; a returned type also starts the fetch of its items.
                DeviceOptionChooseActivity.startActivity(this, 300, typeItem.getTag() != null ? (String) typeItem.getTag() : "", 4);
                break;
            case R.id.btn_submit:
                if (checkData()) {
                    doSubmit();
                }
                break;
        }
    }

    /**
     * Checks fields in screen order and returns false at the first empty one, so one prompt is
     * shown per tap; specification, code and remark are not required.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(deviceNameItem.getContent())) {
            showError("请选择设备名称");
            return false;
        }
        if (TextUtils.isEmpty(personItem.getContent())) {
            showError("请选择维保人员");
            return false;
        }
        if (TextUtils.isEmpty(partItem.getContent())) {
            showError("请输入施工部位");
            return false;
        }
        if (TextUtils.isEmpty(typeItem.getContent())) {
            showError("请选择维保类型");
            return false;
        }
        if (TextUtils.isEmpty(situationItem.getContent())) {
            showError("请选择维保情况");
            return false;
        }
        return true;
    }

    private void doSubmit() {
        // Device and person are sent as the ids stored in their tags, while part and type are sent
        // as their visible text.
        String equipName = (String) deviceNameItem.getTag();
        String maintenanceUser = (String) personItem.getTag();
        String constructionPosition = partItem.getContent();
        String maintenanceType = typeItem.getContent();
        // Maps the situation label to a code: the first picker option gives 1, the second gives 2,
        // and anything else, including the third option, gives 3.
        int maintenanceCondition =
                situationItem.getContent().equals("完成") ? 1 : situationItem.getContent().equals("未完成") ? 2 : 3;
        String remark = remarkEdit.getText().toString();
        List<DetailItemView.Info> itemInfoList = new ArrayList<>();
        // showMaintenanceItemList keeps the first two children and appends rows after them, so a
        // count of two or less means there are no rows; the instanceof check skips the kept
        // children.
        if (detailLayout.getChildCount() > 2) {
            for (int i = 0; i < detailLayout.getChildCount(); i++) {
                if (detailLayout.getChildAt(i) instanceof DetailItemView) {
                    itemInfoList.add(((DetailItemView) detailLayout.getChildAt(i)).getInfo());
                }
            }
        }
        maintenanceRecordPresenter.addMaintenance(UserManager.getInstance().getProjectId(),
                equipName, maintenanceUser, constructionPosition, maintenanceType, maintenanceCondition,
                remark, itemInfoList);
    }

    @Override
    public void showAddMaintenanceSuccess() {
        ToastUtils.showShort("保存成功!");
        // Notifies EventBus subscribers of the new record before the screen closes.
        EventBus.getDefault().post(new AddMaintenanceEvent());
        finish();
    }

    @Override
    public void showMaintenanceList(PageInfo<MaintenanceListInfo> pageInfo) {

    }


    @Override
    public void showMaintenanceDetail(MaintenanceDetail detail) {

    }

    @Override
    public void showMaintenanceItemList(List<MaintenanceItemInfo> list) {
        // A null list leaves the earlier rows and the layout's visibility unchanged.
        if (list == null) return;
        detailLayout.setVisibility(View.VISIBLE);
        if (detailLayout.getChildCount() > 2) {
            // Removes rows from an earlier type choice but keeps the first two children; with five
            // children, removeViews(2, 3) drops the three old rows.
            detailLayout.removeViews(2, detailLayout.getChildCount() - 2);
        }
        for (MaintenanceItemInfo info : list) {
            DetailItemView view = new DetailItemView(this);
            // Each row gets the item's value and code, and doSubmit reads them back through
            // getInfo.
            view.setData(info.getValue(), info.getCode());
            detailLayout.addView(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch also requires RESULT_OK, so a cancelled picker leaves the current choice
        // unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            DeviceOptionChooseActivity.OptionInfo info = data.getParcelableExtra("data");
            deviceNameItem.setContent(info.getName());
            deviceNameItem.setTag(info.getId());
            specificationItem.setContent(info.getSpecification());
            codeItem.setContent(info.getCode());
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            ArrayList<SelectReceiverAdapter.PersonItem> items =
                    data.getParcelableArrayListExtra("extra_result");
            // An empty selection leaves the previous person in place; when several are returned,
            // only the first is kept, with its id2 stored as the id.
            if (items.size() > 0) {
                personItem.setContent(items.get(0).name);
                personItem.setTag(items.get(0).id2);
            }
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            DeviceOptionChooseActivity.OptionInfo info = data.getParcelableExtra("data");
            typeItem.setContent(info.getName());
            typeItem.setTag(info.getId());
            // Loads the items for the new type; the reply reaches showMaintenanceItemList and
            // replaces any existing rows.
            maintenanceRecordPresenter.getMaintenanceItem(info.getId());
        }
    }
}
