/*
 * Renders each SecurityCheckListInfo as one adapter_security_check_list row. The row shows the
 * name, a status label chosen from securityStatus, and check date, model, check type and checker
 * lines, each behind a fixed caption.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityCheckListInfo;
import com.zallalia.qxn.wisdomsitepro.view.LabelView;

import java.util.List;

public class SecurityCheckListAdapter extends BaseQuickAdapter<SecurityCheckListInfo, BaseViewHolder> {

    public SecurityCheckListAdapter(List<SecurityCheckListInfo> data) {
        super(R.layout.adapter_security_check_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecurityCheckListInfo item) {
        helper.setText(R.id.tv_name, item.getName());
        LabelView lv_status = helper.getView(R.id.lv_status);
        // The status is compared as a string, and equals is called on it, so it must not be null.
        // "1", "2" and "3" each set their own label text and background; any other value skips
        // setData.
        if (item.getSecurityStatus().equals("1")) {
            lv_status.setData("完成", Color.WHITE, Color.parseColor("#4BBA6D"));
        } else if (item.getSecurityStatus().equals("2")) {
            lv_status.setData("未完成", Color.WHITE, Color.parseColor("#DF5143"));
        } else if (item.getSecurityStatus().equals("3")) {
            lv_status.setData("其他", Color.WHITE, Color.parseColor("#3A82F9"));
        }
        // Concatenation shows any null field as the literal text "null" after its caption.
        helper.setText(R.id.tv_date, "检查日期：" + item.getCheckTime());
        helper.setText(R.id.tv_specification, "型号/规格：" + item.getSpecification());
        helper.setText(R.id.tv_type, "安检类型：" + item.getSecurityTypeName());
        helper.setText(R.id.tv_person, "检查人员：" + item.getCheckName());
    }
}
