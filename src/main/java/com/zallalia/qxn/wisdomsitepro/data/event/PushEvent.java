/*
 * Wraps the push content given to the constructor; it has no setter, so the content cannot change
 * afterwards.
 */
package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 收到推送（粘性事件），content 为推送的自定义内容
 */
public class PushEvent {

    private String content;

    public PushEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
