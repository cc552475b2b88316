/*
 * Maps each inspection-related endpoint on the HostConfig2 host to one method that fills a
 * parameter map and hands it to OkGoHelper with the caller's JsonCallback. Reads and the simple
 * id-keyed actions use GET, including delete, default-template changes and CA creation. Lists,
 * reform updates, template edits and message reads use JSON POST. The signed PDF alone goes as a
 * form upload through HttpParams. Two private helpers, getById and getByProject, build the
 * single-parameter GETs that several public methods share.
 */
package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Safety/quality inspection requests on HostConfig2: inspections and their reform, templates,
 * check types, inspection messages, the trend chart and the e-signature of a notice.
 */
public class InspectionModel extends BaseModel {

    /**
     * Single shared instance. newInstance creates it on the first call and returns the same object
     * afterwards; the private constructor leaves no other way to get one.
     */
    private static InspectionModel model;

    // 检查列表
    private static final String INSPECTION_LIST_URL = "/inspect/inspection/list";
    // 检查详情
    private static final String INSPECTION_DETAIL_URL = "/inspect/inspection/detail";
    // 发布检查
    private static final String INSPECTION_CREATE_URL = "/inspect/inspection/insert";
    // 删除检查
    private static final String INSPECTION_DELETE_URL = "/inspect/inspection/delete";
    // 调整整改进度
    private static final String ADJUST_REFORM_RATE_URL = "/inspect/inspection/adjustReformRate";
    // 整改验收
    private static final String JUDGE_REFORM_URL = "/inspect/inspection/judgeReform";
    // 安全质量趋势
    private static final String SAFETY_QUALITY_CHART_URL = "/inspect/inspection/safetyQualityChart";

    // 检查类型
    private static final String CHECK_TYPE_LIST_URL = "/inspect/checkType/list";

    // 模板
    private static final String TEMPLATE_LIST_URL = "/inspect/template/list";
    private static final String TEMPLATE_DETAIL_URL = "/inspect/template/detail";
    private static final String DEFAULT_TEMPLATE_URL = "/inspect/template/getDefaultTemplate";
    private static final String SET_DEFAULT_TEMPLATE_URL = "/inspect/template/setDefaultTemplate";
    private static final String DELETE_TEMPLATE_URL = "/inspect/template/delete";
    private static final String EDIT_TEMPLATE_URL = "/inspect/template/edit";

    // 检查消息
    private static final String INSPECTION_MESSAGE_URL = "/message/listInspectionMessage";
    // 消息已读
    private static final String READ_MESSAGE_URL = "/message/readMessage";

    // 生成CA证书（同SignModel）
    private static final String CREATE_CA = "/inspect/createCA";
    // 上传签章pdf（同SignModel）
    private static final String UPLOAD_SIGN_PDF = "/security/securityPatrol/uploadSignaPdf";

    private InspectionModel() {
    }

    public static InspectionModel newInstance() {
        if (model == null) {
            model = new InspectionModel();
        }
        return model;
    }

    // 检查列表
    public void getInspectionList(int pageNum, String projId, String status, String content, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // Page size is fixed at 10 here, so callers only advance pageNum. A screen that needs a
        // different size cannot get it through this method.
        params.put("pageSize", 10);
        params.put("projId", projId);
        // status and content are put in as given, so a null filter is placed in the map as null.
        params.put("status", status);
        params.put("content", content);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + INSPECTION_LIST_URL, params, INSPECTION_LIST_URL, callback);
    }

    // 检查详情
    public void getInspectionDetail(String id, JsonCallback callback) {
        getById(INSPECTION_DETAIL_URL, id, callback);
    }

    // 发布检查（调用方组好全部字段）
    public void createInspection(HashMap<String, Object> params, JsonCallback callback) {
        // The caller's map is posted unchanged as the JSON body.
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + INSPECTION_CREATE_URL, params, INSPECTION_CREATE_URL, callback);
    }

    // 删除检查
    public void deleteInspectionById(String id, JsonCallback callback) {
        // Deletion also goes through getById, so it is sent as a GET, not a POST.
        getById(INSPECTION_DELETE_URL, id, callback);
    }

    // 调整整改进度
    public void adjustReformRate(String id, int reformRate, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // reformRate is sent as an int; no range is checked here.
        params.put("reformRate", reformRate);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + ADJUST_REFORM_RATE_URL, params, ADJUST_REFORM_RATE_URL, callback);
    }

    // 整改验收：result 1 通过，0 不通过
    public void judgeReform(int result, String id, String remark, int rating, JsonCallback callback) {
        // Both ints are boxed into the map. Nothing here checks that result is 1 or 0 or limits
        // rating, so the server receives whatever the caller passes.
        HashMap<String, Object> params = new HashMap<>();
        params.put("result", result);
        params.put("id", id);
        params.put("remark", remark);
        params.put("rating", rating);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + JUDGE_REFORM_URL, params, JUDGE_REFORM_URL, callback);
    }

    // 安全质量趋势
    public void getSafetyQualityChartInfo(String projId, JsonCallback callback) {
        getByProject(SAFETY_QUALITY_CHART_URL, projId, callback);
    }

    // 检查类型
    public void getCheckTypeList(String type, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + CHECK_TYPE_LIST_URL, params, CHECK_TYPE_LIST_URL, callback);
    }

    // 模板列表（callers pass the inspection type）
    public void getTemplateList(String appType, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appType", appType);
        // getTemplateList and getDefaultTemplate send the same appType key, so one type value
        // scopes both requests.
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + TEMPLATE_LIST_URL, params, TEMPLATE_LIST_URL, callback);
    }

    // 模板详情
    public void getTemplateDetail(String id, JsonCallback callback) {
        getById(TEMPLATE_DETAIL_URL, id, callback);
    }

    // 默认模板
    public void getDefaultTemplate(String appType, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appType", appType);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + DEFAULT_TEMPLATE_URL, params, DEFAULT_TEMPLATE_URL, callback);
    }

    // 设为默认模板
    public void setDefaultTemplate(String appType, String id, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appType", appType);
        params.put("id", id);
        // Although it changes state, setting the default template uses GET, with appType and id as
        // query parameters.
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + SET_DEFAULT_TEMPLATE_URL, params, SET_DEFAULT_TEMPLATE_URL, callback);
    }

    // 删除模板
    public void deleteTemplate(String appType, String id, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appType", appType);
        params.put("id", id);
        // Template deletion is also a GET, and appType is sent alongside the id.
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + DELETE_TEMPLATE_URL, params, DELETE_TEMPLATE_URL, callback);
    }

    // 新增/修改模板（id为空时新增）
    public void editTemplate(String appType, String id, String name, List<String> items, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appType", appType);
        params.put("id", id);
        params.put("name", name);
        // items becomes a JSON array of plain strings in list order. items must not be null, or
        // the for-each throws; an empty list sends an empty array.
        JSONArray array = new JSONArray();
        for (String item : items) {
            array.put(item);
        }
        params.put("items", array);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + EDIT_TEMPLATE_URL, params, EDIT_TEMPLATE_URL, callback);
    }

    // 检查消息
    public void getInspectionMessage(String appType, String projId, int pageNum, int pageSize, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appType", appType);
        params.put("projId", projId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Messages are paged by the caller's pageNum and pageSize, unlike getInspectionList, whose
        // size is fixed.
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + INSPECTION_MESSAGE_URL, params, INSPECTION_MESSAGE_URL, callback);
    }

    // 消息已读
    public void readMessage(String projId, String id, String relId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("id", id);
        params.put("relId", relId);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + READ_MESSAGE_URL, params, READ_MESSAGE_URL, callback);
    }

    // 生成CA证书
    public void createCA(String userAccount, String noticeId, String projId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userAccount", userAccount);
        params.put("noticeId", noticeId);
        params.put("projId", projId);
        // CA creation is a GET carrying the account, notice and project ids as query parameters.
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + CREATE_CA, params, CREATE_CA, callback);
    }

    // 上传签章pdf
    public void uploadPDF(String noticeId, File file, JsonCallback callback) {
        // The File goes into HttpParams and is sent through post2. This is the one request in this
        // class not built from a HashMap.
        HttpParams params = new HttpParams();
        params.put("noticeId", noticeId);
        params.put("file", file);
        // The same path is given once joined to the host and once alone, as in every other request
        // here.
        OkGoHelper.getInstance().post2(HostConfig2.getHost2() + UPLOAD_SIGN_PDF, params, UPLOAD_SIGN_PDF, callback);
    }

    /**
     * Shared by getInspectionDetail, deleteInspectionById and getTemplateDetail. Builds one GET
     * whose only query parameter is id, with the relative path also passed on its own.
     */
    private void getById(String path, String id, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + path, params, path, callback);
    }

    /**
     * Used only by getSafetyQualityChartInfo. Builds a GET whose only query parameter is projId.
     */
    private void getByProject(String path, String projId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + path, params, path, callback);
    }
}
