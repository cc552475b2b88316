/*
 * Stores one UserInfo as a fastjson string under user_info and reads it back.
 */
package com.zallalia.qxn.wisdomsitepro.cache;

import cdsp.android.util.SpUtils;

import com.alibaba.fastjson.JSON;
import com.zallalia.qxn.wisdomsitepro.http.data.info.UserInfo;

/**
 * 用户信息缓存类
 */
public class UserCache {

    // sp存储的key键
    private static final String KEY_SP_USER_INFO = "user_info";

    /**
     * 设置用户信息
     */
    public static void setUserInfo(UserInfo bean) {
        // Passing null writes an empty string rather than removing the key.
        if (bean != null) {
            SpUtils.put(KEY_SP_USER_INFO, JSON.toJSONString(bean));
        } else {
            SpUtils.put(KEY_SP_USER_INFO, "");
        }
    }

    /**
     * 获取用户信息
     */
    public static UserInfo getUserInfo() {
        String str = SpUtils.getString(KEY_SP_USER_INFO, "");
        UserInfo userInfo = null;
        // Any parse failure is printed and leaves the result null, so callers must handle a null
        // return.
        try {
            userInfo = JSON.parseObject(str, UserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfo;
    }
}
