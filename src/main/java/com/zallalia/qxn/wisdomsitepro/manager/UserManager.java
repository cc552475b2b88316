/*
 * Answers whether a user is logged in and which project is current, reading SpUtils on every call
 * instead of holding state. Project data is one Gson-encoded ProjectDetail under a single key.
 * getLoginInfo parses it again each time and never returns null, so the getters only need to guard
 * the nested project and user. The user name and account fall back to UserInfoCache when the
 * project copy lacks them. Saving a project also clears the stored permissions.
 */
package com.zallalia.qxn.wisdomsitepro.manager;

import android.text.TextUtils;

import cdsp.android.util.SpUtils;

import com.google.gson.Gson;
import com.zallalia.qxn.wisdomsitepro.cache.UserInfoCache;
import com.zallalia.qxn.wisdomsitepro.data.ProjectDetail;

/**
 * 当前登录用户和当前项目。登录状态看保存的用户 token；用户资料取 UserInfoCache；
 * 当前项目的登录信息（角色、机构、项目、项目内用户）在切换/新建项目后存入 SpUtils，每次读取都取存储的值。
 */
public class UserManager {

    // sp存储的key键
    private static final String KEY_SP_LOGIN_INFO = "project_login_info";

    /**
     * 项目经理的角色码值
     */
    private static final int ROLE_CODE_PROJECT_MANAGER = 1;

    private static UserManager instance;

    private UserManager() {
    }

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * 是否已登录（保存了用户 token）
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(SpUtils.getUserToken());
    }

    /**
     * 是否已有当前项目
     */
    public boolean hasProject() {
        ProjectDetail info = getLoginInfo();
        return info.project != null && !TextUtils.isEmpty(info.project.projId);
    }

    /**
     * 保存当前项目的登录信息（切换项目、新建项目、绑定手机后）
     */
    public void saveLoginInfo(ProjectDetail detail) {
        // A null detail is stored as the empty string, which getLoginInfo then reads back as an
        // empty ProjectDetail.
        SpUtils.put(KEY_SP_LOGIN_INFO, detail == null ? "" : new Gson().toJson(detail));
        // 权限属于项目和角色，换了项目要重新获取
        AuthorityManager.getInstance().clear();
    }

    /**
     * 当前项目的登录信息，未保存时为空的登录信息（project、user 为 null）
     */
    public ProjectDetail getLoginInfo() {
        ProjectDetail info = null;
        String str = SpUtils.getString(KEY_SP_LOGIN_INFO, "");
        if (!TextUtils.isEmpty(str)) {
            try {
                info = new Gson().fromJson(str, ProjectDetail.class);
            } catch (Exception e) {
                // An unreadable string is logged and then treated the same as no saved project.
                e.printStackTrace();
            }
        }
        return info != null ? info : new ProjectDetail();
    }

    public String getProjectId() {
        ProjectDetail info = getLoginInfo();
        // When project exists but its projId is null, this returns null rather than the empty
        // string; the name and code getters below behave the same way.
        return info.project == null ? "" : info.project.projId;
    }

    public String getProjectName() {
        ProjectDetail info = getLoginInfo();
        return info.project == null ? "" : info.project.projName;
    }

    public String getProjectCode() {
        ProjectDetail info = getLoginInfo();
        return info.project == null ? "" : info.project.projCode;
    }

    /**
     * 人员账号：当前项目内的账号，没有项目时为登录时保存的账号
     */
    public String getUserAccount() {
        String account = getLoginInfo().userAccount;
        // isEmpty covers both null and "", so a blank account in the project copy also falls back
        // to UserInfoCache.
        return TextUtils.isEmpty(account) ? UserInfoCache.getUserAccount() : account;
    }

    /**
     * 当前项目内的用户id
     */
    public String getUserId() {
        ProjectDetail info = getLoginInfo();
        return info.user == null || info.user.userId == null ? "" : info.user.userId;
    }

    /**
     * 用户姓名：当前项目内的姓名，没有时为登录时保存的名称
     */
    public String getUserName() {
        ProjectDetail info = getLoginInfo();
        return info.user == null || TextUtils.isEmpty(info.user.name) ? UserInfoCache.getUserName() : info.user.name;
    }

    public String getUserPhone() {
        return UserInfoCache.getUserPhone();
    }

    /**
     * 当前项目的角色码值，没有或不是数字时为0
     */
    public int getRoleCode() {
        try {
            // parseInt throws NumberFormatException for null as well as for non-numeric text such
            // as "pm", so both cases give 0. For example, "1" gives 1, which isProjectManager
            // accepts.
            return Integer.parseInt(getLoginInfo().roleCode);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean isProjectManager() {
        return getRoleCode() == ROLE_CODE_PROJECT_MANAGER;
    }
}
