/*
 * Builds and sends the requests for safety and quality work on HostConfig2: check lists, check
 * details and status, rectification replies and their audit, safety and quality logs, building
 * protection, safety officers, safety education, technical disclosure and two kinds of quality
 * records. Each public method fills a fresh HashMap with the request fields and hands it to
 * OkGoHelper, through either postJson or get2. The address is HostConfig2.getHost2() followed by a
 * relative path, and the same relative path is passed again as the third argument; the caller's
 * JsonCallback receives the result. Methods taking an int type pick the quality path when type is
 * 2 and the safety path otherwise. Records with attachments go through toFileArray, records
 * stamped with a time use now(), and the only shared state is the lazily created instance returned
 * by newInstance.
 */
package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;
import cdsp.android.util.DateUtils;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeTechnologyDetail;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Safety and quality list requests on HostConfig2: check lists, safety education and technical
 * disclosure.
 */
public class SafeModel extends BaseModel {

    /**
     * The single shared instance; it stays null until the first newInstance call and is reused
     * after that.
     */
    private static SafeModel model;

    // 安全检查列表
    private static final String SAFE_CHECK_LIST_URL = "/security/securityCheck/dataGrid";

    // 质量检查列表
    private static final String QUALITY_CHECK_LIST_URL = "/quality/qualityCheck/dataGrid";

    // 安全教育列表
    private static final String SAFE_EDU_LIST_URL = "/security/securityEducation/dataGrid";

    // 安全技术交底列表
    private static final String SAFE_TECHNOLOGY_LIST_URL = "/security/securityTechnology/dataGrid";

    // 检查详情、状态（安全 / 质量）
    private static final String SAFE_CHECK_DETAIL_URL = "/security/securityCheck/detail";
    private static final String QUALITY_CHECK_DETAIL_URL = "/quality/qualityCheck/detail";
    private static final String SAFE_CHECK_UPDATE_URL = "/security/securityCheck/update";
    private static final String QUALITY_CHECK_UPDATE_URL = "/quality/qualityCheck/update";

    // 检查的整改回复（安全 / 质量）
    private static final String SAFE_REPLY_LIST_URL = "/security/securityCheckReply/dataGrid";
    private static final String QUALITY_REPLY_LIST_URL = "/quality/qualityCheckReply/dataGrid";
    private static final String SAFE_REPLY_INSERT_URL = "/security/securityCheckReply/insert";
    private static final String QUALITY_REPLY_INSERT_URL = "/quality/qualityCheckReply/insert";
    private static final String SAFE_REPLY_UPDATE_URL = "/security/securityCheckReply/update";
    private static final String QUALITY_REPLY_UPDATE_URL = "/quality/qualityCheckReply/update";
    private static final String SAFE_REPLY_DELETE_URL = "/security/securityCheckReply/delete";
    private static final String QUALITY_REPLY_DELETE_URL = "/quality/qualityCheckReply/delete";

    // 安全日志、质量日志
    private static final String SAFE_LOG_LIST_URL = "/security/securityLog/dataGrid";
    private static final String QUALITY_LOG_LIST_URL = "/quality/qualityLog/dataGrid";
    private static final String SAFE_LOG_DETAIL_URL = "/security/securityLog/detail";
    private static final String QUALITY_LOG_DETAIL_URL = "/quality/qualityLog/detail";
    private static final String SAFE_LOG_INSERT_URL = "/security/securityLog/insert";
    private static final String QUALITY_LOG_INSERT_URL = "/quality/qualityLog/insert";

    // 安全防护（楼栋）
    private static final String BUILD_LIST_URL = "/security/securityBuild/dataGrid";
    private static final String BUILD_INSERT_URL = "/security/securityBuild/insert";
    private static final String BUILD_DELETE_URL = "/security/securityBuild/delete";
    private static final String BUILD_DETAIL_URL = "/security/securityBuild/detail";
    private static final String BUILD_UPDATE_URL = "/security/securityBuild/update";

    // 安全管理人员
    private static final String OFFICER_LIST_URL = "/security/securityOfficer/dataGrid";

    // 安全教育、安全技术交底详情及新增
    private static final String SAFE_EDU_DETAIL_URL = "/security/securityEducation/detail";
    private static final String SAFE_TECHNOLOGY_DETAIL_URL = "/security/securityTechnology/detail";
    private static final String SAFE_TECHNOLOGY_INSERT_URL = "/security/securityTechnology/insert";

    // 混凝土现场验收、抗压抗渗试验
    private static final String SITE_ACCEPTANCE_INSERT_URL = "/quality/siteAcceptance/insert";
    private static final String COMPRESSION_INSERT_URL = "/quality/compressionImpermeability/insert";

    /**
     * Private, so instances come only from newInstance.
     */
    private SafeModel() {
    }

    /**
     * Returns the shared instance, creating it on the first call; every later call returns that
     * same object.
     */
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
        // Shares postCheckList with getQualityCheckList, so both check lists send identical fields
        // and differ only in path.
        postCheckList(SAFE_CHECK_LIST_URL, objName, page, limit, timeLimit1, timeLimit2, taskStatus, callback);
    }

    /**
     * 质量检查列表。isShowProgress is the caller's display choice and is not sent.
     */
    public void getQualityCheckList(String objName, int page, int limit, String timeLimit1, String timeLimit2,
                                    String taskStatus, boolean isShowProgress, JsonCallback callback) {
        // Same body as the safety list; only QUALITY_CHECK_LIST_URL differs.
        postCheckList(QUALITY_CHECK_LIST_URL, objName, page, limit, timeLimit1, timeLimit2, taskStatus, callback);
    }

    // 安全教育列表
    public void getSafeEduList(String projId, String startTime, String endTime, int pageNum, int pageSize,
                               JsonCallback callback) {
        // Safety education and technical disclosure share postProjectList, which sends projId, a
        // time range and pageNum/pageSize rather than the page/limit pair used by the check lists.
        postProjectList(SAFE_EDU_LIST_URL, projId, startTime, endTime, pageNum, pageSize, callback);
    }

    // 安全技术交底列表
    public void getSafeEdeTechnologyList(String projId, String startTime, String endTime, int pageNum, int pageSize,
                                         JsonCallback callback) {
        postProjectList(SAFE_TECHNOLOGY_LIST_URL, projId, startTime, endTime, pageNum, pageSize, callback);
    }

    /**
     * Builds the body for both check lists: objName, page, limit, the two time limits and
     * taskStatus, each put as given, so a null argument stays in the map as a null entry.
     */
    private void postCheckList(String path, String objName, int page, int limit, String timeLimit1, String timeLimit2,
                               String taskStatus, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("objName", objName);
        params.put("page", page);
        params.put("limit", limit);
        params.put("timeLimit1", timeLimit1);
        params.put("timeLimit2", timeLimit2);
        params.put("taskStatus", taskStatus);
        // The relative path is appended to HostConfig2.getHost2() to form the address and is also
        // passed on its own as the third argument.
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + path, params, path, callback);
    }

    /**
     * Body for project-scoped lists: projId, startTime, endTime, pageNum and pageSize, all put as
     * given.
     */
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

    /**
     * type 1 安全检查，2 质量检查
     */
    public void getCheckDetail(int type, String id, JsonCallback callback) {
        // Only type 2 selects the quality path; 1 and any other value, for example 0 or 3, fall
        // through to the safety path, so type 0 reads a safety check.
        String path = type == 2 ? QUALITY_CHECK_DETAIL_URL : SAFE_CHECK_DETAIL_URL;
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Details are fetched with get2 and only the id, while list and update calls go through
        // postJson.
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + path, params, path, callback);
    }

    /**
     * taskStatus: 0待整改 1待审核 2已合格
     */
    public void updateCheckStatus(int type, String id, String taskStatus, JsonCallback callback) {
        // Same type rule as getCheckDetail. taskStatus is sent as the string given, for example
        // "1" to move a check to awaiting review under the codes above.
        String path = type == 2 ? QUALITY_CHECK_UPDATE_URL : SAFE_CHECK_UPDATE_URL;
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("taskStatus", taskStatus);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + path, params, path, callback);
    }

    // 检查的整改回复，按提交顺序
    public void getCheckReplyList(int type, String checkId, int page, int limit, JsonCallback callback) {
        // Replies are filtered by checkId and paged with page/limit like the check lists; type
        // picks the quality or safety reply list.
        String path = type == 2 ? QUALITY_REPLY_LIST_URL : SAFE_REPLY_LIST_URL;
        HashMap<String, Object> params = new HashMap<>();
        params.put("checkId", checkId);
        params.put("page", page);
        params.put("limit", limit);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + path, params, path, callback);
    }

    /**
     * 提交整改回复。The reply starts unaudited (auditStatus 0) and is signed with the current user.
     */
    public void insertCheckReply(int type, String projId, String checkId, String rectifyContent, String isPlan,
                                 String isMeasure, String money, List<FileEntity> fileList, JsonCallback callback) {
        String path = type == 2 ? QUALITY_REPLY_INSERT_URL : SAFE_REPLY_INSERT_URL;
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("checkId", checkId);
        params.put("rectifyContent", rectifyContent);
        params.put("isPlan", isPlan);
        params.put("isMeasure", isMeasure);
        params.put("money", money);
        // A new reply is always sent with auditStatus 0; auditCheckReply later sends 1 or 2 for
        // the same record through the reply update path.
        params.put("auditStatus", 0);
        // Author id and name are read from UserManager when the request is built, so they reflect
        // whoever is signed in at that moment.
        params.put("createUserId", UserManager.getInstance().getUserId());
        params.put("createUserName", UserManager.getInstance().getUserName());
        // createTime comes from the device clock at minute precision through now().
        params.put("createTime", now());
        // A null fileList becomes an empty array, so "file" is always present as a JSONArray.
        params.put("file", toFileArray(fileList));
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + path, params, path, callback);
    }

    /**
     * 审核整改回复：auditStatus 1合格 2不合格
     */
    public void auditCheckReply(int type, String id, int auditStatus, String auditOpinion, JsonCallback callback) {
        // Audit goes to the reply's update path. The auditor is recorded by name only, with no
        // user id unlike insertCheckReply, and auditTime comes from now().
        String path = type == 2 ? QUALITY_REPLY_UPDATE_URL : SAFE_REPLY_UPDATE_URL;
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("auditStatus", auditStatus);
        params.put("auditOpinion", auditOpinion);
        params.put("auditUserName", UserManager.getInstance().getUserName());
        params.put("auditTime", now());
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + path, params, path, callback);
    }

    // 撤回整改回复
    public void deleteCheckReply(int type, String id, JsonCallback callback) {
        // Withdrawing a reply sends only its id to the delete path of the chosen type.
        String path = type == 2 ? QUALITY_REPLY_DELETE_URL : SAFE_REPLY_DELETE_URL;
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + path, params, path, callback);
    }

    /**
     * type 1 安全日志，2 质量日志
     */
    public void getLogList(int type, String projId, String keyword, int pageNum, int pageSize, JsonCallback callback) {
        // Logs are filtered by projId and keyword and paged with pageNum/pageSize; type 2 reads
        // quality logs, and any other value reads safety logs.
        String path = type == 2 ? QUALITY_LOG_LIST_URL : SAFE_LOG_LIST_URL;
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("keyword", keyword);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + path, params, path, callback);
    }

    /**
     * Fetches one log by id with get2, under the same type rule as getLogList.
     */
    public void getLogDetail(int type, String id, JsonCallback callback) {
        String path = type == 2 ? QUALITY_LOG_DETAIL_URL : SAFE_LOG_DETAIL_URL;
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + path, params, path, callback);
    }

    /**
     * Creates a safety or quality log. The text fields are sent as given, and the entry is stamped
     * with the current user's name and now(), without a user id.
     */
    public void insertLog(int type, String projId, String logDate, String weather, String constructionSite,
                          String constructionDynamic, String statusContent, String handleSituation,
                          List<FileEntity> fileList, JsonCallback callback) {
        String path = type == 2 ? QUALITY_LOG_INSERT_URL : SAFE_LOG_INSERT_URL;
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("logDate", logDate);
        params.put("weather", weather);
        params.put("constructionSite", constructionSite);
        params.put("constructionDynamic", constructionDynamic);
        params.put("statusContent", statusContent);
        params.put("handleSituation", handleSituation);
        params.put("createUserName", UserManager.getInstance().getUserName());
        params.put("createTime", now());
        params.put("file", toFileArray(fileList));
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + path, params, path, callback);
    }

    // 楼栋列表
    public void getBuildingList(String projId, int pageNum, int pageSize, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Building endpoints each have a single path, with no safety/quality type switch.
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + BUILD_LIST_URL, params, BUILD_LIST_URL, callback);
    }

    /**
     * Adds a building to a project; floors is put as an int, not a string.
     */
    public void insertBuilding(String projId, String buildName, int floors, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("buildName", buildName);
        params.put("floors", floors);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + BUILD_INSERT_URL, params, BUILD_INSERT_URL, callback);
    }

    /**
     * Removes a building by id through its delete path.
     */
    public void deleteBuilding(String id, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + BUILD_DELETE_URL, params, BUILD_DELETE_URL, callback);
    }

    /**
     * Reads one building by id with get2; the protection content on it is written by
     * updateProtection.
     */
    public void getBuildingDetail(String id, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + BUILD_DETAIL_URL, params, BUILD_DETAIL_URL, callback);
    }

    // 添加、修改楼栋的安全防护
    public void updateProtection(String id, String defendContent, List<FileEntity> fileList, JsonCallback callback) {
        // Protection is stored on the building record itself. The building update path receives
        // the building id with defendContent and the files, so adding and changing protection are
        // the same call.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("defendContent", defendContent);
        params.put("file", toFileArray(fileList));
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + BUILD_UPDATE_URL, params, BUILD_UPDATE_URL, callback);
    }

    /**
     * 安全管理人员；deptId 为空时查全部
     */
    public void getOfficerList(String projId, String deptId, int pageNum, int pageSize, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("deptId", deptId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + OFFICER_LIST_URL, params, OFFICER_LIST_URL, callback);
    }

    /**
     * Education and technical disclosure details are each fetched by id with get2 on their own
     * path.
     */
    public void getSafeEduDetail(String id, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + SAFE_EDU_DETAIL_URL, params, SAFE_EDU_DETAIL_URL, callback);
    }

    public void getSafeTechnologyDetail(String id, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + SAFE_TECHNOLOGY_DETAIL_URL, params,
                SAFE_TECHNOLOGY_DETAIL_URL, callback);
    }

    /**
     * 新增安全技术交底。persons are the chosen teams with their leader; the images go in "file".
     */
    public void insertSafeTechnology(String projId, String presentationName, String presentationDate,
                                     String presentationPosition, String presentationPerson, String safetyOfficer,
                                     int isReport, String presentationInfo, List<SafeTechnologyDetail.Person> persons,
                                     List<FileEntity> fileList, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("presentationName", presentationName);
        params.put("presentationDate", presentationDate);
        params.put("presentationPosition", presentationPosition);
        params.put("presentationPerson", presentationPerson);
        params.put("safetyOfficer", safetyOfficer);
        // isReport is put as an int; the other disclosure fields are strings passed as given.
        params.put("isReport", isReport);
        params.put("presentationInfo", presentationInfo);
        // persons becomes a JSONArray of objects holding teamPerson, laborCom and teamName, in
        // list order. persons must not be null, because the loop iterates it directly; fileList is
        // different, since toFileArray checks it for null.
        JSONArray array = new JSONArray();
        try {
            for (SafeTechnologyDetail.Person person : persons) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("teamPerson", person.teamPerson);
                jsonObject.put("laborCom", person.laborCom);
                jsonObject.put("teamName", person.teamName);
                array.put(jsonObject);
            }
        } catch (JSONException e) {
            // A JSONException is only printed; the request still goes out carrying the persons
            // added before it.
            e.printStackTrace();
        }
        // The array is put as a JSONArray value, not a string, and it is sent even when empty.
        params.put("persons", array);
        // Images are attached through toFileArray, so a null fileList sends an empty array.
        params.put("file", toFileArray(fileList));
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + SAFE_TECHNOLOGY_INSERT_URL, params,
                SAFE_TECHNOLOGY_INSERT_URL, callback);
    }

    /**
     * 质量资料：type 1 混凝土现场验收，2 抗压抗渗试验。params are the form's fields, sent as given,
     * with the project and the images added.
     */
    public void insertQualityRecord(int type, String projId, HashMap<String, Object> params, List<FileEntity> fileList,
                                    JsonCallback callback) {
        // Type 2 posts a compression and impermeability test, and any other value posts a concrete
        // site acceptance.
        String path = type == 2 ? COMPRESSION_INSERT_URL : SITE_ACCEPTANCE_INSERT_URL;
        // The caller's map is changed in place. projId, createUserName and file are written into
        // it and replace any form field with the same key, so a map reused for a later submission
        // still carries them.
        params.put("projId", projId);
        params.put("createUserName", UserManager.getInstance().getUserName());
        params.put("file", toFileArray(fileList));
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + path, params, path, callback);
    }

    /**
     * Current device time as "yyyy-MM-dd HH:mm"; seconds are dropped, so 14:07:59 appears as 14:07
     * in the time part. Used for createTime and auditTime.
     */
    private static String now() {
        return DateUtils.date2str(new Date(), "yyyy-MM-dd HH:mm");
    }

    /**
     * The file records as the upload returned them, with their type (part of the record).
     */
    private static JSONArray toFileArray(List<FileEntity> fileList) {
        // Each FileEntity becomes one JSON object with fileExt, fileId, fileName, fileSize, type
        // and projId, in list order; a list of three files gives a three-element array.
        JSONArray array = new JSONArray();
        // A null list yields an empty array, so callers may pass null when nothing is attached.
        if (fileList == null) {
            return array;
        }
        try {
            for (FileEntity entity : fileList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("fileExt", entity.fileExt);
                jsonObject.put("fileId", entity.fileId);
                jsonObject.put("fileName", entity.fileName);
                jsonObject.put("fileSize", entity.fileSize);
                jsonObject.put("type", entity.type);
                jsonObject.put("projId", entity.projId);
                array.put(jsonObject);
            }
        } catch (JSONException e) {
            // If a put throws, the exception is printed and the returned array keeps only the
            // records completed before it.
            e.printStackTrace();
        }
        return array;
    }
}
