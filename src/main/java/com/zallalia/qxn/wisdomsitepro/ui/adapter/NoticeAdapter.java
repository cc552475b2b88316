/*
 * Binds each NoticeInfo into the adapter_notice2 row of a notice list, filling the creator's
 * initial, title, content, creation time, a state badge and an unread red dot. Both the badge and
 * the dot compare the notice's creator id with the logged-in account from UserManager, so the same
 * notice looks different to its author. All status fields are compared with "1" by calling equals
 * on the field, so they must be non-null.
 */
package com.zallalia.qxn.wisdomsitepro.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.kanban.NoticeInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeInfo, BaseViewHolder> {
    public NoticeAdapter(List<NoticeInfo> data) {
        super(R.layout.adapter_notice2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeInfo item) {
        String createUserName = item.getCreateUserName();
        // The avatar shows the last character of the creator name: a three-character name shows
        // its third character, and a null or empty name shows "".
        helper.setText(R.id.tv_avatar, TextUtils.isEmpty(createUserName) ? "" : createUserName.substring(createUserName.length() - 1));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_date, item.getCreateTime());
        TextView tvState = helper.getView(R.id.tv_state);
        if (item.getRecallStatus().equals("1")) {
            tvState.setBackgroundResource(R.drawable.shape_notice_withdraw);
            tvState.setText("已撤回");
        } else if (item.getReadStatus().equals("1") || item.getCreateUserId().equals(UserManager.getInstance().getUserAccount())) {
            tvState.setBackgroundResource(R.drawable.shape_notice_read);
            tvState.setText("已阅");
        } else {
            tvState.setBackgroundResource(R.drawable.shape_notice_unread);
            tvState.setText("待阅");
        }

        // The badge's final look is set here. A notice with recallStatus "1" gets white text on
        // the withdrawn shape. Any other notice shows read and unread counts in light blue, e.g.
        // alreadyRead 3 and unRead 2 give "3人已阅,2人未阅".
        if (item.getRecallStatus().equals("1")) {
            tvState.setBackgroundResource(R.drawable.shape_notice_withdraw);
            tvState.setTextColor(Color.WHITE);
            tvState.setText("已撤回");
        } else {
            tvState.setBackgroundResource(R.drawable.shape_notice_read_unread);
            tvState.setTextColor(Color.parseColor("#89ACE7"));
            tvState.setText(item.getAlreadyRead() + "人已阅," +
                    item.getUnRead() + "人未阅");
        }
        // The red dot appears only when the current account did not create the notice and
        // readStatus is not "1". Both branches set visibility explicitly because recycled rows
        // keep their previous state.
        if (!item.getCreateUserId().equals(UserManager.getInstance().getUserAccount())) {
            if (!item.getReadStatus().equals("1")) {
                helper.setVisible(R.id.tv_red_dot, true);
            } else {
                helper.setVisible(R.id.tv_red_dot, false);
            }
        } else {
            helper.setVisible(R.id.tv_red_dot, false);
        }
    }
}
