/*
 * Builds and sends the electronic-signature and signed-PDF requests, one method per server
 * endpoint. Each method packs its arguments into a parameter map, or into HttpParams for the file
 * upload. It then puts the host from HostConfig2 in front of the endpoint path and hands the call
 * to the shared OkGoHelper with the caller's JsonCallback, which alone receives the outcome. No
 * request state is kept; besides the path constants, the only field is the cached instance handed
 * out by newInstance.
 */
package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SignModel extends BaseModel {

    /**
     * Cached single instance; stays null until newInstance is first called.
     */
    private static SignModel model;
    /**
     * Endpoint paths relative to the host. Each path is also passed to OkGoHelper as the third
     * argument of its own request.
     */
    private static final String GET_SIGN_WORKER = "/proj/sign/getSignShare";
    private static final String GET_ELECTRO_SIGN_INFO = "/proj/sign/getSignNumByUserAccunt";
    private static final String SHARE_SIGN = "/proj/sign/shareSignPerson";
    private static final String DELETE_SIGN_WORKER = "/proj/sign/deleteSignPerson";
    private static final String UPLOAD_SIGN_PDF = "/security/securityPatrol/uploadSignaPdf";
    private static final String CREATE_CA = "/inspect/createCA";
    private static final String GET_SIGN_PDF = "/security/securityPatrol/getSignaPdf";

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all callers share one SignModel.
     */
    public static SignModel newInstance() {
        if (model == null) {
            model = new SignModel();
        }
        return model;
    }

    /**
     * Private so that instances come only from newInstance.
     */
    private SignModel() {
    }

    /**
     * 生成CA证书
     * @param userAccount
     * @param noticeId
     * @param projId
     * @param callback
     */
    public void createCA(String userAccount,String noticeId,String projId,JsonCallback callback){
        Map<String,String> params=new HashMap<>();
        params.put("userAccount",userAccount);
        params.put("noticeId",noticeId);
        params.put("projId",projId);
        // The host is read again on every call, so a host change takes effect from the next
        // request. userAccount, noticeId and projId go out through get2.
        OkGoHelper.getInstance().get2(HostConfig2.getHost2()+CREATE_CA,params,CREATE_CA,callback);
    }

    /**
     * 上传pdf文件
     * @param noticeId
     * @param file
     * @param callback
     */
    public void uploadPDF(String noticeId,File file,JsonCallback callback){
        // HttpParams is used instead of a Map because it can hold the File next to the plain
        // noticeId field. post2 then sends both in one request.
        HttpParams params=new HttpParams();
        params.put("noticeId",noticeId);
        params.put("file",file);
        OkGoHelper.getInstance().post2(HostConfig2.getHost2()+UPLOAD_SIGN_PDF,params, UPLOAD_SIGN_PDF,callback);
    }

    /**
     * 电子签章人员分享
     *
     * @param buyAccount
     * @param mayUseAccounts
     * @param mayUseName
     * @param deptName
     * @param projId
     * @param callback
     */
    public void shareSign(String buyAccount, String mayUseAccounts, String mayUseName, String deptName, String projId, JsonCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Keys such as buyAccunt and mayUseAccunts are sent exactly as spelled here, so changing
        // the spelling changes the request the server receives.
        params.put("buyAccunt", buyAccount);
        params.put("projId", projId);
        params.put("mayUseAccunts", mayUseAccounts);
        params.put("mayUseName", mayUseName);
        params.put("deptName", deptName);
        // This is the only method that goes through postJson rather than get2 or post2.
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + SHARE_SIGN, params, SHARE_SIGN, callback);
    }

    /**
     * 获取电子签章信息
     *
     * @param userAccunt
     * @param projId
     * @param callback
     */
    public void getSignInfo(String userAccunt, String projId, JsonCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userAccunt", userAccunt);
        params.put("projId", projId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + GET_ELECTRO_SIGN_INFO, params, GET_ELECTRO_SIGN_INFO, callback);
    }

    /**
     * 获取电子签章人员信息
     *
     * @param userAccunt
     * @param projId
     * @param callback
     */
    public void getSignWorker(String userAccunt, String projId, JsonCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userAccunt", userAccunt);
        params.put("projId", projId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + GET_SIGN_WORKER, params, GET_SIGN_WORKER, callback);
    }

    /**
     * 禁用电子签章成员
     *
     * @param buyAccount
     * @param mayUseAccount
     * @param projId
     * @param callback
     */
    public void forbiddenSignWorker(String buyAccount, String mayUseAccount, String projId, JsonCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("buyAccunt", buyAccount);
        params.put("projId", projId);
        params.put("mayUseAccunt", mayUseAccount);
        // The request goes to the DELETE_SIGN_WORKER path through get2, carrying buyAccunt, projId
        // and mayUseAccunt.
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + DELETE_SIGN_WORKER, params, DELETE_SIGN_WORKER, callback);
    }

    /**
     * 获取pdf文件地址
     * @param noticeId
     * @param callback
     */
    public void getSignPdf(String noticeId,JsonCallback callback){
        Map<String,String> params=new HashMap<>();
        params.put("noticeId",noticeId);
        // Only noticeId is sent; the answer arrives through callback like every other method here.
        OkGoHelper.getInstance().get2(HostConfig2.getHost2()+GET_SIGN_PDF,params,GET_SIGN_PDF,callback);
    }
}
