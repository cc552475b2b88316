package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;

import java.util.HashMap;

/**
 * Safety and quality list requests on HostConfig2: check lists, safety education and technical
 * disclosure.
 */
public class SafeModel extends BaseModel {

    private static SafeModel model;

    // 安全检查列表
    private static final String SAFE_CHECK_LIST_URL = "/security/securityCheck/dataGrid";

    // 质量检查列表
    private static final String QUALITY_CHECK_LIST_URL = "/quality/qualityCheck/dataGrid";

    // 安全教育列表
    private static final String SAFE_EDU_LIST_URL = "/security/securityEducation/dataGrid";

    // 安全技术交底列表
    private static final String SAFE_TECHNOLOGY_LIST_URL = "/security/securityTechnology/dataGrid";

    private SafeModel() {
    }

    public static SafeModel newInstance() {
        if (model == null) {
            model = new SafeModel();
        }
        return model;
    }

    /**
     * 安全检查列表。isShowProgress is the caller's display choice and is not sent.
     */
    public void getSafeCheckList(String objName, int page, int limit, String timeLimit1, String timeLimit2,
                                 String taskStatus, boolean isShowProgress, JsonCallback callback) {
        postCheckList(SAFE_CHECK_LIST_URL, objName, page, limit, timeLimit1, timeLimit2, taskStatus, callback);
    }

    /**
     * 质量检查列表。isShowProgress is the caller's display choice and is not sent.
     */
    public void getQualityCheckList(String objName, int page, int limit, String timeLimit1, String timeLimit2,
                                    String taskStatus, boolean isShowProgress, JsonCallback callback) {
        postCheckList(QUALITY_CHECK_LIST_URL, objName, page, limit, timeLimit1, timeLimit2, taskStatus, callback);
    }

    // 安全教育列表
    public void getSafeEduList(String projId, String startTime, String endTime, int pageNum, int pageSize,
                               JsonCallback callback) {
        postProjectList(SAFE_EDU_LIST_URL, projId, startTime, endTime, pageNum, pageSize, callback);
    }

    // 安全技术交底列表
    public void getSafeEdeTechnologyList(String projId, String startTime, String endTime, int pageNum, int pageSize,
                                         JsonCallback callback) {
        postProjectList(SAFE_TECHNOLOGY_LIST_URL, projId, startTime, endTime, pageNum, pageSize, callback);
    }

    private void postCheckList(String path, String objName, int page, int limit, String timeLimit1, String timeLimit2,
                               String taskStatus, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("objName", objName);
        params.put("page", page);
        params.put("limit", limit);
        params.put("timeLimit1", timeLimit1);
        params.put("timeLimit2", timeLimit2);
        params.put("taskStatus", taskStatus);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + path, params, path, callback);
    }

    private void postProjectList(String path, String projId, String startTime, String endTime, int pageNum,
                                 int pageSize, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + path, params, path, callback);
    }
}
