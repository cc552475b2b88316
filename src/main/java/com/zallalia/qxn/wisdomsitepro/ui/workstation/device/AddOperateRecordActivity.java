/*
 * Collects a device operation record from a form and submits it through OperateAccountPresenter.
 * The device comes from DeviceOptionChooseActivity and the operator from SelectPersonActivity.
 * onActivityResult tells these apart by request code, keeps the picked id in the item's tag and
 * shows the name as its content. Start and end times are chosen with a date picker and stored as
 * formatted text. Submitting checks the required fields, sends ids and text to addOperateAccount,
 * and on success posts an AddOperateAccountEvent and closes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DateUtils;
import cdsp.android.util.ToastUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.OperateAccountContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.OperateAccountPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.AddOperateAccountEvent;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.OperateListInfo;
import com.zallalia.qxn.wisdomsitepro.widget.PickerDialogHelper;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class AddOperateRecordActivity extends BaseActivity implements OperateAccountContract.View {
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
    @BindView(R.id.item_start_time)
    InputItemView startTimeItem;
    @BindView(R.id.item_end_time)
    InputItemView endTimeItem;
    @BindView(R.id.item_place)
    InputItemView placeItem;
    @BindView(R.id.et_remark)
    EditText remarkEdit;

    /**
     * Created in initData; doSubmit calls it, so submission depends on initData having run.
     */
    private OperateAccountPresenter operateAccountPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_operate_record);
    }

    @Override
    protected void initUI() {
        titleText.setText("新增操作台账");
        // Filled from the chosen device in onActivityResult rather than typed.
        specificationItem.setEnable(false);
        codeItem.setEnable(false);
    }

    @Override
    protected void initData() {
        operateAccountPresenter = new OperateAccountPresenter(this, DeviceModel.newInstance());
        addPresenter(operateAccountPresenter);
    }

    @OnClick({R.id.tv_back, R.id.item_device_name, R.id.item_person, R.id.item_start_time,
            R.id.item_end_time, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.item_device_name:
                // Request code 100 selects the device branch of onActivityResult. The current
                // device id is passed to the chooser, or an empty string if none has been chosen.
                DeviceOptionChooseActivity.startActivity(this, 100, deviceNameItem.getTag() != null ? (String) deviceNameItem.getTag() : "", 1);
                break;
            case R.id.item_person:
                // Request code 200; the current person id, or an empty string, is passed the same
                // way.
                SelectPersonActivity.startActivity(this, personItem.getTag() != null ? (String) personItem.getTag() : "", 200);
                break;
            case R.id.item_start_time:
                // Both time items share showTimeDialog, which writes into whichever item it is
                // given.
                showTimeDialog(startTimeItem);
                break;
            case R.id.item_end_time:
                showTimeDialog(endTimeItem);
                break;
            case R.id.btn_submit:
                if (checkData()) {
                    doSubmit();
                }
                break;
        }
    }

    /**
     * Returns false at the first empty required field; remark may stay empty.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(deviceNameItem.getContent())) {
            showError("请选择设备名称");
            return false;
        }
        if (TextUtils.isEmpty(personItem.getContent())) {
            showError("请选择操作人");
            return false;
        }
        if (TextUtils.isEmpty(startTimeItem.getContent())) {
            showError("请选择开始时间");
            return false;
        }
        if (TextUtils.isEmpty(endTimeItem.getContent())) {
            showError("请选择结束时间");
            return false;
        }
        if (TextUtils.isEmpty(placeItem.getContent())) {
            showError("请输入使用地点");
            return false;
        }
        return true;
    }

    private void doSubmit() {
        // Device and operator are sent as the ids in their tags, the times as the text the picker
        // wrote, and place and remark as typed.
        String equipName = (String) deviceNameItem.getTag();
        String operationUser = (String) personItem.getTag();
        String startTiem = startTimeItem.getContent();
        String endTime = endTimeItem.getContent();
        String place = placeItem.getContent();
        String remark = remarkEdit.getText().toString();
        operateAccountPresenter.addOperateAccount(UserManager.getInstance().getProjectId(),
                equipName, operationUser, startTiem, endTime, place, remark);
    }

    @Override
    public void showAddOperateSuccess() {
        ToastUtils.showShort("保存成功!");
        // Notifies EventBus subscribers that a record was added before the screen closes.
        EventBus.getDefault().post(new AddOperateAccountEvent());
        finish();
    }

    @Override
    public void showOperateAccountList(PageInfo<OperateListInfo> pageInfo) {

    }

    private void showTimeDialog(InputItemView inputItemView) {
        // Ignores a tap that isFastDoubleClick reports as repeated, so a second picker is not
        // opened.
        if (isFastDoubleClick()) return;
        // The picker always starts at the current time, not at a value already shown in the item.
        PickerDialogHelper.showDatePicker(this, Calendar.getInstance(), true, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the date to minute precision: a four-digit year, two-digit month and
                // day, then hours on a 24-hour clock and minutes, with no seconds.
                inputItemView.setContent(DateUtils.date2str(date, "yyyy-MM-dd HH:mm"));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches require RESULT_OK, so cancelling a chooser keeps the previous choice.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            DeviceOptionChooseActivity.OptionInfo info = data.getParcelableExtra("data");
            deviceNameItem.setContent(info.getName());
            deviceNameItem.setTag(info.getId());
            specificationItem.setContent(info.getSpecification());
            codeItem.setContent(info.getCode());
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // The person chooser's result is read under the same extra key and type as the device
            // chooser's, and only its name and id are used.
            DeviceOptionChooseActivity.OptionInfo info = data.getParcelableExtra("data");
            personItem.setContent(info.getName());
            personItem.setTag(info.getId());
        }
    }
}
