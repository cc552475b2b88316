/*
 * Wraps the mobile law enforcement endpoints of the HostConfig2 host for organizations, recorder
 * accounts, live video and events. Lookups and deletions are GETs, and the id-only ones go through
 * the private getById helper. Account inserts and updates, the event list and event creation are
 * JSON POSTs. Attachments take two steps: getUploadFileUrl asks the server for an upload address,
 * then uploadFile posts the file as a form to that address exactly as given.
 */
package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mobile law enforcement requests on HostConfig2: the organization of a project, its enforcement
 * devices (recorders), their live video and the enforcement events with attachments.
 */
public class MobileLawModel extends BaseModel {

    /**
     * Single shared instance. newInstance creates it on the first call and returns the same object
     * afterwards.
     */
    private static MobileLawModel model;

    // 组织
    private static final String ORGANIZATION_URL = "/law/organization/getOrganization";

    // 设备（执法仪账号）
    private static final String USER_LIST_URL = "/law/user/list";
    private static final String INSERT_USER_URL = "/law/user/insert";
    private static final String UPDATE_USER_URL = "/law/user/update";
    private static final String DELETE_USER_URL = "/law/user/delete";

    // 实时执法
    private static final String REAL_TIME_LIST_URL = "/law/realTime/list";
    private static final String ACCOUNT_INFO_URL = "/law/realTime/getAccountInfo";
    private static final String VIDEO_INFO_URL = "/law/realTime/getVideoInfo";

    // 事件
    private static final String EVENT_LIST_URL = "/law/event/list";
    private static final String EVENT_DETAIL_URL = "/law/event/detail";
    private static final String EVENT_ADD_URL = "/law/event/insert";
    private static final String EVENT_DELETE_URL = "/law/event/delete";
    // 附件上传地址
    private static final String UPLOAD_FILE_URL = "/law/event/getUploadUrl";

    private MobileLawModel() {
    }

    public static MobileLawModel newInstance() {
        if (model == null) {
            model = new MobileLawModel();
        }
        return model;
    }

    // 项目的执法组织
    public void getOrganization(String projId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + ORGANIZATION_URL, params, ORGANIZATION_URL, callback);
    }

    // 设备列表
    public void selectUserList(String keyword, String organizationId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("organizationId", organizationId);
        // keyword and organizationId are both query parameters of one GET. Either may be empty or
        // null and is put into the map as given.
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + USER_LIST_URL, params, USER_LIST_URL, callback);
    }

    // 新增设备
    public void insertUser(String organizationId, String account, String name, String password, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("organizationId", organizationId);
        params.put("account", account);
        params.put("name", name);
        params.put("password", password);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + INSERT_USER_URL, params, INSERT_USER_URL, callback);
    }

    // 修改设备
    public void updateUser(String id, String account, String name, String organizationId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("account", account);
        params.put("name", name);
        params.put("organizationId", organizationId);
        // The argument order differs from insertUser: organizationId comes last here. There is
        // also no password parameter, so this method cannot change the password.
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + UPDATE_USER_URL, params, UPDATE_USER_URL, callback);
    }

    // 删除设备
    public void deleteUser(String id, JsonCallback callback) {
        // Deletion goes through getById and is therefore sent as a GET.
        getById(DELETE_USER_URL, id, callback);
    }

    // 实时执法设备列表
    public void getRealTimeList(String projId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + REAL_TIME_LIST_URL, params, REAL_TIME_LIST_URL, callback);
    }

    // 项目的视频账号
    public void getAccountInfo(String projId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + ACCOUNT_INFO_URL, params, ACCOUNT_INFO_URL, callback);
    }

    // 视频信息
    public void getVideoInfo(String id, JsonCallback callback) {
        // Fetched by id through getById, not by project like the two calls above.
        getById(VIDEO_INFO_URL, id, callback);
    }

    /**
     * 事件列表。Callers pass the page size before the zero-based page index.
     */
    public void getEventList(String projId, String title, int size, int page, String startTime, String endTime,
                             String reporter, String eventType, String workerType, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("title", title);
        // The keys are size and page, not the pageNum and pageSize keys the other models here
        // send. The two ints arrive in signature order, size first.
        params.put("size", size);
        params.put("page", page);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("reporter", reporter);
        params.put("eventType", eventType);
        // Every filter is put in as given; null or empty strings are not dropped here.
        params.put("workerType", workerType);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + EVENT_LIST_URL, params, EVENT_LIST_URL, callback);
    }

    // 事件详情
    public void getEventDetail(String id, JsonCallback callback) {
        getById(EVENT_DETAIL_URL, id, callback);
    }

    // 删除事件
    public void deleteEvent(String id, JsonCallback callback) {
        getById(EVENT_DELETE_URL, id, callback);
    }

    // 新增事件
    public void addEvent(String projId, String title, String eventType, String emergency, String location,
                         String description, List<FileEntity> fileList, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("title", title);
        params.put("eventType", eventType);
        // The emergency argument is sent under the key enumEventEmergencyValue, not emergency.
        params.put("enumEventEmergencyValue", emergency);
        params.put("location", location);
        params.put("description", description);
        // Each attachment object carries only fileId and fileName, fewer fields than the file
        // arrays built in ProjectModel and ConstructLogModel. fileList must not be null, and the
        // array goes under the plural key files.
        JSONArray array = new JSONArray();
        try {
            for (FileEntity file : fileList) {
                JSONObject object = new JSONObject();
                object.put("fileId", file.fileId);
                object.put("fileName", file.fileName);
                array.put(object);
            }
        } catch (JSONException e) {
            // If a put throws, the loop stops. Objects already added remain, and the event is
            // still posted.
            e.printStackTrace();
        }
        params.put("files", array);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + EVENT_ADD_URL, params, EVENT_ADD_URL, callback);
    }

    // 获取附件上传地址
    public void getUploadFileUrl(String fileName, long fileSize, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fileName", fileName);
        // fileSize is a long and goes in unchanged as a query parameter next to the name.
        params.put("fileSize", fileSize);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + UPLOAD_FILE_URL, params, UPLOAD_FILE_URL, callback);
    }

    /**
     * 上传附件到getUploadFileUrl返回的地址（完整地址，不再拼接host）
     */
    public void uploadFile(String uploadUrl, File file, JsonCallback callback) {
        HttpParams params = new HttpParams();
        params.put("file", file);
        // uploadUrl is used both as the request address and as the separate path argument, since
        // no host is joined here.
        OkGoHelper.getInstance().post2(uploadUrl, params, uploadUrl, callback);
    }

    /**
     * GET with id as the only query parameter. Backs deleteUser, getVideoInfo, getEventDetail and
     * deleteEvent.
     */
    private void getById(String path, String id, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + path, params, path, callback);
    }
}
