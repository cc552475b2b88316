/*
 * Shows one form for either creating or editing a mobile-law device account, chosen by the type
 * extra. The static launcher packs the mode and a DeviceListInfo into the Intent. initUI reads
 * them back and sets titles, visible fields and prefilled content, and type and deviceListInfo are
 * assigned only there. A submit click runs checkData first, then submit hands the fields to
 * MobileLawDevicePresenter, whose results come back through the show*Success callbacks. Each
 * success shows a toast, posts a MobileLawDeviceEvent on the default EventBus and closes the
 * screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.ToastUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.MobileLawDeviceContract;
import com.zallalia.qxn.wisdomsitepro.data.event.MobileLawDeviceEvent;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.DeviceListInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OrganizationInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.MobileLawModel;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.MobileLawDevicePresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.workstation.MobileLawOrganizationPresenter;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 移动执法-添加修改设备
 */

public class AddEditDeviceActivity extends BaseActivity implements MobileLawDeviceContract.View {
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_right)
    TextView rightText;
    @BindView(R.id.item_device_account)
    InputItemView deviceAccountItem;
    @BindView(R.id.item_device_name)
    InputItemView deviceNameItem;
    @BindView(R.id.item_device_password)
    InputItemView devicePasswordItem;
    @BindView(R.id.item_belong_project)
    InputItemView belongProjectItem;
    @BindView(R.id.tv_submit)
    TextView submitText;

    /**
     * initUI and submit act only on these two values; the launcher's type argument should be one
     * of them.
     */
    public static final int ADD = 1;
    public static final int EDIT = 2;
    /**
     * Mode read from the Intent in initUI; if the "type" extra is missing it falls back to ADD.
     */
    private int type;

    private MobileLawDevicePresenter mobileLawDevicePresenter;
    /**
     * Record being edited; it is read only on EDIT paths (prefill, update, delete), and the ADD
     * paths never touch it.
     */
    private DeviceListInfo deviceListInfo;

    /**
     * The keys "type" and "content" must match what initUI reads, and the record travels as a
     * Parcelable because initUI uses getParcelableExtra.
     */
    public static void startActivity(Context context, int type, DeviceListInfo deviceListInfo) {
        Intent intent = new Intent(context, AddEditDeviceActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", deviceListInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_device);
    }

    @Override
    protected void initUI() {
        type = getIntent().getIntExtra("type", ADD);
        deviceListInfo = getIntent().getParcelableExtra("content");

        // The project field is display-only in both modes: ADD fills it from the current user's
        // project name, EDIT from the device's organization name.
        belongProjectItem.setEnable(false);
        if (type == ADD) {
            titleText.setText("添加设备");
            rightText.setVisibility(View.GONE);
            submitText.setText("确定添加");

            belongProjectItem.setContent(UserManager.getInstance().getProjectName());

        } else if (type == EDIT) {
            titleText.setText("修改");
            // EDIT hides the password and locks the account field, so updateUser gets the stored
            // account instead of typed text, and no password is sent.
            devicePasswordItem.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            rightText.setText("删除");
            submitText.setText("确定修改");

            deviceAccountItem.setEnable(false);
            deviceAccountItem.setContent(deviceListInfo.getAccount());
            deviceNameItem.setContent(deviceListInfo.getName());
            belongProjectItem.setContent(deviceListInfo.getOrganizationName());
        }
    }

    @Override
    protected void initData() {
        mobileLawDevicePresenter = new MobileLawDevicePresenter(this, MobileLawModel.newInstance());
        addPresenter(mobileLawDevicePresenter);
    }

    @OnClick({R.id.tv_back, R.id.tv_right, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                new AlertDialog.Builder(this)
                        .setMessage("此操作将永久删除该账号, 是否继续?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletion is keyed by the device id alone and runs only after the
                                // user confirms; the negative button just dismisses the dialog.
                                mobileLawDevicePresenter.deleteUser(deviceListInfo.getId());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_submit:
                if (checkData()) {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        if (type == ADD) {
            // The organization is looked up in a static map on MobileLawOrganizationPresenter,
            // keyed by the current project id; with no entry for it, an error is shown and nothing
            // is sent.
            OrganizationInfo organizationInfo = MobileLawOrganizationPresenter.hashMap.get(UserManager.getInstance().getProjectId());
            if (organizationInfo != null) {
                mobileLawDevicePresenter.insertUser(organizationInfo.getId(),
                        deviceAccountItem.getContent(),
                        deviceNameItem.getContent(),
                        devicePasswordItem.getContent());
            } else {
                showError("获取组织信息失败");
            }
        } else if (type == EDIT) {
            // Account and organization id come from the original record, not the form; only the
            // name is taken from user input.
            mobileLawDevicePresenter.updateUser(deviceListInfo.getId(),
                    deviceListInfo.getAccount(),
                    deviceNameItem.getContent(),
                    deviceListInfo.getOrganizationId());
        } else {
            // Other types send nothing, so the screen closes here. ADD and EDIT close on success.
            finish();
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, showing its message;
     * e.g. a filled account with an empty name shows only the name prompt. Password is required
     * only in ADD, matching its hidden field in EDIT. The project field is never typed into, so
     * that check fails only when the prefilled name was empty.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(deviceAccountItem.getContent())) {
            showError("请输入设备账号");
            return false;
        }
        if (TextUtils.isEmpty(deviceNameItem.getContent())) {
            showError("请输入名字");
            return false;
        }
        if (type == ADD) {
            if (TextUtils.isEmpty(devicePasswordItem.getContent())) {
                showError("请输入密码");
                return false;
            }
        }
        if (TextUtils.isEmpty(belongProjectItem.getContent())) {
            showError("请输入所属项目");
            return false;
        }
        return true;
    }

    /**
     * Left empty because this screen never displays a list.
     */
    @Override
    public void showUserList(List<DeviceListInfo> list) {

    }

    @Override
    public void showAddSuccess() {
        ToastUtils.showShort("添加成功");
        // Posted before finishing so subscribers to MobileLawDeviceEvent learn the device data
        // changed.
        EventBus.getDefault().post(new MobileLawDeviceEvent());
        finish();
    }

    @Override
    public void showUpdateSuccess() {
        ToastUtils.showShort("修改成功");
        EventBus.getDefault().post(new MobileLawDeviceEvent());
        finish();
    }


    @Override
    public void showDeleteSuccess() {
        ToastUtils.showShort("删除成功");
        EventBus.getDefault().post(new MobileLawDeviceEvent());
        finish();
    }
}
