/*
 * A single shared instance turns screen-level arguments into parameter maps and sends them to the
 * server whose base address comes from HostConfig2.getHost2(), with a relative path from the
 * constants below appended. Paged lists, the danger insert and the audit go through
 * OkGoHelper.postJson; single-record details, dropdown options and statistics go through
 * OkGoHelper.get2. Each method returns at once, and the reply reaches the caller only through the
 * JsonCallback it passed in. Some calls add the logged-in user's id from UserManager themselves
 * instead of taking it as an argument. The danger lookups narrow step by step, each repeating the
 * previous filters and adding one more.
 */
package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SafeBehaviorStarModel extends BaseModel {

    /**
     * Holds the one instance that newInstance creates on its first call and hands back on every
     * later call.
     */
    private static SafeBehaviorStarModel model;
    /**
     * Each path is both appended to the host to form the request address and passed as the third
     * argument to OkGoHelper. Changing a path therefore changes both values at once.
     */
    private static final String STAR_ACTIVITY_LIST_URL = "/security/securityAction/dataGrid";
    private static final String STAR_POINT_LIST_URL = "/security/securityActionStatistics/dataGrid";
    private static final String STAR_DANGER_LIST_URL = "/security/securityActionReport/dataGrid";
    private static final String STAR_ACTIVITY_DETAIL_URL = "/security/securityAction/detail";
    private static final String STAR_POINT_DETAIL_URL = "/security/securityActionStatistics/detail";
    private static final String STAR_DANGER_DETAIL_URL = "/security/securityActionReport/detail";
    private static final String STAR_INSERT_DANGER_URL = "/security/securityActionReport/insert";
    private static final String DANGER_OPTION_URL = "/security/securityStock/dangerList";
    private static final String DANGER_TYPE_URL = "/security/securityStock/dangerTypeList";
    private static final String DANGER_PROJECT_URL = "/security/securityStock/dangerItemList";
    private static final String DANGER_CONTENT_URL = "/security/securityStock/dangerContentList";
    private static final String VERIFY_DANGER_URL = "/security/securityActionReport/reportAudit";
    private static final String GET_NOW_ACTIVITY_URL = "/security/securityActionStatistics/getNowAction";
    private static final String GET_STATISTICS_URL = "/security/securityActionStatistics/actionStatistics";
    private static final String UPDATE_DANGER = "/security/securityActionReport/update";
    private static final String GET_NEWEST_DYNAMIC = "/security/securityActionStatistics/getNewActionReport";
    private static final String GET_DYNAMIC_RANK = "/security/securityActionStatistics/actionUserTop";
    private static final String GET_SAFE_TEAM = "/security/securityActionStatistics/actionTeam";
    private static final String GET_ACTIVITY_TREND = "/security/securityActionStatistics/getActionTrend";


    /**
     * Private, so instances come only from newInstance.
     */
    private SafeBehaviorStarModel(){
    }

    /**
     * Lazily creates the instance when the field is still null, then returns the stored object.
     * The model holds no per-call state, so every caller can share it.
     */
    public static SafeBehaviorStarModel newInstance(){
        if(model == null ){
            model = new SafeBehaviorStarModel();
        }
        return model;
    }

    /**
     * Paged activity query. Every key is put even when its String value is null, because HashMap
     * accepts null values; how postJson writes nulls is up to OkGoHelper. actionStatus, pageNum
     * and pageSize are primitives, so they are always sent as numbers. For example, pageNum 1 with
     * pageSize 20 asks for the first twenty rows.
     */
    public void getActivityList(String projId, String startTime, String endTime, int actionStatus, String name, int pageNum, int pageSize, JsonCallback callback){
        HashMap<String,Object> params = new HashMap<>();
        params.put("projId" ,  projId);
        params.put("startTime" ,  startTime);
        params.put("endTime" ,  endTime);
        params.put("pageNum" ,  pageNum);
        params.put("pageSize" ,  pageSize);
        params.put("actionStatus" ,  actionStatus);
        params.put("name" ,  name);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + STAR_ACTIVITY_LIST_URL , params ,STAR_ACTIVITY_LIST_URL , callback);
    }

    /**
     * Paged danger-report query. Unlike insertDanger, the creator filter is supplied by the
     * caller, so the screen decides whether it lists only one user's reports or everyone's.
     */
    public void getDangerList(String projId, String createUserId, String startTime , String endTime , int verifyStatus, int pageNum, int pageSize ,  JsonCallback callback){
        HashMap<String,Object> params = new HashMap<>();
        params.put("projId" ,  projId);
        params.put("createUserId" ,  createUserId);
        params.put("startTime" ,  startTime);
        params.put("endTime" ,  endTime);
        params.put("pageNum" ,  pageNum);
        params.put("pageSize" ,  pageSize);
        params.put("verifyStatus" ,  verifyStatus);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + STAR_DANGER_LIST_URL , params , STAR_DANGER_LIST_URL ,callback);
    }

    /**
     * Paged point query filtered by activity name and reporter name, with the same paging pair as
     * the other list calls.
     */
    public void getPointList(String projId , String actionName , String reportName , int pageNum , int pageSize , JsonCallback callback){
        HashMap<String,Object> params = new HashMap<>();
        params.put("projId" ,  projId);
        params.put("actionName" ,  actionName);
        params.put("reportName" ,  reportName);
        params.put("pageNum" ,  pageNum);
        params.put("pageSize" ,  pageSize);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + STAR_POINT_LIST_URL , params , STAR_POINT_LIST_URL , callback);
    }

    /**
     * Looks up one activity by its id within the given project.
     */
    public void getActivityDetail(String projId , String id ,   JsonCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("id", id);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + STAR_ACTIVITY_DETAIL_URL, params, STAR_ACTIVITY_DETAIL_URL, callback);
    }

    /**
     * Unlike the other detail lookups, this one also sends the current user's id, read from
     * UserManager at call time. The same record id can therefore give a different reply depending
     * on who is logged in.
     */
    public void getDangerDetail(String projId , String id , JsonCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("id", id);
        params.put("userId", UserManager.getInstance().getUserId());
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + STAR_DANGER_DETAIL_URL, params, STAR_DANGER_DETAIL_URL, callback);
    }

    /**
     * Point details are keyed by an activity id and a reporting user's id rather than by a single
     * record id.
     */
    public void getPointDetail(String projId , String actionId , String reportUserId , JsonCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("actionId", actionId);
        params.put("reportUserId", reportUserId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + STAR_POINT_DETAIL_URL, params, STAR_POINT_DETAIL_URL, callback);
    }

    /**
     * Builds the body for a new danger report. createUserId always comes from UserManager, never
     * from the caller. fileList must not be null, because the for-each loop would throw
     * NullPointerException. An empty list sends an empty "file" array.
     */
    public void insertDanger(String projId , String hiddenDangerLevel , String hiddenDangerCategory , String hiddenDangerType , String projectId , String contentId , String remark , List<FileEntity> fileList , JsonCallback callback ){
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("hiddenDangerLevel" , hiddenDangerLevel);
        params.put("hiddenDangerCategory" , hiddenDangerCategory);
        params.put("hiddenDangerType" , hiddenDangerType);
        params.put("projectId" , projectId);
        params.put("contentId" , contentId);
        params.put("remark" , remark);
        params.put("createUserId" , UserManager.getInstance().getUserId());
        JSONArray array = new JSONArray();
        // One try block wraps the whole loop. If any put throws JSONException, the remaining
        // entities are skipped, the exception is only printed, and the request still goes out with
        // the entries built so far.
        try {
            for (FileEntity entity : fileList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("fileExt", entity.fileExt);
                jsonObject.put("fileId", entity.fileId);
                jsonObject.put("fileName", entity.fileName);
                jsonObject.put("fileSize", entity.fileSize);
                jsonObject.put("projId", entity.projId);
                array.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSONArray itself goes into the map, so postJson receives a JSONArray value next to
        // plain Strings.
        params.put("file" , array);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + STAR_INSERT_DANGER_URL, params, STAR_INSERT_DANGER_URL, callback);
    }

    /**
     * Fetches one option list for the project, chosen by the integer type.
     */
    public void getDangerOption(String projId , int type , JsonCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("type", type);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + DANGER_OPTION_URL, params, DANGER_OPTION_URL, callback);
    }

    /**
     * First narrowing step: types for a given grade and category.
     */
    public void getDangerTypeList(String projId , String dangerGrade, String dangerCategory ,JsonCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("dangerGrade", dangerGrade);
        params.put("dangerCategory", dangerCategory);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + DANGER_TYPE_URL, params, DANGER_TYPE_URL, callback);
    }

    /**
     * Second step: repeats grade, category and type, so the caller must keep the earlier
     * selections and pass them again.
     */
    public void getDangerProjectList(String projId , String dangerGrade, String dangerCategory ,String dangerType , JsonCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("dangerGrade", dangerGrade);
        params.put("dangerCategory", dangerCategory);
        params.put("dangerType" , dangerType);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + DANGER_PROJECT_URL, params, DANGER_PROJECT_URL, callback);
    }

    /**
     * Last step: the full chain of grade, category, type and item. A missing earlier value is
     * still sent, as null.
     */
    public void getDangerContentList(String projId , String dangerGrade, String dangerCategory ,String dangerType , String dangerItem,  JsonCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("dangerGrade", dangerGrade);
        params.put("dangerCategory", dangerCategory);
        params.put("dangerType" , dangerType);
        params.put("dangerItem" , dangerItem);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + DANGER_CONTENT_URL, params, DANGER_CONTENT_URL, callback);
    }

    /**
     * Submits an audit result. verifyUser is filled from UserManager, so the audit is recorded for
     * whoever is logged in. laborCompanyId comes before teamId and teamName, and all three are
     * Strings, so a swapped argument compiles without error.
     */
    public void verifyDanger(String projId ,String id , int verifyStatus , int isCheck , String checkType, String laborCompanyId,String teamId, String teamName , String reformTime, JsonCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("id", id);
        params.put("verifyStatus", verifyStatus);
        params.put("isCheck" , isCheck);
        params.put("checkType",checkType);
        params.put("teamId" , teamId);
        params.put("teamName" , teamName);
        params.put("verifyUser" , UserManager.getInstance().getUserId());
        params.put("reformTime" , reformTime);
        params.put("laborCompanyId" , laborCompanyId);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + VERIFY_DANGER_URL, params, VERIFY_DANGER_URL, callback);

    }

    /**
     * Needs only the project id and takes no activity id. The four statistics calls below each
     * take a projId and actionId pair.
     */
    public void getNowActivity(String projId , JsonCallback callback){
        HashMap<String,Object> params = new HashMap<>();
        params.put("projId" , projId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + GET_NOW_ACTIVITY_URL , params  , GET_NOW_ACTIVITY_URL , callback);
    }

    /**
     * Statistics for one activity in one project, sent as projId and actionId.
     */
    public void getStatistics(String projId , String actionId , JsonCallback callback){
        HashMap<String,Object> params = new HashMap<>();
        params.put("projId" , projId);
        params.put("actionId" , actionId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + GET_STATISTICS_URL , params ,GET_STATISTICS_URL , callback);
    }

    /**
     * Same projId and actionId pair as getStatistics, sent to the newest-report path.
     */
    public void getNewestDynamic(String projId , String actionId , JsonCallback callback){
        HashMap<String,Object> params = new HashMap<>();
        params.put("projId" , projId);
        params.put("actionId" , actionId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + GET_NEWEST_DYNAMIC , params ,GET_NEWEST_DYNAMIC , callback);

    }

    /**
     * Same parameter pair, sent to the user-ranking path.
     */
    public void getDynamicRank(String projId , String actionId , JsonCallback callback){
        HashMap<String,Object> params = new HashMap<>();
        params.put("projId" , projId);
        params.put("actionId" , actionId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + GET_DYNAMIC_RANK , params ,GET_DYNAMIC_RANK , callback);
    }

    /**
     * Same parameter pair, sent to the team path.
     */
    public void getSafeTeam(String projId , String actionId , JsonCallback callback){
        HashMap<String,Object> params = new HashMap<>();
        params.put("projId" , projId);
        params.put("actionId" , actionId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + GET_SAFE_TEAM , params ,GET_SAFE_TEAM , callback);
    }

    /**
     * Unlike the four calls above, the trend request is scoped only by project and sends no
     * actionId.
     */
    public void getTrend(String projId , JsonCallback callback ){
        HashMap<String,Object> params = new HashMap<>();
        params.put("projId" , projId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + GET_ACTIVITY_TREND , params ,GET_ACTIVITY_TREND , callback);
    }
}
