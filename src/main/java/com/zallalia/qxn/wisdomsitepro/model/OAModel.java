/*
 * Builds request bodies for tasks, reports, notices, approval items and their type categories, and
 * hands each one to the OkGoHelper singleton along with the caller's JsonCallback. Each method
 * fills a fresh HashMap, sometimes adding the logged-in account or project id read from
 * UserManager at call time. It then sends the map to a fixed path joined to getHost(), either with
 * postJson or with get2. Only queryCompanyProj builds its URL on HostConfig2's host instead. Each
 * method returns once the request is handed off, and any result reaches the caller only through
 * the callback.
 */
package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.WindomSiteApp;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.http.BackendSetting;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from the shared instance, the class keeps no fields that change, so one call's parameters
 * never carry into the next.
 */
public class OAModel extends BaseModel {

    /**
     * Stays null until the first newInstance call and then keeps the same object for the life of
     * the process.
     */
    private static OAModel model;

    private static final String TASK_PARTICIPANT_URL = "/task/taskPart";

    private static final String SELECT_RECEIVER_URL = "/authority/dept/queryCompanyProj";

    private static final String TASK_DETAIL_URL = "/task/queryTaskDetail";
    private static final String TASK_LIST_URL = "/task/list";
    private static final String TASK_INSERT_URL = "/task/insert";
    private static final String TASK_PROGRESS_FEEDBACK_URL = "/task/progressFeedback";
    private static final String TASK_CANCEL_URL = "/task/cancelTask";
    private static final String TASK_START_URL = "/task/startTask";
    private static final String TASK_ADD_DYNAMIC = "/task/insertTaskDynamic";
    private static final String TASK_URGE_URL = "/task/taskUrge";
    private static final String ACCEPT_TASK_URL = "/task/appcetTask";
    //Report
    private static final String REPORT_LIST_URL = "/report/list";
    private static final String REPORT_INSERT_URL = "/report/insert";
    private static final String REPORT_DETAIL_URL = "/report/queryReportDetail";
    private static final String REPORT_CANCEL_URL = "/report/cancelReport";
    private static final String REPORT_DYNAMIC_URL = "/report/insertTaskDynamic";
    //Notice
    private static final String NOTICE_LIST_URL = "/notice/list";
    private static final String NOTICE_DETAIL_URL = "/notice/queryNoticeDetail";
    private static final String NOTICE_MESSAGE_LIST_URL = "/message/listNoticeMessage";
    private static final String NOTICE_ADD_URL = "/notice/insert";
    private static final String NOTICE_CANCEL_URL = "/notice/cancelNotice";


    //POST 通用接口
    public static final String LEAVE_DETAIL_URL = "/leave/getDetail";
    public static final String GENERAL_DETAIL_URL = "/general/detail";
    public static final String PURCHASE_DETAIL_URL = "/buy/detail";
    public static final String REPAY_DETAIL_URL = "/repay/detail";
    public static final String CLAIM_PAYMENT_INSERT = "/repay/insert";

    private static final String CHECK_URL = "/common/approval";
    private static final String REVOCATION_URL = "/common/recall";
    private static final String DELIVER_URL = "/common/deliver";

    private static final String CHECK_TYPE_LIST_URL = "/type/list";
    private static final String INSERT_TYPE_URL = "/type/insert";
    private static final String DELETE_TYPE_URL = "/type/deleteById";
    private static final String UPDATE_TYPE_URL = "/type/updateById";

    /**
     * Private so the only way to get an instance is newInstance.
     */
    private OAModel() {
    }

    /**
     * Lazily creates the instance on the first call; every later call returns that same object.
     */
    public static OAModel newInstance() {
        if (model == null) {
            model = new OAModel();
        }
        return model;
    }

    /**
     * This is the only request whose URL comes from HostConfig2.getHost2() rather than getHost(),
     * so changing getHost does not move it.
     */
    public void queryCompanyProj(String projId, JsonCallback jsonCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + SELECT_RECEIVER_URL, params,
                SELECT_RECEIVER_URL, jsonCallback);
    }

    /**
     * Parameter names differ from the keys sent: userRole goes as "type", pageNo as "pageNum",
     * listType as "viewType" and taskStatus as "statusType", so renaming a parameter must leave
     * the key strings alone.
     */
    public void getTaskList(String projId, int userRole, String userAccount, String listType, String taskStatus, int pageNo, int pageSize, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("type", userRole);
        params.put("userAccount", userAccount);
        params.put("pageNum", pageNo);
        params.put("pageSize", pageSize);
        params.put("viewType", listType);
        params.put("statusType", taskStatus);
        OkGoHelper.getInstance().postJson(getHost() + TASK_LIST_URL, params, TASK_LIST_URL, callback);
    }

    /**
     * The creator comes from UserManager, not from a parameter. A null files, partUserAccounts or
     * spUserAccounts list throws NullPointerException in its loop before any request goes out,
     * while an empty list sends an empty JSON array.
     */
    public void insertTask(String id, String projId, String name, String taskDescribe,
                           String endTime, List<FileEntity> files, List<String> partUserAccounts, List<String> spUserAccounts, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("name", name);
        params.put("id", id);
        params.put("content", taskDescribe);
        params.put("endTime", endTime);
        params.put("createUserId", UserManager.getInstance().getUserAccount());
        JSONArray array = new JSONArray();
        // If a JSONException is thrown part-way through, the objects added before it stay in the
        // array, the rest are skipped, and the request is still sent.
        try {
            for (FileEntity file : files) {
                JSONObject object = new JSONObject();
                // Each attachment becomes an object with the same five keys; insertTask,
                // addTaskDynamic, insertReport and addNotice each repeat this block, so a key
                // change has to be made in all four.
                object.put("fileExt", file.fileExt);
                object.put("fileId", file.fileId);
                object.put("fileName", file.fileName);
                object.put("fileSize", file.fileSize);
                object.put("projId", file.projId);
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("file", array);
        JSONArray array1 = new JSONArray();
        // Accounts are copied in list order, and duplicates are kept as given.
        for (String name1 : partUserAccounts) {
            array1.put(name1);
        }
        params.put("partUserAccounts", array1);
        JSONArray array2 = new JSONArray();
        for (String name2 : spUserAccounts) {
            array2.put(name2);
        }
        params.put("spUserAccounts", array2);
        OkGoHelper.getInstance().postJson(getHost() + TASK_INSERT_URL, params, TASK_INSERT_URL, callback);
    }

    /**
     * Sent through get2 rather than postJson, like the other single-id lookups and status changes
     * here. The current user's account goes as "userId".
     */
    public void getTaskDetail(String taskId, int taskType, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", taskId);
        params.put("type", taskType);
        params.put("userId", UserManager.getInstance().getUserAccount());
        OkGoHelper.getInstance().get2(getHost() + TASK_DETAIL_URL, params, TASK_DETAIL_URL, callback);
    }

    /**
     * The task id is the only parameter; no user id is added.
     */
    public void acceptTask(String taskId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", taskId);
        OkGoHelper.getInstance().get2(getHost() + ACCEPT_TASK_URL, params, ACCEPT_TASK_URL, callback);
    }

    /**
     * The cancelling user is always the logged-in account, taken at call time.
     */
    public void cancelTask(String id, JsonCallback jsonCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", UserManager.getInstance().getUserAccount());
        OkGoHelper.getInstance().get2(getHost() + TASK_CANCEL_URL, params, TASK_CANCEL_URL, jsonCallback);
    }

    /**
     * sendId and relId come from the caller unchanged. The attachment list is converted exactly as
     * in insertTask, including the same behaviour on null or empty input.
     */
    public void addTaskDynamic(String projId, String content, String sendId, String relId,
                               List<FileEntity> files, JsonCallback jsonCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("sendContent", content);
        params.put("sendId", sendId);
        params.put("relId", relId);
        JSONArray array = new JSONArray();
        try {
            for (FileEntity file : files) {
                JSONObject object = new JSONObject();
                object.put("fileExt", file.fileExt);
                object.put("fileId", file.fileId);
                object.put("fileName", file.fileName);
                object.put("fileSize", file.fileSize);
                object.put("projId", file.projId);
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("file", array);
        OkGoHelper.getInstance().postJson(getHost() + TASK_ADD_DYNAMIC, params, TASK_ADD_DYNAMIC, jsonCallback);
    }

    /**
     * The progress value goes under the key "pregress" as written here, so the key string decides
     * what field the backend receives.
     */
    public void taskProgressFeedback(String taskId, int progress, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", taskId);
        params.put("pregress", progress);
        OkGoHelper.getInstance().get2(getHost() + TASK_PROGRESS_FEEDBACK_URL, params, TASK_PROGRESS_FEEDBACK_URL, callback);
    }

    /**
     * The level is passed through as an int with no range check here.
     */
    public void startTask(String id, int level, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("level", level);
        OkGoHelper.getInstance().get2(getHost() + TASK_START_URL, params, TASK_START_URL, callback);
    }

    public void urgeTask(String taskId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", taskId);
        OkGoHelper.getInstance().get2(getHost() + TASK_URGE_URL, params, TASK_URGE_URL, callback);
    }

    /**
     * The chosen members go under "partUserAccounts", the same key insertTask uses for
     * participants. The creator is again the logged-in account.
     */
    public void insertReport(String projId, String title, String content, List<String> selectedMember, List<FileEntity> files, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("title", title);
        params.put("createUserId", UserManager.getInstance().getUserAccount());
        params.put("content", content);
        JSONArray array = new JSONArray();
        try {
            for (FileEntity file : files) {
                JSONObject object = new JSONObject();
                object.put("fileExt", file.fileExt);
                object.put("fileId", file.fileId);
                object.put("fileName", file.fileName);
                object.put("fileSize", file.fileSize);
                object.put("projId", file.projId);
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("file", array);
        JSONArray array1 = new JSONArray();
        for (String name1 : selectedMember) {
            array1.put(name1);
        }
        params.put("partUserAccounts", array1);
        OkGoHelper.getInstance().postJson(getHost() + REPORT_INSERT_URL, params, REPORT_INSERT_URL, callback);
    }

    /**
     * Sends only the member list for the task, converted to a JSON array in list order.
     */
    public void taskParticipant(String projId, String id, List<String> selectMemberIds, JsonCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("projId", projId);
        body.put("id", id);
        JSONArray array = new JSONArray();
        for (String name : selectMemberIds) {
            array.put(name);
        }
        body.put("partUserAccounts", array);
        OkGoHelper.getInstance().postJson(getHost() + TASK_PARTICIPANT_URL, body, TASK_PARTICIPANT_URL, callback);
    }

    /**
     * Unlike getNoticeList, the account here comes from the caller rather than from UserManager,
     * so any account the caller passes is what gets sent.
     */
    public void getReportList(String projId, String userAccount, int type, int pageNum, int pageSize, JsonCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("projId", projId);
        body.put("userAccount", userAccount);
        body.put("type", type);
        body.put("pageNum", pageNum);
        body.put("pageSize", pageSize);
        OkGoHelper.getInstance().postJson(getHost() + REPORT_LIST_URL, body, REPORT_LIST_URL, callback);
    }

    /**
     * The id and the current account go as "id" and "userId" through get2.
     */
    public void getReportDetail(String reportId, JsonCallback jsonCallback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", reportId);
        body.put("userId", UserManager.getInstance().getUserAccount());
        OkGoHelper.getInstance().get2(getHost() + REPORT_DETAIL_URL, body, REPORT_DETAIL_URL, jsonCallback);
    }

    /**
     * Here userId is supplied by the caller, whereas cancelTask and cancelNotice read it from
     * UserManager.
     */
    public void cancelReport(String id, String userId, JsonCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("userId", userId);
        OkGoHelper.getInstance().get2(getHost() + REPORT_CANCEL_URL, body, REPORT_CANCEL_URL, callback);
    }

    /**
     * The "file" entry is always an empty JSON array, so report comments made through this method
     * never carry attachments.
     */
    public void addReportDynamic(String projId, String content, String sendId, String relId, JsonCallback jsonCallback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("projId", projId);
        body.put("sendContent", content);
        body.put("sendId", sendId);
        body.put("relId", relId);
        JSONArray array = new JSONArray();
        body.put("file", array);
        OkGoHelper.getInstance().postJson(getHost() + REPORT_DYNAMIC_URL, body, REPORT_DYNAMIC_URL, jsonCallback);
    }

    /**
     * A null title is still put into the map; how it is serialised depends on postJson. The
     * account is sent as "userAccount".
     */
    public void getNoticeList(String projId, String title, int pageNo, int pageSize, JsonCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("projId", projId);
        body.put("title", title);
        body.put("userAccount", UserManager.getInstance().getUserAccount());
        body.put("pageNum", pageNo);
        body.put("pageSize", pageSize);
        OkGoHelper.getInstance().postJson(getHost() + NOTICE_LIST_URL, body, NOTICE_LIST_URL, callback);
    }

    /**
     * Here the current account is sent as "userId", while getNoticeList sends it as "userAccount".
     */
    public void getNoticeMessageList(String projId, int pageNo, int pageSize, JsonCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("projId", projId);
        body.put("userId", UserManager.getInstance().getUserAccount());
        body.put("pageNum", pageNo);
        body.put("pageSize", pageSize);
        OkGoHelper.getInstance().postJson(getHost() + NOTICE_MESSAGE_LIST_URL, body, NOTICE_MESSAGE_LIST_URL, callback);
    }

    public void getNoticeDetail(String id, JsonCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("userId", UserManager.getInstance().getUserAccount());
        OkGoHelper.getInstance().get2(getHost() + NOTICE_DETAIL_URL, body, NOTICE_DETAIL_URL, callback);
    }

    /**
     * The member list is put into the body as the List object itself, not copied into a JSONArray
     * as the task and report methods do, so any later change to that list by the caller can show
     * up in what is sent.
     */
    public void addNotice(String projId, String title, String content, List<FileEntity> files, List<String> selectMemberIds, JsonCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("projId", projId);
        body.put("content", content);
        body.put("title", title);
        body.put("partUserAccounts", selectMemberIds);
        body.put("createUserId", UserManager.getInstance().getUserAccount());
        JSONArray array = new JSONArray();
        try {
            for (FileEntity file : files) {
                JSONObject object = new JSONObject();
                object.put("fileExt", file.fileExt);
                object.put("fileId", file.fileId);
                object.put("fileName", file.fileName);
                object.put("fileSize", file.fileSize);
                object.put("projId", file.projId);
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body.put("file", array);
        OkGoHelper.getInstance().postJson(getHost() + NOTICE_ADD_URL, body, NOTICE_ADD_URL, callback);
    }

    public void cancelNotice(String id, JsonCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("userId", UserManager.getInstance().getUserAccount());
        OkGoHelper.getInstance().get2(getHost() + NOTICE_CANCEL_URL, body, NOTICE_CANCEL_URL, callback);
    }


    /**
     * The caller supplies the relative path, for example CLAIM_PAYMENT_INSERT, and the full body.
     * The same path is also given as the third argument, just as the fixed-path methods do.
     */
    public void createGeneral(String url, HashMap<String, Object> params, JsonCallback callback) {
        OkGoHelper.getInstance().postJson(getHost() + url, params, url, callback);
    }

    /**
     * The page size is fixed at 10, so pageNum 3 asks for the third block of ten. Project and user
     * come from UserManager at call time, not from parameters.
     */
    public void pullGeneralList(String url, int pageNum, String status, String type, JsonCallback callback) {

        HashMap<String, Object> body = new HashMap<>();
        body.put("pageNum", pageNum);
        body.put("status", status);
        body.put("type", type);
        body.put("pageSize", 10);
        body.put("projId", UserManager.getInstance().getProjectId());
        body.put("userId", UserManager.getInstance().getUserAccount());
        OkGoHelper.getInstance().postJson(getHost() + url, body, url, callback);
    }

    /**
     * The URL follows the url parameter, but the third argument is always GENERAL_DETAIL_URL. For
     * example, url = PURCHASE_DETAIL_URL posts to getHost() + "/buy/detail" while passing
     * "/general/detail" as that argument.
     */
    public void getGeneralDetail(String url, String id, String type, JsonCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("type", type);
        body.put("projId", UserManager.getInstance().getProjectId());
        body.put("userId", UserManager.getInstance().getUserAccount());
        OkGoHelper.getInstance().postJson(getHost() + url, body, GENERAL_DETAIL_URL, callback);
    }

    /**
     * The project id is a parameter here, while insertType, deleteType and updateType read it from
     * UserManager.
     */
    public void pullCheckTypeList(String group, String projId, JsonCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("group", group);
        body.put("projId", projId);
        OkGoHelper.getInstance().postJson(getHost() + CHECK_TYPE_LIST_URL, body, CHECK_TYPE_LIST_URL, callback);
    }

    /**
     * The display name is sent under the key "title".
     */
    public void insertType(String group, String name, JsonCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("group", group);
        body.put("title", name);
        body.put("projId", UserManager.getInstance().getProjectId());
        body.put("userId", UserManager.getInstance().getUserAccount());
        OkGoHelper.getInstance().postJson(getHost() + INSERT_TYPE_URL, body, INSERT_TYPE_URL, callback);
    }

    /**
     * Deletes by id within the current project and user, both taken from UserManager.
     */
    public void deleteType(String typeId, JsonCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", typeId);
        body.put("projId", UserManager.getInstance().getProjectId());
        body.put("userId", UserManager.getInstance().getUserAccount());
        OkGoHelper.getInstance().postJson(getHost() + DELETE_TYPE_URL, body, DELETE_TYPE_URL, callback);
    }

    /**
     * Same body shape as insertType, with the type's id added so the existing entry is renamed.
     */
    public void updateType(String id, String name, JsonCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("title", name);
        body.put("projId", UserManager.getInstance().getProjectId());
        body.put("userId", UserManager.getInstance().getUserAccount());
        OkGoHelper.getInstance().postJson(getHost() + UPDATE_TYPE_URL, body, UPDATE_TYPE_URL, callback);
    }

    /**
     * The approve-or-reject flag is sent as a JSON boolean "isPass", and the reason text as
     * "opinion". The approver is given by the caller rather than read from UserManager.
     */
    public void check(boolean pass, String reason, String relId, String userId, JsonCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("isPass", pass);
        body.put("opinion", reason);
        body.put("relId", relId);
        body.put("userId", userId);
        OkGoHelper.getInstance().postJson(getHost() + CHECK_URL, body, CHECK_URL, callback);

    }

    /**
     * Only the related item id is sent; no user id goes with this request.
     */
    public void revocation(String relId, JsonCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("relId", relId);
        OkGoHelper.getInstance().postJson(getHost() + REVOCATION_URL, body, REVOCATION_URL, callback);
    }

    /**
     * The receiving user goes as "receiveUser" and the acting user as "userId"; both come from the
     * caller.
     */
    public void deliver(String receiver, String relId, String userId, JsonCallback callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("receiveUser", receiver);
        body.put("relId", relId);
        body.put("userId", userId);
        OkGoHelper.getInstance().postJson(getHost() + DELIVER_URL, body, DELIVER_URL, callback);
    }

    /**
     * Public and static, so code outside this class can build URLs on the same base. It is worked
     * out on every call, so a change in the debug flag takes effect on the next request.
     */
    public static String getHost() {
        // Debug builds use the test server base and all others the production base, each passed
        // through BackendSetting.url before it is returned.
        if (WindomSiteApp.isDebug()) {
            //测试服务器
            return BackendSetting.url("http://10.2.100.240:8093");
        } else {
            //正式服务器
            return BackendSetting.url("http://203.0.113.10:8093");
        }
    }
}
