/*
 * Fills each row of the device list from a DeviceListInfo, writing the account, name and owning
 * organization after Chinese labels. It also registers the row's edit icon as a child click
 * target, so the adapter's child-click listener receives taps on it.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.DeviceListInfo;

import java.util.List;

public class DeviceListAdapter extends BaseQuickAdapter<DeviceListInfo, BaseViewHolder> {
    public DeviceListAdapter(List<DeviceListInfo> data) {
        super(R.layout.adapter_device_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceListInfo item) {
        helper.setText(R.id.tv_device_account, "设备账号：" + item.getAccount())
                .setText(R.id.tv_device_name, "设备名称：" + item.getName())
                .setText(R.id.tv_belong_project, "所属项目：" + item.getOrganizationName())
                .addOnClickListener(R.id.iv_edit);
    }
}
