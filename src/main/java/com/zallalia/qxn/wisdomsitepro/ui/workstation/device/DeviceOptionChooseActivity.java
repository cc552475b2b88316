/*
 * Shows a single-choice list for one of five kinds of option, picked by the "type" extra, and
 * returns the tapped entry to the caller. The five kinds are devices, operators, maintenance
 * types, security-check types and security-check items. A caller opens it for a result with one of
 * the static starters, and initUI then reads the extras, sets the title and asks
 * DeviceOptionPresenter for the matching list. The presenter answers through one of the show
 * callbacks, each of which turns its records into OptionInfo rows for OptionAdapter, and the
 * adapter marks the row whose id equals chooseId. A tap puts that OptionInfo under "data" with
 * RESULT_OK and closes the screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.DeviceOptionContract;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.DeviceOptionPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceTypeInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.OperatorInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityTypeInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择设备
 */

public class DeviceOptionChooseActivity extends BaseActivity implements DeviceOptionContract.View {

    /**
     * Values of the "type" extra; initUI loads a different list and title for each, and any other
     * value loads nothing and leaves the title unset.
     */
    public static final int TYPE_DEVICE = 1;
    public static final int TYPE_OPERATOR = 2;
    public static final int TYPE_MAINTENANCE_TYPE = 4;
    public static final int TYPE_SECURITY_TYPE = 6;
    public static final int TYPE_SECURITY_PROJECT = 7;
    /**
     * Package-private so DeviceOptionChooseActivity_ViewBinding can assign these views from the
     * layout.
     */
    TextView titleText;
    RecyclerView recyclerView;
    ViewGroup noDataLayout;
    RefreshLayout refreshLayout;

    private DeviceOptionPresenter deviceOptionPresenter;

    private OptionAdapter optionAdapter;
    private int type;
    /**
     * Id of the entry the caller already has selected; it may be null and is used only to
     * highlight the matching row.
     */
    private String chooseId;

    /**
     * The picked OptionInfo comes back to the caller's onActivityResult under requestCode; leaving
     * by the back view sets no result, so the caller sees RESULT_CANCELED.
     */
    public static void startActivity(Activity activity, int requestCode, String chooseId, int type) {
        Intent intent = new Intent(activity, DeviceOptionChooseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("chooseId", chooseId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startActivity but also passes typeId, which initUI reads only for
     * TYPE_SECURITY_PROJECT and forwards to getSecurityType.
     */
    public static void startActivityForSecurityProject(Activity activity, int requestCode,
                                                       String chooseId, String typeId, int type) {
        Intent intent = new Intent(activity, DeviceOptionChooseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("chooseId", chooseId);
        intent.putExtra("typeId", typeId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_option_choose);
    }

    @Override
    protected void initUI() {
        // Pull-to-refresh and load-more are both off, so each list is fetched once when the screen
        // opens.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // A missing "type" extra falls back to the device list.
        type = getIntent().getIntExtra("type", TYPE_DEVICE);
        chooseId = getIntent().getStringExtra("chooseId");
        deviceOptionPresenter = new DeviceOptionPresenter(this, DeviceModel.newInstance());
        addPresenter(deviceOptionPresenter);
        if (type == TYPE_DEVICE) {
            titleText.setText("选择设备");
            deviceOptionPresenter.getDeviceOptionList(UserManager.getInstance().getProjectId());
        } else if (type == TYPE_OPERATOR) {
            titleText.setText("选择操作人");
            deviceOptionPresenter.getOperatorList(UserManager.getInstance().getProjectId());
        } else if (type == TYPE_MAINTENANCE_TYPE) {
            titleText.setText("选择维保类型");
            deviceOptionPresenter.getMaintenanceType(UserManager.getInstance().getProjectId());
        } else if (type == TYPE_SECURITY_TYPE) {
            titleText.setText("选择安检类型");
            // Security types are requested with the fixed second argument "0"; the project branch
            // below makes the same call with the caller's typeId instead.
            deviceOptionPresenter.getSecurityType(UserManager.getInstance()
                    .getProjectId(), "0");
        } else if (type == TYPE_SECURITY_PROJECT) {
            // Null if the screen was opened with startActivity rather than
            // startActivityForSecurityProject.
            String typeId = getIntent().getStringExtra("typeId");
            deviceOptionPresenter.getSecurityType(UserManager.getInstance()
                    .getProjectId(), typeId);
            titleText.setText("选择安检项目");
        }
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; every show callback writes into it, so it must exist before
        // the presenter delivers a list.
        recyclerView.setAdapter(optionAdapter = new OptionAdapter(null));

        optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // OptionInfo is Parcelable, so the whole item, including specification and code,
                // travels back in the result Intent.
                OptionInfo optionInfo = optionAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("data", optionInfo);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void showDeviceOptionList(List<OptionInfo> list) {
        optionAdapter.setNewData(list);
        noDataLayout.setVisibility(optionAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showOperatorList(List<OperatorInfo> operatorInfos) {
        // On a null or empty list nothing changes, and the previous rows and no-data state stay as
        // they were. Each OperatorInfo maps code to id and value to name: code "3" with value
        // "Driver" becomes a row showing "Driver" that returns id "3".
        if (operatorInfos != null && !operatorInfos.isEmpty()) {
            List<OptionInfo> optionInfoList = new ArrayList<>();
            for (OperatorInfo operatorInfo : operatorInfos) {
                OptionInfo optionInfo = new OptionInfo();
                optionInfo.setId(operatorInfo.getCode());
                optionInfo.setName(operatorInfo.getValue());
                optionInfoList.add(optionInfo);
            }
            optionAdapter.setNewData(optionInfoList);
            noDataLayout.setVisibility(optionAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showMaintenanceTypeList(List<MaintenanceTypeInfo> list) {
        // Same mapping as showOperatorList: code becomes id and value becomes name, and the row's
        // specification and code stay null.
        if (list != null && !list.isEmpty()) {
            List<OptionInfo> optionInfoList = new ArrayList<>();
            for (MaintenanceTypeInfo maintenanceTypeInfo : list) {
                OptionInfo optionInfo = new OptionInfo();
                optionInfo.setId(maintenanceTypeInfo.getCode());
                optionInfo.setName(maintenanceTypeInfo.getValue());
                optionInfoList.add(optionInfo);
            }
            optionAdapter.setNewData(optionInfoList);
            noDataLayout.setVisibility(optionAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showSecurityTypeList(List<SecurityTypeInfo> list) {
        // Security types map id to id and name to name, unlike the code/value pairs of the two
        // callbacks above.
        if (list != null && !list.isEmpty()) {
            List<OptionInfo> optionInfoList = new ArrayList<>();
            for (SecurityTypeInfo securityTypeInfo : list) {
                OptionInfo optionInfo = new OptionInfo();
                optionInfo.setId(securityTypeInfo.getId());
                optionInfo.setName(securityTypeInfo.getName());
                optionInfoList.add(optionInfo);
            }
            optionAdapter.setNewData(optionInfoList);
            noDataLayout.setVisibility(optionAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Renders one row per OptionInfo and reads chooseId from the enclosing activity on every bind,
     * so the highlight follows the data when views are recycled.
     */
    private class OptionAdapter extends BaseQuickAdapter<OptionInfo, BaseViewHolder> {

        OptionAdapter(List<OptionInfo> data) {
            super(R.layout.adapter_option, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OptionInfo item) {
            helper.setText(R.id.tv_name, item.name);
            // TextUtils.equals accepts nulls and treats two nulls as equal, so with no chooseId a
            // row whose id is null is also highlighted.
            if (TextUtils.equals(item.id, chooseId)) {
                helper.setTextColor(R.id.tv_name, Color.parseColor("#552FF0"));
            } else {
                // Every non-matching row is reset explicitly, because a recycled view may still
                // carry the highlight colour from an earlier bind.
                helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
            }
        }
    }

    /**
     * Common row type for every list; the callbacks in this class fill only id and name.
     */
    public static class OptionInfo implements Parcelable {

        /**
         * Used by the framework to rebuild the item when the caller reads it from the result
         * Intent.
         */
        public static final Creator<OptionInfo> CREATOR = new Creator<OptionInfo>() {
            @Override
            public OptionInfo createFromParcel(Parcel in) {
                return new OptionInfo(in);
            }

            @Override
            public OptionInfo[] newArray(int size) {
                return new OptionInfo[size];
            }
        };
        private String name;
        private String id;
        private String specification;
        private String code;

        public OptionInfo() {
        }

        /**
         * Reads the four strings in the same order writeToParcel writes them; changing one order
         * without the other would swap the fields.
         */
        protected OptionInfo(Parcel in) {
            name = in.readString();
            id = in.readString();
            specification = in.readString();
            code = in.readString();
        }

        /**
         * Each getter returns an empty string in place of null; the adapter reads the name field
         * directly and so does not pass through this.
         */
        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpecification() {
            return specification == null ? "" : specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getCode() {
            return code == null ? "" : code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(id);
            dest.writeString(specification);
            dest.writeString(code);
        }
    }
}
