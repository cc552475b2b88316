/*
 * Binds each safety-behaviour dynamic item to a list row: the reporter's avatar, name, role and
 * report time, plus a sentence saying a hazard was submitted. The user's type decides where the
 * avatar URL comes from. The item's type decides whether the sentence also names the verifier who
 * reviewed it.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

import android.widget.ImageView;

import cdsp.android.glide.GlideHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.http.HostConfig;
import com.zallalia.qxn.wisdomsitepro.utils.SpanUtils;

import java.util.List;

/**
 * 安全行为 动态
 */

public class SafeBehaviorDynamicAdapter extends BaseQuickAdapter<DynamicInfo, BaseViewHolder> {

    public SafeBehaviorDynamicAdapter(List<DynamicInfo> data) {
        super(R.layout.adapter_safe_behavior_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicInfo item) {

        ImageView imageView = helper.getView(R.id.iv_avatar);

        // Type 2 builds the URL by putting the picture host in front of bluePhoto. Any other type
        // passes photo to the file download URL builder. Both paths use the member avatar as the
        // placeholder and error image.
        if (item.getUser().getType() == 2) {
            GlideHelper.loadImage(mContext, imageView, HostConfig.getPicUrl() + item.getUser().getBluePhoto(), R.mipmap.ic_member_avatar, R.mipmap.ic_member_avatar);
        }else{
            GlideHelper.loadImage(mContext, imageView, HostConfig2.getFileDownUrl(item.getUser().getPhoto()), R.mipmap.ic_member_avatar, R.mipmap.ic_member_avatar);
        }
        helper.setText(R.id.tv_name, item.getUser().getName());
        helper.setText(R.id.tv_job, item.getUser().getRoleName());
        helper.setText(R.id.tv_date, item.getReportTime());
        // 类型为1时只显示提交，否则同时显示审核的责任人
        if (item.getType() == 1) {
            helper.setText(R.id.tv_content, new SpanUtils().append("提交了一条安全隐患").create());
        } else {
            helper.setText(R.id.tv_content, new SpanUtils().append("提交了一条安全隐患,已由责任人").append(item.getVerifyUserName()).setForegroundColor(mContext.getResources().getColor(R.color.color_main)).append("审核").create());
        }
    }
}
