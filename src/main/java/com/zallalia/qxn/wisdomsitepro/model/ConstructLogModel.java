/*
 * Builds the two construction-log requests against the HostConfig2 host: a GET that fetches one
 * log by id and a JSON POST that creates a log with its attached file records. Both methods hand
 * the caller's JsonCallback to OkGoHelper along with the relative path, so results arrive only
 * through that callback.
 */
package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Construction log requests on HostConfig2. The day lists come from ProjectModel.getWeatherLog;
 * this loads one log.
 */
public class ConstructLogModel extends BaseModel {

    /**
     * Holds the single shared instance. newInstance creates it on the first call and returns the
     * same object afterwards, and the private constructor leaves that as the only way to obtain
     * one.
     */
    private static ConstructLogModel model;

    // 施工日志详情
    private static final String CONSTRUCT_LOG_DETAIL_URL = "/proj/constructLog/detail";

    // 新增施工日志
    private static final String CONSTRUCT_LOG_INSERT_URL = "/proj/constructLog/insert";

    private ConstructLogModel() {
    }

    public static ConstructLogModel newInstance() {
        if (model == null) {
            model = new ConstructLogModel();
        }
        return model;
    }

    /**
     * Sends the id as the only query parameter of a GET. The relative path is passed twice: once
     * joined to the host and once on its own as a separate argument.
     */
    public void getConstructLogDetail(String id, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + CONSTRUCT_LOG_DETAIL_URL, params,
                CONSTRUCT_LOG_DETAIL_URL, callback);
    }

    /**
     * emergency is "" when there was none. The images go in "file"; the detail screen reads them
     * back as the files related to the log's id.
     */
    public void insertConstructLog(String projId, String recordDate, String weather, String windLevel,
                                   String temperature, String emergency, String production, String quality,
                                   List<FileEntity> fileList, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("recordDate", recordDate);
        params.put("weather", weather);
        params.put("windLevel", windLevel);
        params.put("temperature", temperature);
        params.put("emergency", emergency);
        params.put("production", production);
        params.put("quality", quality);
        // Each FileEntity becomes one JSON object with five fields, in list order. fileList must
        // not be null, because the for-each would throw; an empty list sends an empty array.
        JSONArray array = new JSONArray();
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
            // If any put throws, the loop stops there. Entries added so far stay in the array, and
            // the request below is still sent with that partial array.
            e.printStackTrace();
        }
        params.put("file", array);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + CONSTRUCT_LOG_INSERT_URL, params,
                CONSTRUCT_LOG_INSERT_URL, callback);
    }
}
