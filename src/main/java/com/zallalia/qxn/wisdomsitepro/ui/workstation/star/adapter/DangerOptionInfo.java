package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

/**
 * One option of a hazard picker (level, category, type, project or content). The server gives
 * value and code; type is the option group (1 level, 2 category), which
 * SafeBehaviorStarDangerPresenter stamps on each item of a getDangerOption reply.
 */
public class DangerOptionInfo {
    private String value;//显示名称
    private String code;//选项编码
    private int type;

    public String getValue() {
        return value == null ? "" : value;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
