/*
 * Renders report comments as rows showing an avatar character, sender name, send time and content;
 * BaseQuickAdapter calls convert with the comment at each row's position.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OAReportDetail;

import java.util.List;

public class ReportCommentAdapter extends BaseQuickAdapter<OAReportDetail.Dynamic, BaseViewHolder> {

    public ReportCommentAdapter(List<OAReportDetail.Dynamic> dynamics) {
        super(R.layout.adapter_report_comment, dynamics);
    }


    @Override
    protected void convert(BaseViewHolder helper, OAReportDetail.Dynamic item) {
        String name = item.getSender();
        // The avatar shows only the sender's last character, so "ABC" gives "C"; a null or empty
        // name is passed through unchanged, which keeps substring from running on it.
        helper.setText(R.id.tv_avatar, !TextUtils.isEmpty(name) ? name.substring(name.length() - 1) : name);
        helper.setText(R.id.tv_name, item.getSender());
        helper.setText(R.id.tv_date, item.getSendTime());
        helper.setText(R.id.tv_content, item.getSendContent());
    }
}
