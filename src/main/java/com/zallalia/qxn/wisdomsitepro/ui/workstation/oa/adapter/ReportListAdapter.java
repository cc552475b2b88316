/*
 * Renders report summaries as list rows with an avatar character, title, content, creation time
 * and an unread marker, using one convert call per row from BaseQuickAdapter.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OAReportInfo;

import java.util.List;

public class ReportListAdapter extends BaseQuickAdapter<OAReportInfo, BaseViewHolder> {

    public ReportListAdapter(List<OAReportInfo> infoList) {
        super(R.layout.adapter_report_list, infoList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OAReportInfo item) {
        String name = item.getCreateUserName();
        // Same last-character avatar rule as the comment rows: a null or empty creator name skips
        // substring and is shown as is.
        helper.setText(R.id.tv_avatar, !TextUtils.isEmpty(name) ? name.substring(name.length() - 1) : name);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_date, item.getCreateTime());
        // The red dot stays visible unless the read status is exactly "1"; when hidden, setVisible
        // uses INVISIBLE, so the dot keeps its space in the row.
        helper.setVisible(R.id.tv_red_dot, !item.getReadStatus().equals("1"));
    }
}
