package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 审批类型（报销、采购、付款、请假等）。
 * SelectListActivity also fills id and title from other lists.
 */
public class CheckTypeInfo {
    private String id;
    private String title;//类型名称
    private boolean isEdit;//当前用户可编辑

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEdit() {
        return isEdit;
    }
}
