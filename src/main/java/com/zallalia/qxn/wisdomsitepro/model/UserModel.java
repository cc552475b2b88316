/*
 * Sends two user requests on HostConfig2 through OkGoHelper. getAuthority reads a role's
 * authorities with get2, using roleId and userId, and registerRole posts smsCode, name and mobile
 * as JSON to the register path. Both pass the relative path again as the third argument and
 * deliver results to the caller's JsonCallback; newInstance returns one lazily created shared
 * instance.
 */
package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;

import java.util.HashMap;

/**
 * User requests on HostConfig2: the module authorities of a role and registering a user by mobile.
 */
public class UserModel extends BaseModel {

    private static UserModel model;

    // 角色权限
    private static final String GET_AUTHORITY_URL = "/authority/role/getAuthority";

    // 注册用户（手机号+验证码）
    private static final String REGISTER_USER_URL = "/authority/user/registerUser";

    private UserModel() {
    }

    public static UserModel newInstance() {
        if (model == null) {
            model = new UserModel();
        }
        return model;
    }

    // 角色权限
    public void getAuthority(String roleId, String userId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roleId", roleId);
        params.put("userId", userId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + GET_AUTHORITY_URL, params, GET_AUTHORITY_URL, callback);
    }

    // 注册用户
    public void registerRole(String smsCode, String name, String mobile, JsonCallback callback) {
        // The body holds only the SMS code, name and mobile; no role field is part of it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("smsCode", smsCode);
        params.put("name", name);
        params.put("mobile", mobile);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + REGISTER_USER_URL, params, REGISTER_USER_URL, callback);
    }
}
