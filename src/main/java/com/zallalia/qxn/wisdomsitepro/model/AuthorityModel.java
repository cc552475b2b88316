/*
 * Issues organization queries against the HostConfig2 host. Each method puts its ids into a map
 * and sends a GET through OkGoHelper.get2, tagged with the endpoint path, and the JsonCallback
 * receives the reply. newInstance shares one instance, created on the first call.
 */
package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;

import java.util.HashMap;

/**
 * Organization requests on HostConfig2: the departments of a project with their teams, and a
 * team's leader.
 */
public class AuthorityModel extends BaseModel {

    /**
     * Once created, the instance lives for the whole process. It keeps no other state, so sharing
     * it across screens carries no per-call data.
     */
    private static AuthorityModel model;

    // 部门班组列表
    private static final String DEPT_TEAM_LIST_URL = "/authority/dept/getDeptTeamList";

    // 班组负责人
    private static final String TEAM_LEADER_URL = "/authority/dept/getTeamLeader";

    private AuthorityModel() {
    }

    public static AuthorityModel newInstance() {
        if (model == null) {
            model = new AuthorityModel();
        }
        return model;
    }

    /**
     * 部门班组列表。isShowProgress is the caller's display choice and is not sent.
     */
    public void getDeptTeamList(String projId, boolean isShowProgress, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + DEPT_TEAM_LIST_URL, params, DEPT_TEAM_LIST_URL, callback);
    }

    // 班组负责人
    public void getTeamLeader(String teamId, String projId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        // Both teamId and projId go into the query map, which keeps a null value as it is.
        params.put("teamId", teamId);
        params.put("projId", projId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + TEAM_LEADER_URL, params, TEAM_LEADER_URL, callback);
    }
}
