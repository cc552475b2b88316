/*
 * Groups the project-level endpoints of the HostConfig2 host: the user's project list, detail,
 * switching and creation, dashboard and progress statistics, image progress, weather records, and
 * the brand, five-party and video lists. Most methods are thin wrappers over two private GET
 * helpers: getByProject for a lone projId, and getByProjectAndDate for projId plus one date under
 * a caller-chosen key. The list, create, switch, progress-add, weather-save and recorder calls
 * build JSON POST bodies instead. saveWeather alone converts a FileEntity list to JSON, through
 * toFileArray.
 */
package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.ProjectProgressAddInfo;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Project requests on HostConfig2: the user's projects, switching and creating a project, the
 * dashboard statistics, progress and weather.
 */
public class ProjectModel extends BaseModel {

    /**
     * Single shared instance. newInstance creates it on the first call and returns the same object
     * afterwards; the private constructor leaves no other way to get one.
     */
    private static ProjectModel model;

    // 项目列表
    private static final String PROJECT_LIST_URL = "/proj/project/getProjectList";
    // 项目详情（登录信息）
    private static final String PROJECT_DETAIL_URL = "/proj/project/getProjectDetail";
    // 切换项目
    private static final String SWITCH_PROJECT_URL = "/proj/project/switchProject";
    // 创建项目
    private static final String CREATE_PROJECT_URL = "/proj/project/addProject";

    // 看板首页
    private static final String PROJECT_HOME_INFO_URL = "/proj/statistics/getProjectHomeInfo";
    private static final String LABOR_COUNT_URL = "/proj/statistics/getLaborCount";
    private static final String REAL_TIME_PERSON_URL = "/proj/statistics/getRealTimePersonStatistics";
    private static final String REAL_TIME_TEAM_URL = "/proj/statistics/getRealTimeTeamStatistics";
    private static final String SAFE_QUALITY_URL = "/proj/statistics/getSafeQualityStatistics";
    private static final String ENVIRONMENT_URL = "/proj/statistics/getEnvironmentStatistics";

    // 进度统计
    private static final String PROGRESS_MILEPOST_URL = "/proj/progress/countProgressMilepost";
    private static final String PROGRESS_TOTAL_URL = "/proj/progress/countTotalProgress";
    private static final String MONTH_PLAN_COMPLETE_URL = "/proj/progress/monthPlanComplete";
    private static final String MONTH_MAIN_WORK_URL = "/proj/progress/monthMainWork";
    // 形象进度
    private static final String PROGRESS_LIST_URL = "/proj/progress/list";
    private static final String PROGRESS_ADD_URL = "/proj/progress/add";

    // 天气
    private static final String WEATHER_URL = "/proj/weather/getWeather";
    private static final String WEATHER_DATE_URL = "/proj/weather/getWeatherByDate";
    private static final String WEATHER_ICON_MONTH_URL = "/proj/weather/getWeatherIconByMonth";
    private static final String WEATHER_DAY_URL = "/proj/weather/getWeatherDetailByDay";
    // 晴雨表
    private static final String WEATHER_DETAIL_URL = "/proj/weather/getWeatherDetail";
    private static final String WEATHER_SAVE_URL = "/proj/weather/saveWeather";
    private static final String WEATHER_LOG_URL = "/proj/weather/getWeatherLog";
    private static final String WEATHER_LOG_DETAIL_URL = "/proj/weather/getWeatherLogDetail";
    private static final String WEATHER_RECORDER_URL = "/proj/weather/getWeatherRecorder";
    private static final String ADD_WEATHER_RECORDER_URL = "/proj/weather/addWeatherRecorder";
    // 九牌一图、五方单位、视频监控
    private static final String BRAND_INFO_URL = "/proj/brand/getBrandInfo";
    private static final String FIVE_PARTY_URL = "/proj/fiveParty/list";
    private static final String VIDEO_MONITOR_URL = "/proj/video/list";

    private ProjectModel() {
    }

    public static ProjectModel newInstance() {
        if (model == null) {
            model = new ProjectModel();
        }
        return model;
    }

    // 项目列表
    public void getProjectList(String userAccount, String phone, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userAccount", userAccount);
        params.put("phone", phone);
        // The list is looked up by account and phone together, both as GET query parameters.
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + PROJECT_LIST_URL, params, PROJECT_LIST_URL, callback);
    }

    // 项目详情
    public void getProjectDetail(String userAccount, String token, String projId, int type, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userAccount", userAccount);
        params.put("token", token);
        params.put("projId", projId);
        // userAccount, token, projId and the int type all go as query parameters of one GET.
        params.put("type", type);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + PROJECT_DETAIL_URL, params, PROJECT_DETAIL_URL, callback);
    }

    // 切换项目
    public void switchProject(String userAccount, String projId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userAccount", userAccount);
        params.put("projId", projId);
        // Switching is a JSON POST carrying only the account and the target projId.
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + SWITCH_PROJECT_URL, params, SWITCH_PROJECT_URL, callback);
    }

    // 创建项目
    public void createProject(String projName, String phone, String admin, String manageName, String userAccount,
                              JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projName", projName);
        params.put("phone", phone);
        params.put("admin", admin);
        params.put("manageName", manageName);
        params.put("userAccount", userAccount);
        // All five fields are put in as given; nothing here checks for empty names or phone.
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + CREATE_PROJECT_URL, params, CREATE_PROJECT_URL, callback);
    }

    // 看板首页：工期进度
    public void getProjectHomeInfo(String projId, JsonCallback callback) {
        // Each dashboard and progress counter below differs only in its path and goes through
        // getByProject.
        getByProject(PROJECT_HOME_INFO_URL, projId, callback);
    }

    // 劳务人数
    public void getLaborCount(String projId, JsonCallback callback) {
        getByProject(LABOR_COUNT_URL, projId, callback);
    }

    // 实时人员统计
    public void getRealTimePersonStatistics(String projId, JsonCallback callback) {
        getByProject(REAL_TIME_PERSON_URL, projId, callback);
    }

    // 实时班组统计
    public void getRealTimeTeamStatistics(String projId, JsonCallback callback) {
        getByProject(REAL_TIME_TEAM_URL, projId, callback);
    }

    // 安全质量统计
    public void getSafeQualityStatistics(String projId, JsonCallback callback) {
        getByProject(SAFE_QUALITY_URL, projId, callback);
    }

    // 环境统计
    public void getEnvironmentStatistics(String projId, JsonCallback callback) {
        getByProject(ENVIRONMENT_URL, projId, callback);
    }

    // 里程碑进度
    public void countProgressMilepost(String projId, JsonCallback callback) {
        getByProject(PROGRESS_MILEPOST_URL, projId, callback);
    }

    // 总进度
    public void countTotalProgress(String projId, JsonCallback callback) {
        getByProject(PROGRESS_TOTAL_URL, projId, callback);
    }

    // 月计划完成情况
    public void monthPlanComplete(String projId, JsonCallback callback) {
        getByProject(MONTH_PLAN_COMPLETE_URL, projId, callback);
    }

    // 本月主要工作
    public void monthMainWork(String projId, JsonCallback callback) {
        getByProject(MONTH_MAIN_WORK_URL, projId, callback);
    }

    // 形象进度列表
    public void getProjectProgressList(String projId, int pageNum, int pageSize, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // pageNum and pageSize come from the caller; no defaults are applied.
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + PROGRESS_LIST_URL, params, PROGRESS_LIST_URL, callback);
    }

    // 发布形象进度
    public void addProjectProgress(ProjectProgressAddInfo info, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        // info must not be null. Six of its fields are copied by name into the body.
        params.put("projId", info.projId);
        params.put("progressExplain", info.progressExplain);
        params.put("progressDate", info.progressDate);
        params.put("createUserId", info.createUserId);
        params.put("createUserName", info.createUserName);
        // info.file is put in as it is, with no conversion through toFileArray.
        params.put("file", info.file);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + PROGRESS_ADD_URL, params, PROGRESS_ADD_URL, callback);
    }

    // 今日天气
    public void getWeather(String projId, JsonCallback callback) {
        getByProject(WEATHER_URL, projId, callback);
    }

    // 天气（按日期）
    public void getWeather2(String projId, String weatherDate, JsonCallback callback) {
        // getWeather2, setGetWeatherIconByMonth and getWeatherDetailByDay all send the date under
        // weatherDate and differ only in path.
        getByProjectAndDate(WEATHER_DATE_URL, projId, "weatherDate", weatherDate, callback);
    }

    // 月天气图标
    public void setGetWeatherIconByMonth(String projId, String weatherDate, JsonCallback callback) {
        getByProjectAndDate(WEATHER_ICON_MONTH_URL, projId, "weatherDate", weatherDate, callback);
    }

    // 某日天气
    public void getWeatherDetailByDay(String projId, String weatherDate, JsonCallback callback) {
        getByProjectAndDate(WEATHER_DAY_URL, projId, "weatherDate", weatherDate, callback);
    }

    // 晴雨表详情
    public void getWeatherDetail(String projId, String recordDate, JsonCallback callback) {
        // The argument is named recordDate, but it is sent under the key weatherDate.
        getByProjectAndDate(WEATHER_DETAIL_URL, projId, "weatherDate", recordDate, callback);
    }

    // 保存晴雨表
    public void saveWeather(HashMap<String, Object> params, List<FileEntity> fileList, JsonCallback callback) {
        // Copies the caller's map so the file key is added only to the copy. A file entry already
        // present in params is replaced by the converted list.
        HashMap<String, Object> body = new HashMap<>(params);
        // fileList must not be null, because toFileArray iterates it; an empty list sends an empty
        // array.
        body.put("file", toFileArray(fileList));
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + WEATHER_SAVE_URL, body, WEATHER_SAVE_URL, callback);
    }

    // 当日施工日志
    public void getWeatherLog(String projId, String recordDate, int pageNum, int pageSize, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("recordDate", recordDate);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Unlike the weather GETs, this sends the date under recordDate and posts a paged JSON
        // body.
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + WEATHER_LOG_URL, params, WEATHER_LOG_URL, callback);
    }

    // 当日施工日志统计
    public void getWeatherLogDetail(String projId, String recordDate, JsonCallback callback) {
        // The summary for the same day also uses the recordDate key, through getByProjectAndDate.
        getByProjectAndDate(WEATHER_LOG_DETAIL_URL, projId, "recordDate", recordDate, callback);
    }

    // 晴雨表记录人
    public void getWeatherRecorder(String projId, JsonCallback callback) {
        getByProject(WEATHER_RECORDER_URL, projId, callback);
    }

    // 设置晴雨表记录人
    public void addWeatherRecorder(String projId, String recordUserId, String createUserId, String userAccount,
                                   JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        // Sets the recorder through a JSON POST; the four string fields are put in as given.
        params.put("recordUserId", recordUserId);
        params.put("createUserId", createUserId);
        params.put("userAccount", userAccount);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + ADD_WEATHER_RECORDER_URL, params,
                ADD_WEATHER_RECORDER_URL, callback);
    }

    // 九牌一图：一块牌子的内容（type 见 BrandInfo）
    public void getBrandInfo(String projId, int type, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        // type is an int sent as a query parameter alongside projId.
        params.put("type", type);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + BRAND_INFO_URL, params, BRAND_INFO_URL, callback);
    }

    // 五方单位
    public void getFivePartyList(String projId, JsonCallback callback) {
        // The five-party and video lists use the same projId GET as the dashboard calls.
        getByProject(FIVE_PARTY_URL, projId, callback);
    }

    // 视频监控：区域及其摄像头
    public void getVideoMonitorList(String projId, JsonCallback callback) {
        getByProject(VIDEO_MONITOR_URL, projId, callback);
    }

    /**
     * Shared by the statistics, progress, weather, recorder, five-party and video methods. Builds
     * one GET whose only query parameter is projId.
     */
    private void getByProject(String path, String projId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + path, params, path, callback);
    }

    /**
     * dateKey lets callers choose the parameter name for the same GET shape. For example,
     * getWeatherLogDetail passes recordDate while getWeatherDetail passes weatherDate.
     */
    private void getByProjectAndDate(String path, String projId, String dateKey, String date, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put(dateKey, date);
        // The same relative path goes both after the host and as its own argument, as in every
        // request in these models.
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + path, params, path, callback);
    }

    /**
     * Each FileEntity becomes a JSON object with six fields, adding projCode to the five that
     * ConstructLogModel sends; list order is kept.
     */
    private JSONArray toFileArray(List<FileEntity> files) {
        JSONArray array = new JSONArray();
        try {
            for (FileEntity file : files) {
                JSONObject object = new JSONObject();
                object.put("fileExt", file.fileExt);
                object.put("fileId", file.fileId);
                object.put("fileName", file.fileName);
                object.put("fileSize", file.fileSize);
                object.put("projCode", file.projCode);
                object.put("projId", file.projId);
                array.put(object);
            }
        } catch (JSONException e) {
            // If a put throws, the loop stops. Objects already built stay, and the partial array
            // is still returned and posted.
            e.printStackTrace();
        }
        return array;
    }
}
