/*
 * Groups the logged-in user's role, department, token and account with nested Project and User
 * objects. String fields start as empty strings, so keys missing from JSON leave them empty rather
 * than null, while project and user start null.
 */
package com.zallalia.qxn.wisdomsitepro.data.common;

import com.google.gson.annotations.SerializedName;

/**
 * @remark: 登录信息（登录用户信息、当前角色信息、当前项目信息）
 */
public class LoginInfo2 {

    public String roleId = "";// 角色id
    public String roleName = "";// 角色名称
    public String deptName = "";// 所属机构名称
    public String deptId = "";// 所属机构id
    public String roleCode = "";// 角色码值
    public String token = "";// token
    public String userAccount = "";//人员ID
    public Project project;
    public User user;


    public static class User {
        /**
         * Gson reads JSON keys id and idcard into userId and idCard; userId has no initializer, so
         * it stays null when id is missing.
         */
        @SerializedName("id")
        public String userId;// 用户id
        public String phone = "";// 用户电话
        public String name = "";// 用户姓名
        public String deptId = "";// 所属机构id
        @SerializedName("idcard")
        public String idCard = "";// 身份证号
        public String roleId = "";// 角色id
        public int userType;

    }

    public static class Project {
        public String projId = "";// 项目id
        public String projName = "";// 项目名称
        public String projCode = "";// 项目码值
        public String projAddress = "";// 项目地址
        public String startDate = "";// 开工时间
        public String endDate = "";// 竣工时间
    }

}
