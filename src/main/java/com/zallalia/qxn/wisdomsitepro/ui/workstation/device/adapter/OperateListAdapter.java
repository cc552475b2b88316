/*
 * Fills each adapter_operate_lsit row from an OperateListInfo. Equipment, time, model, code,
 * place, duration, operator and remark each go to their own TextView, and every field except the
 * name appears after a fixed caption.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.OperateListInfo;

import java.util.List;

public class OperateListAdapter extends BaseQuickAdapter<OperateListInfo, BaseViewHolder> {

    public OperateListAdapter(List<OperateListInfo> data) {
        super(R.layout.adapter_operate_lsit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateListInfo item) {
        helper.setText(R.id.tv_name, item.getEquipName());
        // String concatenation means a null getter result appears as the text "null" after its
        // caption, not as an empty value.
        helper.setText(R.id.tv_time, "操作时间：" + item.getOperatStartTime());
        helper.setText(R.id.tv_specification, "型号/规格：" + item.getEquipModel());
        helper.setText(R.id.tv_code, "设备编号：" + item.getEquipCode());
        helper.setText(R.id.tv_place, "使用地点：" + item.getOperatAddress());
        helper.setText(R.id.tv_duration, "使用时长(分钟)：" + item.getOperatTimes());
        helper.setText(R.id.tv_person, "操作人：" + item.getOperator());
        helper.setText(R.id.tv_remark, "备注：" + item.getRemark());
    }
}
