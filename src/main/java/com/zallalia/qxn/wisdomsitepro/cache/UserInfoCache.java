/*
 * Saves and reads individual user fields under separate keys through SpUtils, with one save/get
 * pair per field. Each getter supplies its own default when nothing is stored: -1 for the user
 * type, 0 for the certification, info, role and system-role flags, and an empty string for name,
 * phone and account.
 */
package com.zallalia.qxn.wisdomsitepro.cache;

import cdsp.android.util.SpUtils;

/**
 * 用户信息
 */

public class UserInfoCache {

    /**
     * Key names must stay stable, because values written under a renamed key would no longer be
     * found.
     */
    private static final String USER_TYPE = "user_type";
    private static final String USER_NAME = "user_name";
    private static final String USER_PHONE = "user_phone";
    private static final String IS_CERT = "is_cert";
    private static final String IS_INFO = "is_info";
    private static final String APPID = "appid";
    private static final String USER_ROLE = "user_role";
    private static final String SYS_ROLE = "sys_role";
    private static final String USER_ACCOUNT = "user_account";

    public static void saveUserType(int type) {
        SpUtils.put(USER_TYPE, type);
    }

    /**
     * 用户类型，未保存时为-1
     */
    public static int getUserType() {
        return SpUtils.getInt(USER_TYPE, -1);
    }

    public static void saveUserName(String userName) {
        SpUtils.put(USER_NAME, userName);
    }

    /**
     * 用户名称
     */
    public static String getUserName() {
        return SpUtils.getString(USER_NAME, "");
    }

    public static void saveUserPhone(String phone) {
        SpUtils.put(USER_PHONE, phone);
    }

    /**
     * 用户手机号码
     */
    public static String getUserPhone() {
        // Returns an empty string when no phone is saved, and PersonalItemCache treats that as no
        // phone.
        return SpUtils.getString(USER_PHONE, "");
    }

    public static void saveIsCert(int isCert) {
        SpUtils.put(IS_CERT, isCert);
    }

    /**
     * 是否实名认证
     */
    public static int getIsCert() {
        // An unsaved flag reads as 0, the same as a saved 0, so callers cannot tell the two apart.
        return SpUtils.getInt(IS_CERT, 0);
    }

    public static void saveIsInfo(int isInfo) {
        SpUtils.put(IS_INFO, isInfo);
    }

    /**
     * 是否完善了资料
     */
    public static int getIsInfo() {
        return SpUtils.getInt(IS_INFO, 0);
    }

    public static void saveAppid(String appid) {
        SpUtils.put(APPID, appid);
    }

    /**
     * 固定的appid，不读取已保存的值
     */
    public static String getAppid() {
        return "QC009";
    }

    public static void saveUserRole(int userRole){
        SpUtils.put(USER_ROLE,userRole);
    }

    public static int getUserRole(){
        return  SpUtils.getInt(USER_ROLE,0);
    }

    public static void saveSysRole(int sysRole){
        SpUtils.put(SYS_ROLE,sysRole);
    }

    public static int getSysRole(){
        return SpUtils.getInt(SYS_ROLE,0);
    }


    public static void saveUserAccount(String userAccount){
        SpUtils.put(USER_ACCOUNT,userAccount);
    }

    public static String getUserAccount(){
        return SpUtils.getString(USER_ACCOUNT,"");
    }
}
