/*
 * Builds request parameters for file uploads, the area list fetch and the version check, then
 * hands each request to HttpUtils, which delivers the result through the caller's JsonCallback.
 * newInstance creates one instance lazily and returns it from then on. The class keeps no
 * per-request state, so its methods can be called in any order. Relative paths are appended to
 * HostConfig.getHost(), while uploads take their full address from HostConfig.getUploadUrl.
 */
package com.zallalia.qxn.wisdomsitepro.http.model;

import cdsp.android.http.HttpUtils;
import cdsp.android.http.JsonCallback;
import cdsp.android.http.RequestParams;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.http.HostConfig;

import java.io.File;
import java.util.List;

public class CommonModel extends BaseModel {

    private static final String AREA_LIST_URL = "city/getCityJson.do";
    private static final String UPDATE_INFO_URL = "app/getVersion.do";
    /**
     * Set by the first newInstance call and reused afterward.
     */
    private static CommonModel model;

    private CommonModel() {
    }

    public static CommonModel newInstance() {
        if (model == null) {
            model = new CommonModel();
        }
        return model;
    }

    /**
     * 上传文件，公共，单文件
     *
     * @param file
     * @param folder
     * @param isMark
     * @param callback
     */
    public void uploadSinglePublic(File file, String folder, boolean isMark, JsonCallback callback) {
        // The four upload methods differ only in the selector passed to HostConfig.getUploadUrl
        // and in sending one file versus a list. folder and isMark go as form fields next to the
        // file, and the resolved URL is passed twice: as the address and as the fourth argument.
        RequestParams tempParams = new RequestParams();
        tempParams.put("folder", folder);
        tempParams.put("isMark", isMark);
        HttpUtils.uploadFileSingle(HostConfig.getUploadUrl(1), tempParams, file,
                HostConfig.getUploadUrl(1), callback);
    }

    /**
     * 上传文件，私有，单文件
     *
     * @param file
     * @param folder
     * @param isMark
     * @param callback
     */
    public void uploadSinglePrivate(File file, String folder, boolean isMark, JsonCallback callback) {
        RequestParams tempParams = new RequestParams();
        tempParams.put("folder", folder);
        tempParams.put("isMark", isMark);
        HttpUtils.uploadFileSingle(HostConfig.getUploadUrl(2), tempParams, file,
                HostConfig.getUploadUrl(2), callback);
    }

    /**
     * 上传文件，公共，多文件
     *
     * @param fileList
     * @param folder
     * @param isMark
     * @param callback
     */
    public void uploadPublic(List<File> fileList, String folder, boolean isMark, JsonCallback callback) {
        // Takes the same fields as the single-file variants, but sends the whole list in one
        // uploadFiles2 call.
        RequestParams tempParams = new RequestParams();
        tempParams.put("folder", folder);
        tempParams.put("isMark", isMark);
        HttpUtils.uploadFiles2(HostConfig.getUploadUrl(3), tempParams, fileList,
                HostConfig.getUploadUrl(3), callback);
    }

    /**
     * 上传文件，私有，多文件
     *
     * @param fileList
     * @param folder
     * @param isMark
     * @param callback
     */
    public void uploadPrivate(List<File> fileList, String folder, boolean isMark, JsonCallback callback) {
        RequestParams tempParams = new RequestParams();
        tempParams.put("folder", folder);
        tempParams.put("isMark", isMark);
        HttpUtils.uploadFiles2(HostConfig.getUploadUrl(4), tempParams, fileList,
                HostConfig.getUploadUrl(4), callback);
    }

    /**
     * 获取所有的区域List
     *
     * @param callback
     */
    public void getAreaList(final JsonCallback callback) {
        // No query fields are added; an empty RequestParams is still passed.
        RequestParams params = new RequestParams();
        HttpUtils.get(HostConfig.getHost() + AREA_LIST_URL, params, AREA_LIST_URL, callback);
    }

    /**
     * 获取更新信息
     */
    public void getUpdateInfo(int appType, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // appType is sent under the key "type".
        params.put("type", appType);
        HttpUtils.post(HostConfig.getHost() + UPDATE_INFO_URL, params, UPDATE_INFO_URL, callback);
    }

}
