/*
 * Builds message requests against the HostConfig2 host. Each method packs its arguments into a map
 * and posts it as JSON through OkGoHelper, passing the endpoint path as the request tag and
 * leaving the reply to the caller's JsonCallback. newInstance shares one instance, created on the
 * first call.
 */
package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;

import java.util.HashMap;

/**
 * Workstation message requests on HostConfig2: the log message list and deleting a message.
 */
public class ApplicationModel extends BaseModel {

    private static ApplicationModel model;

    // 日志消息列表
    private static final String LOG_MESSAGE_LIST_URL = "/message/listLogMessage";

    // 删除消息
    private static final String DELETE_MESSAGE_URL = "/message/deleteMessage";

    private ApplicationModel() {
    }

    public static ApplicationModel newInstance() {
        if (model == null) {
            model = new ApplicationModel();
        }
        return model;
    }

    // 日志消息列表
    public void getLogMessage(String projId, String type, int pageNum, int pageSize, JsonCallback callback) {
        // pageNum and pageSize are sent as given, with no check on their range or on whether
        // paging starts at 0 or 1.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("type", type);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + LOG_MESSAGE_LIST_URL, params, LOG_MESSAGE_LIST_URL, callback);
    }

    /**
     * 删除消息。Callers pass (projId, message id, relId).
     */
    public void deleteMessage(String projId, String id, String relId, JsonCallback callback) {
        // The map keeps null values for any of the three ids, and OkGoHelper decides how they are
        // encoded in the JSON body.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("id", id);
        params.put("relId", relId);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + DELETE_MESSAGE_URL, params, DELETE_MESSAGE_URL, callback);
    }
}
