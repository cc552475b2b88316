/*
 * Keeps the current project's module permissions as one JSON string in SpUtils and reads them back
 * on every query, with no list cached in memory. Saving or clearing rewrites that single key. Each
 * lookup parses the string again and turns an empty or unreadable string into null. find walks the
 * permission tree depth-first, and hasVisible counts a module as visible when it or any descendant
 * is not hidden.
 */
package com.zallalia.qxn.wisdomsitepro.manager;

import android.text.TextUtils;

import cdsp.android.util.SpUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.data.common.AuthorityInfo;

import java.util.List;

/**
 * 当前项目的权限（已购买、可见的功能模块）。只来自服务器返回并保存的权限列表；
 * 没有数据或找不到的模块一律按隐藏（未购买）处理。
 */
public class AuthorityManager {

    // sp存储的key键
    private static final String KEY_SP_AUTHORITY = "authority_info";

    private static AuthorityManager instance;

    private AuthorityManager() {
    }

    public static synchronized AuthorityManager getInstance() {
        if (instance == null) {
            instance = new AuthorityManager();
        }
        return instance;
    }

    /**
     * 保存服务器返回的权限列表
     */
    public void saveAuthority(List<AuthorityInfo> list) {
        // A null list is stored as the empty string, which getAuthorityList reads back as null
        // rather than as an empty list.
        SpUtils.put(KEY_SP_AUTHORITY, list == null ? "" : new Gson().toJson(list));
    }

    /**
     * 清除已保存的权限（切换项目后需重新获取）
     */
    public void clear() {
        SpUtils.put(KEY_SP_AUTHORITY, "");
    }

    /**
     * 是否已有权限数据
     */
    public boolean hasAuthorityInfo() {
        List<AuthorityInfo> list = getAuthorityList();
        return list != null && !list.isEmpty();
    }

    /**
     * 是否购买了任一模块（有未隐藏的权限）
     */
    public boolean hasBuyModule() {
        return hasVisible(getAuthorityList());
    }

    /**
     * 按id查找权限（含子权限）。找不到时返回一个隐藏、不可编辑的权限，不返回null。
     */
    public AuthorityInfo findAuthorityById(String id) {
        AuthorityInfo info = find(getAuthorityList(), id);
        return info != null ? info : new AuthorityInfo();
    }

    private List<AuthorityInfo> getAuthorityList() {
        String str = SpUtils.getString(KEY_SP_AUTHORITY, "");
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new Gson().fromJson(str, new TypeToken<List<AuthorityInfo>>() {
            }.getType());
        } catch (Exception e) {
            // A malformed string is logged and treated as no data, so hasAuthorityInfo and
            // hasBuyModule return false and findAuthorityById returns the default.
            e.printStackTrace();
            return null;
        }
    }

    private static AuthorityInfo find(List<AuthorityInfo> list, String id) {
        if (list == null || id == null) {
            return null;
        }
        for (AuthorityInfo info : list) {
            if (info == null) {
                continue;
            }
            // Each node is matched before its children, so a parent that shares an id with one of
            // its descendants wins. Null entries are skipped.
            if (id.equals(info.getId())) {
                return info;
            }
            AuthorityInfo child = find(info.getChildren(), id);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static boolean hasVisible(List<AuthorityInfo> list) {
        if (list == null) {
            return false;
        }
        for (AuthorityInfo info : list) {
            if (info == null) {
                continue;
            }
            // Example: a hidden parent whose only child is not hidden still counts as visible
            // through the recursive call.
            if (!info.isHide() || hasVisible(info.getChildren())) {
                return true;
            }
        }
        return false;
    }
}
