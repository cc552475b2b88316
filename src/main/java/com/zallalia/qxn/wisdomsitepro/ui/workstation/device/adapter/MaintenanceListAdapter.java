/*
 * Renders each MaintenanceListInfo as one adapter_maintenance_list row. The row shows the
 * equipment name, a status label chosen from maintenanceStatus, and equipment code, time, person
 * and type lines, each behind a fixed caption.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceListInfo;
import com.zallalia.qxn.wisdomsitepro.view.LabelView;

import java.util.List;

public class MaintenanceListAdapter extends BaseQuickAdapter<MaintenanceListInfo, BaseViewHolder> {

    public MaintenanceListAdapter(List<MaintenanceListInfo> data) {
        super(R.layout.adapter_maintenance_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintenanceListInfo item) {
        helper.setText(R.id.tv_name, item.getEquipName());
        LabelView lv_status = helper.getView(R.id.lv_status);
        // The status is compared as a string, and equals is called on it, so it must not be null.
        // "1", "2" and "3" each get their own label text and background; any other string skips
        // setData.
        if (item.getMaintenanceStatus().equals("1")) {
            lv_status.setData("完成", Color.WHITE, Color.parseColor("#4BBA6D"));
        } else if (item.getMaintenanceStatus().equals("2")) {
            lv_status.setData("未完成", Color.WHITE, Color.parseColor("#DF5143"));
        } else if (item.getMaintenanceStatus().equals("3")) {
            lv_status.setData("其他", Color.WHITE, Color.parseColor("#3A82F9"));
        }
        // Concatenation shows any null field as the literal text "null" after its caption.
        helper.setText(R.id.tv_code, "设备编号：" + item.getEquipCode());
        helper.setText(R.id.tv_time, "维保时间：" + item.getMaintenanceTime());
        helper.setText(R.id.tv_person, "维保人员：" + item.getMaintenancePerson());
        helper.setText(R.id.tv_type, "维保类型：" + item.getMaintenanceType());
    }
}
