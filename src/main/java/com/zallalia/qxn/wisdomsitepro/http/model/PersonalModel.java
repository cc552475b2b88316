/*
 * Sends profile, verification, messaging, password, phone, order and logout requests for the
 * current user. Each method fills a RequestParams and calls HttpUtils with HostConfig.getHost()
 * plus a relative path, except getOrderList, which uses getHost2(); replies go to the caller's
 * JsonCallback. updateUserInfo is the one method that takes a RequestParams built by the caller.
 * It picks its endpoint from UserInfoCache.getUserType(), so the cached user type must be set
 * before it is called. The shared instance comes from a synchronized newInstance.
 */
package com.zallalia.qxn.wisdomsitepro.http.model;

import android.text.TextUtils;

import cdsp.android.http.HttpUtils;
import cdsp.android.http.JsonCallback;
import cdsp.android.http.RequestParams;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.cache.UserInfoCache;
import com.zallalia.qxn.wisdomsitepro.http.HostConfig;

public class PersonalModel extends BaseModel {
    private static final String QUERY_USER_URL = "user/queryUser.do";
    private static final String UPDATE_COMPANY_URL = "user/updateCompany.do";
    private static final String UPDATE_PERSONAL_URL = "user/updatePersonal.do";
    private static final String VERIFY_URL = "user/authCert.do";
    private static final String LOGOUT_URL = "user/logout.do";
    private static final String FEED_BACK_URL = "set/addComments.do";
    private static final String MESSAGE_LIST_URL = "news/newsList.do";
    private static final String MESSAGE_DELETE_URL = "news/delNews.do";
    private static final String VERIFY_OLD_PHONE_URL = "user/updateMobileCheck.do";
    private static final String RESET_PHONE_URL = "user/updateMobile.do";
    private static final String RESET_PASSWORD_URL = "user/updatePwd.do";
    private static final String IS_CERTIFICATE_URL = "user/isCert.do";
    private static final String QUERY_ORDER_LIST_URL ="order//myOrder";

    private static PersonalModel model;

    private PersonalModel() {
    }

    /**
     * Synchronized so that concurrent first calls create one instance; the constructor is private,
     * so this is the only way to get one.
     */
    public static synchronized PersonalModel newInstance() {
        if (model == null) {
            model = new PersonalModel();
        }
        return model;
    }

    /**
     * 获取个人信息
     */
    public void queryUser(final JsonCallback callback) {
        RequestParams params = new RequestParams();
        HttpUtils.get(HostConfig.getHost() + QUERY_USER_URL, params, QUERY_USER_URL, callback);
    }

    /**
     * 更新个人信息
     */
    public void updateUserInfo(RequestParams params, String resumeId, final JsonCallback callback) {
        // This writes into the caller's params object, so that object gains "resumeId". A null or
        // empty resumeId leaves the key out.
        if (!TextUtils.isEmpty(resumeId)) {
            params.put("resumeId", resumeId);
        }
        // Type 1 posts to the personal path and type 2 to the company path. Any other value, such
        // as 0, sends nothing, and this method does not invoke the callback.
        if (1 == UserInfoCache.getUserType()) {
            HttpUtils.post(HostConfig.getHost() + UPDATE_PERSONAL_URL, params, UPDATE_PERSONAL_URL, callback);
        } else if (2 == UserInfoCache.getUserType()) {
            HttpUtils.post(HostConfig.getHost() + UPDATE_COMPANY_URL, params, UPDATE_COMPANY_URL, callback);
        }
    }

    /**
     * licenceNo goes as licenceNum, realName as name, and the face and back ID images as
     * idcardImg1 and idcardImg2. The image arguments are strings, not files.
     */
    public void postVerifyInfo(int authType, String licenceNo, String licenceImg, String realName, String
            idCard, String idCardImgFace, String idCardImgBack, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        params.put("type", authType);
        params.put("licenceNum", licenceNo);
        params.put("licenceImg", licenceImg);
        params.put("name", realName);
        params.put("idcard", idCard);
        params.put("idcardImg1", idCardImgFace);
        params.put("idcardImg2", idCardImgBack);
        HttpUtils.post(HostConfig.getHost() + VERIFY_URL, params, VERIFY_URL, callback);
    }

    /**
     * 退出
     */
    public void doLoginOut(final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // Logout is a GET with no fields.
        HttpUtils.get(HostConfig.getHost() + LOGOUT_URL, params, LOGOUT_URL, callback);
    }

    /**
     * 意见反馈
     */
    public void feedBack(String advice, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        params.put("suggestion", advice);
        HttpUtils.post(HostConfig.getHost() + FEED_BACK_URL, params, FEED_BACK_URL, callback);
    }


    /**
     * 获取消息列表
     */
    public void getMessageList(int currentPage, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // Only the page number is sent, so the page size is not set by this request.
        params.put("pageNum", currentPage);
        HttpUtils.post(HostConfig.getHost() + MESSAGE_LIST_URL, params, MESSAGE_LIST_URL, callback);
    }

    /**
     * 删除消息
     */
    public void deleteMessage(String messageId, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // Deletes one message per call, by its id.
        params.put("id", messageId);
        HttpUtils.post(HostConfig.getHost() + MESSAGE_DELETE_URL, params, MESSAGE_DELETE_URL, callback);
    }

    /**
     * 重置密码
     */

    public void resetPassword(String oldPassword, String newPassword, String verifyCode, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // The current password goes as pwd and the new one as newPwd, together with an SMS code
        // under code.
        params.put("pwd", oldPassword);
        params.put("newPwd", newPassword);
        params.put("code", verifyCode);
        HttpUtils.post(HostConfig.getHost() + RESET_PASSWORD_URL, params, RESET_PASSWORD_URL, callback);
    }

    /**
     * 校验原手机号,修改手机号
     */
    public void verifyOldPhone(String no, String verifyCode, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // Uses the same mobile and code keys as resetPhone; the two differ only in which path
        // receives them.
        params.put("mobile", no);
        params.put("code", verifyCode);
        HttpUtils.post(HostConfig.getHost() + VERIFY_OLD_PHONE_URL, params, VERIFY_OLD_PHONE_URL, callback);
    }

    /**
     * 输入新手机,修改手机号
     */
    public void resetPhone(String mobile, String verifyCode, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("code", verifyCode);
        HttpUtils.post(HostConfig.getHost() + RESET_PHONE_URL, params, RESET_PHONE_URL, callback);
    }

    /**
     * 获取订单列表
     */
    public void getOrderList(int currentPage ,String projId,String userAccount, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // Page size is fixed at 10 beside currentPage, and projId and userAccount are sent as
        // given.
        params.put("currentPage", currentPage);
        params.put("pageSize", 10);
        params.put("projId", projId);
        params.put("userAccount", userAccount);
        HttpUtils.post(HostConfig.getHost2() + QUERY_ORDER_LIST_URL, params, QUERY_ORDER_LIST_URL, callback);
    }

    /**
     * 是否认证
     */
    public void isCertificate(final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // Posts with no fields; the certification status comes back through the callback.
        HttpUtils.post(HostConfig.getHost() + IS_CERTIFICATE_URL, params, IS_CERTIFICATE_URL, callback);
    }
}
