package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;

import java.util.HashMap;

/**
 * Construction log requests on HostConfig2. The day lists come from ProjectModel.getWeatherLog;
 * this loads one log.
 */
public class ConstructLogModel extends BaseModel {

    private static ConstructLogModel model;

    // 施工日志详情
    private static final String CONSTRUCT_LOG_DETAIL_URL = "/proj/constructLog/detail";

    private ConstructLogModel() {
    }

    public static ConstructLogModel newInstance() {
        if (model == null) {
            model = new ConstructLogModel();
        }
        return model;
    }

    public void getConstructLogDetail(String id, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + CONSTRUCT_LOG_DETAIL_URL, params,
                CONSTRUCT_LOG_DETAIL_URL, callback);
    }
}
