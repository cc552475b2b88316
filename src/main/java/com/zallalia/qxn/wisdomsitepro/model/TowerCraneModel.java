/*
 * Fetches a tower crane's real-time data. getTowerCraneData sends equipId with OkGoHelper.get2 to
 * the detail path on HostConfig2.getHost2() and passes the relative path again as the third
 * argument; the result goes to the caller's JsonCallback.
 */
package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;

import java.util.HashMap;

/**
 * Tower crane monitoring requests on HostConfig2.
 */
public class TowerCraneModel extends BaseModel {

    private static TowerCraneModel model;

    // 塔吊实时数据
    private static final String TOWER_CRANE_DATA_URL = "/equipment/towerCrane/detail";

    private TowerCraneModel() {
    }

    /**
     * Creates the shared instance on the first call and returns the same object afterwards.
     */
    public static TowerCraneModel newInstance() {
        if (model == null) {
            model = new TowerCraneModel();
        }
        return model;
    }

    public void getTowerCraneData(String equipId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("equipId", equipId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + TOWER_CRANE_DATA_URL, params, TOWER_CRANE_DATA_URL,
                callback);
    }
}
