/*
 * Renders task dynamic entries in a list: the constructor hands the entry list and row layout to
 * BaseQuickAdapter, which calls convert once for each displayed row.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OATaskDetail;

import java.util.List;

public class OATaskDynamicAdapter extends BaseQuickAdapter<OATaskDetail.Dynamic, BaseViewHolder> {

    public OATaskDynamicAdapter(List<OATaskDetail.Dynamic> dynamics) {
        super(R.layout.adapter_task_dynamic, dynamics);
    }


    @Override
    protected void convert(BaseViewHolder helper, OATaskDetail.Dynamic item) {
        // Three spaces separate the time from the sender, and a full-width colon comes before the
        // content, all in one text view.
        helper.setText(R.id.tv_dynamic, item.getSendTime() + "   " + item.getSender() + "：" + item.getSendContent());
    }
}
