/*
 * Binds each NoticeMessageInfo to one adapter_notice2 row. The text fields come straight from the
 * item, while the state label picks one of three background shapes and texts from isDel and
 * isRead, always with white text.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.NoticeMessageInfo;

import java.util.List;

/**
 * Notice messages (通知公告 tab of the message list): publisher badge, title, content and date, a
 * state label (已读 / 未读, or 已删除 for a deleted notice, isDel 0) and a dot while unread.
 */
public class NoticeMessageAdapter extends BaseQuickAdapter<NoticeMessageInfo, BaseViewHolder> {

    public NoticeMessageAdapter(List<NoticeMessageInfo> data) {
        super(R.layout.adapter_notice2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeMessageInfo item) {
        String name = item.getCreateUserName();
        // The avatar badge shows the last character of the publisher's name, e.g. a
        // three-character name shows its third character; an empty or null name leaves the badge
        // blank.
        helper.setText(R.id.tv_avatar, TextUtils.isEmpty(name) ? "" : name.substring(name.length() - 1))
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_date, item.getCreateTime())
                .setVisible(R.id.tv_red_dot, item.getIsRead() == 0);
        TextView stateText = helper.getView(R.id.tv_state);
        // Checked before isRead, so a notice with isDel 0 gets the same label whether read or not,
        // while the dot above still follows isRead alone.
        if (item.getIsDel() == 0) {
            stateText.setBackgroundResource(R.drawable.shape_notice_withdraw);
            stateText.setTextColor(Color.WHITE);
            stateText.setText("已删除");
        } else if (item.getIsRead() == 0) {
            stateText.setBackgroundResource(R.drawable.shape_notice_unread);
            stateText.setTextColor(Color.WHITE);
            stateText.setText("未读");
        } else {
            stateText.setBackgroundResource(R.drawable.shape_notice_read);
            stateText.setTextColor(Color.WHITE);
            stateText.setText("已读");
        }
    }
}
