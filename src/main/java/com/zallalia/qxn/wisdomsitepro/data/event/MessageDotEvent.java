package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 消息红点：type 为消息类别（0、1 巡检，2 公告，3 日志），isShow 为是否有未读
 */
public class MessageDotEvent {

    public int type;
    public boolean isShow;

    public MessageDotEvent(int type, boolean isShow) {
        this.type = type;
        this.isShow = isShow;
    }
}
