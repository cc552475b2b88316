/*
 * Models a permission tree. Each node has an id, a hidden flag, an edit flag and child nodes of
 * the same type, all exposed only through getters.
 */
package com.zallalia.qxn.wisdomsitepro.data.common;

import java.util.List;

/**
 * 权限（功能模块）信息：项目是否购买/可见该模块、能否编辑，及其子权限
 */
public class AuthorityInfo {

    private String id;
    /**
     * 未返回时按隐藏（未购买）处理
     */
    private boolean isHide = true;
    /**
     * Defaults to false, so a node whose edit flag was never set reports canEdit() as false.
     */
    private boolean isEdit;
    private List<AuthorityInfo> children;

    public String getId() {
        return id;
    }

    public boolean isHide() {
        return isHide;
    }

    public boolean canEdit() {
        return isEdit;
    }

    public List<AuthorityInfo> getChildren() {
        return children;
    }
}
