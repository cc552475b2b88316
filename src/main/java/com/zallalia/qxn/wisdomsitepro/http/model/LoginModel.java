/*
 * Sends account requests: password and third-party login, SMS codes, registration and role setup,
 * profile completion, password recovery, session checks and account binding. Each method builds a
 * fresh RequestParams from its arguments or from an entity's getters. It then hands the request to
 * HttpUtils with HostConfig.getHost() plus a relative path, and replies reach the caller's
 * JsonCallback. Each method fixes whether it uses GET or POST. The shared instance comes from a
 * synchronized newInstance, and checkJwtLogin alone reads stored state, the saved JWT.
 */
package com.zallalia.qxn.wisdomsitepro.http.model;

import cdsp.android.http.HttpUtils;
import cdsp.android.http.JsonCallback;
import cdsp.android.http.RequestParams;
import cdsp.android.model.BaseModel;
import cdsp.android.util.SpUtils;

import com.zallalia.qxn.wisdomsitepro.http.HostConfig;
import com.zallalia.qxn.wisdomsitepro.http.data.entity.CompleteInfoEntity;
import com.zallalia.qxn.wisdomsitepro.http.data.entity.LoginInfoEntity;
import com.zallalia.qxn.wisdomsitepro.http.data.entity.PasswordInfoEntity;

public class LoginModel extends BaseModel {
    /**
     * These are relative paths joined to HostConfig.getHost(); each is also passed to HttpUtils as
     * the third argument.
     */
    private static final String LOGIN_URL = "user/login.do";
    private static final String GET_SMS_CODE_URL = "user/getSmsCode.do";
    private static final String CHECK_LOGIN_URL = "register/queryByDevice.do";
    private static final String COMPLETE_INFO_URL = "user/perfectInfo.do";
    private static final String QUERY_MEMBER_TYPE_URL = "user/queryMemberType.do";
    private static final String REGISTER_MOBILE_URL = "register/register.do";
    private static final String REGISTER_ROLE_URL = "register/perfect.do";
    private static final String FORGET_PASSWORD_URL = "user/fogetPwd.do";
    private static final String CHECK_JWT_LOGIN_URL = "jwtToken/refresh.do";
    private static final String GET_ALI_PAY_INFO_STR = "user/getAuthorizationParem.do";
    private static final String THIRD_PART_LOGIN_URL = "user/thirdLogin.do";
    private static final String BIND_THIRD_PART2 = "user/bindThirdUserId.do";
    private static final String BIND_THIRD_PART = "user/bindMobile.do";
    private static final String GET_OTHER_PART_BIND_STATE_URL = "user/bindList.do";
    private static final String UNBIND_OTHER_PART_URL = "user/removeBind.do";
    /**
     * Set once by newInstance; the synchronized check keeps two threads from both creating it.
     */
    private static LoginModel sModel;

    public static synchronized LoginModel newInstance() {
        if (sModel == null) {
            sModel = new LoginModel();
        }
        return sModel;
    }

    /**
     * 登入
     */
    public void doLogin(LoginInfoEntity loginInfoEntity, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // Only login name, password and type are read from the entity and sent.
        params.put("loginName", loginInfoEntity.getLoginName());
        params.put("password", loginInfoEntity.getPassword());
        params.put("type", loginInfoEntity.getType());
        HttpUtils.post(HostConfig.getHost() + LOGIN_URL, params, LOGIN_URL, callback);
    }

    /**
     * 获取手机验证码
     */
    public void getSmsCode(String uuid, String verifyCode, String mobile, int type, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // The argument names and the keys sent differ: verifyCode goes as "code" and uuid as
        // "key", together with the mobile and the int type.
        params.put("code", verifyCode);
        params.put("key", uuid);
        params.put("mobile", mobile);
        params.put("type", type);
        HttpUtils.post(HostConfig.getHost() + GET_SMS_CODE_URL, params, GET_SMS_CODE_URL, callback);
    }

    /**
     * 手机号注册
     */
    public void registerMobile(String mobile, String verifyCode, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // Sends only the mobile and the SMS code.
        params.put("mobile", mobile);
        params.put("code", verifyCode);
        HttpUtils.post(HostConfig.getHost() + REGISTER_MOBILE_URL, params, REGISTER_MOBILE_URL, callback);
    }

    /**
     * 忘记密码
     */
    public void forgetPassword(PasswordInfoEntity passwordInfoEntity, String mobile, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // The keys are the field names sent, so renaming one changes the request. The
        // confirmation, the new password and the SMS code come from the entity, while the mobile
        // comes from the separate argument.
        params.put("confimePwd", passwordInfoEntity.getConfirmPwd());
        params.put("mobile", mobile);
        params.put("pwd", passwordInfoEntity.getNewPwd());
        params.put("smsCode", passwordInfoEntity.getSmsCode());
        HttpUtils.post(HostConfig.getHost() + FORGET_PASSWORD_URL, params, FORGET_PASSWORD_URL, callback);
    }

    /**
     * 注册角色
     */
    public void registerRole(int type, int industry, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // Both values are ints, and the request carries no mobile or user id.
        params.put("industry", industry);
        params.put("type", type);
        HttpUtils.post(HostConfig.getHost() + REGISTER_ROLE_URL, params, REGISTER_ROLE_URL, callback);
    }

    /**
     * 查询会员类型
     */
    public void queryMemberType(final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // Sends no fields and uses GET.
        HttpUtils.get(HostConfig.getHost() + QUERY_MEMBER_TYPE_URL, params, QUERY_MEMBER_TYPE_URL, callback);
    }

    /**
     * 完善信息
     */
    public void doCompleteInfo(CompleteInfoEntity completeInfoEntity, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // Copies code, industry, inviter, mobile and type from the entity; nothing else from it is
        // sent.
        params.put("code", completeInfoEntity.getCode());
        params.put("industry", completeInfoEntity.getIndustry());
        params.put("inviter", completeInfoEntity.getInviter());
        params.put("mobile", completeInfoEntity.getMobile());
        params.put("type", completeInfoEntity.getType());
        HttpUtils.post(HostConfig.getHost() + COMPLETE_INFO_URL, params, COMPLETE_INFO_URL, callback);
    }


    /**
     * 检查用户是否在其它设备上登录
     */
    public void checkLogin(final JsonCallback callback) {
        // Posts an empty parameter set.
        RequestParams params = new RequestParams();
        HttpUtils.post(HostConfig.getHost() + CHECK_LOGIN_URL, params, CHECK_LOGIN_URL, callback);
    }

    /**
     * 检查保存的Jwt登录信息是否还有效
     */
    public void checkJwtLogin(final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // The token is read from SpUtils at call time, so a token saved after this model was
        // created is still picked up.
        params.put("jwtToken", SpUtils.getJwtUserToken());
        HttpUtils.post(HostConfig.getHost() + CHECK_JWT_LOGIN_URL, params, CHECK_JWT_LOGIN_URL, callback);
    }


    /**
     * 获取支付宝授权字符串
     */
    public void getAliPayInfoStr(final JsonCallback callback) {
        RequestParams params = new RequestParams();
        HttpUtils.get(HostConfig.getHost() + GET_ALI_PAY_INFO_STR, params, GET_ALI_PAY_INFO_STR, callback);
    }

    /**
     * 第三方登陆
     */
    public void thirdPartLogin(String id, int loginWay, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // id is sent as userId alongside loginWay; unbindThirdPart, bindThirdPart and
        // bindThirdPart2 reuse the loginWay key.
        params.put("userId", id);
        params.put("loginWay", loginWay);
        HttpUtils.get(HostConfig.getHost() + THIRD_PART_LOGIN_URL, params, THIRD_PART_LOGIN_URL, callback);
    }

    /**
     * 解除第三方绑定
     */
    public void unbindThirdPart(int loginWay, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        params.put("loginWay", loginWay);
        HttpUtils.get(HostConfig.getHost() + UNBIND_OTHER_PART_URL, params, UNBIND_OTHER_PART_URL, callback);
    }

    /**
     * 获取用户的第三方绑定状态
     */
    public void getThirdPartBindState(final JsonCallback callback) {
        RequestParams params = new RequestParams();
        HttpUtils.get(HostConfig.getHost() + GET_OTHER_PART_BIND_STATE_URL, params, GET_OTHER_PART_BIND_STATE_URL, callback);
    }

    /**
     * 绑定第三方账号
     */
    public void bindThirdPart(String number, String id, String verifyCode, int loginWay, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // Binds through the mobile and an SMS code: number goes as mobile and verifyCode as code,
        // plus userId and loginWay, all over GET.
        params.put("mobile", number);
        params.put("userId", id);
        params.put("code", verifyCode);
        params.put("loginWay", loginWay);
        HttpUtils.get(HostConfig.getHost() + BIND_THIRD_PART, params, BIND_THIRD_PART, callback);
    }

    /**
     * 绑定手机后，绑定第三方
     */
    public void bindThirdPart2(String number, String id, int loginWay, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // Sends userId and loginWay to the bindThirdUserId path rather than the bindMobile path.
        params.put("userId", id);
        params.put("loginWay", loginWay);
        HttpUtils.get(HostConfig.getHost() + BIND_THIRD_PART2, params, BIND_THIRD_PART2, callback);
    }
}
