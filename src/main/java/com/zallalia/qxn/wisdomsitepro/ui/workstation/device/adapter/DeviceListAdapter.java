/*
 * Renders each DeviceListInfo as one adapter_device_list2 row. The row shows the name, a status
 * label whose text and background follow flowStatus, and the code and time, each behind a fixed
 * caption.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.DeviceListInfo;
import com.zallalia.qxn.wisdomsitepro.view.LabelView;

import java.util.List;

public class DeviceListAdapter extends BaseQuickAdapter<DeviceListInfo, BaseViewHolder> {

    public DeviceListAdapter(List<DeviceListInfo> data) {
        super(R.layout.adapter_device_list2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceListInfo item) {
        helper.setText(R.id.tv_name, item.getName());
        LabelView lv_status = helper.getView(R.id.lv_status);
        // A flowStatus of 1 or 2 gets its own text and background; any other value skips setData
        // and leaves the label as it already was.
        if (item.getFlowStatus() == 1) {
            lv_status.setData("进场", Color.WHITE, Color.parseColor("#4BBA6D"));
        } else if (item.getFlowStatus() == 2) {
            lv_status.setData("退场", Color.WHITE, Color.parseColor("#DF5143"));
        }
        // String concatenation prints a null code or time as the text "null".
        helper.setText(R.id.tv_code, "设备编号：" + item.getCode());
        helper.setText(R.id.tv_time, "新增设备时间：" + item.getFlowTime());
    }
}
