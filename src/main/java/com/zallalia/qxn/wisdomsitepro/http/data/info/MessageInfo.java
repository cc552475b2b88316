/*
 * Holds one system message as a plain bean: an id, a title, the body content and its creation
 * date. The date is kept as a String, so no parsing or time zone handling applies here.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

/**
 * 系统消息
 */
public class MessageInfo {

    private String id;
    private String title;
    private String content;
    private String createDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
