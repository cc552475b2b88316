package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;

import java.util.HashMap;

/**
 * Contacts requests on HostConfig2: the person limit of a project, the visiting units and their
 * visitors.
 */
public class ContactsModel extends BaseModel {

    private static ContactsModel model;

    // 约束人员数量
    private static final String EXAM_NUM_URL = "/authority/contacts/examNum";

    // 参观单位
    private static final String SEE_UNIT_URL = "/authority/visitor/deptList";

    // 访客列表
    private static final String VISITOR_LIST_URL = "/authority/visitor/list";

    // 新增访客
    private static final String INSERT_VISITOR_URL = "/authority/visitor/insert";

    // 修改访客
    private static final String UPDATE_VISITOR_URL = "/authority/visitor/update";

    private ContactsModel() {
    }

    public static ContactsModel newInstance() {
        if (model == null) {
            model = new ContactsModel();
        }
        return model;
    }

    // 约束人员数量
    public void examNum(String projId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + EXAM_NUM_URL, params, EXAM_NUM_URL, callback);
    }

    // 参观单位
    public void getSeeUnit(String projId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + SEE_UNIT_URL, params, SEE_UNIT_URL, callback);
    }

    // 访客列表
    public void getVisitorList(String deptId, String projId, String name, int pageNum, int pageSize,
                               JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deptId", deptId);
        params.put("projId", projId);
        params.put("name", name);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + VISITOR_LIST_URL, params, VISITOR_LIST_URL, callback);
    }

    // 新增访客
    public void insertVisitor(HashMap<String, Object> params, JsonCallback callback) {
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + INSERT_VISITOR_URL, params, INSERT_VISITOR_URL, callback);
    }

    // 修改访客
    public void updateVisitor(HashMap<String, Object> params, JsonCallback callback) {
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + UPDATE_VISITOR_URL, params, UPDATE_VISITOR_URL, callback);
    }
}
