/*
 * Wraps the contacts and visitor endpoints on the HostConfig2 host, one method per endpoint.
 * Lookups keyed only by a project or record id go out as GET with query parameters. The paged
 * lists and every insert or update go as JSON POST bodies. The insert and update methods forward a
 * caller-built map untouched, so the caller must supply the field names for those bodies.
 */
package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;

import java.util.HashMap;

/**
 * Contacts requests on HostConfig2: the person limit of a project, the visiting units and their
 * visitors, and the contacts book (departments and members).
 */
public class ContactsModel extends BaseModel {

    /**
     * Single shared instance. newInstance creates it lazily on the first call and returns the same
     * object afterwards; the constructor is private.
     */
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

    // 通讯录：部门列表、新增部门、成员列表、新增成员、成员详情
    private static final String DEPT_LIST_URL = "/authority/contacts/deptList";
    private static final String INSERT_DEPT_URL = "/authority/contacts/insertDept";
    private static final String MEMBER_LIST_URL = "/authority/contacts/memberList";
    private static final String INSERT_MEMBER_URL = "/authority/contacts/insertMember";
    private static final String MEMBER_DETAIL_URL = "/authority/contacts/memberDetail";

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
        // The page values go into the map as boxed Integers. deptId, projId and name are put in as
        // given, null included; nothing here drops empty filters.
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
        // The caller's map is sent as the whole body with no fields added, so it must already
        // carry everything the endpoint needs.
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + INSERT_VISITOR_URL, params, INSERT_VISITOR_URL, callback);
    }

    // 修改访客
    public void updateVisitor(HashMap<String, Object> params, JsonCallback callback) {
        // As with insertVisitor, the map is the entire body; nothing here adds the record id.
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + UPDATE_VISITOR_URL, params, UPDATE_VISITOR_URL, callback);
    }

    // 通讯录部门
    public void getDeptList(String projId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + DEPT_LIST_URL, params, DEPT_LIST_URL, callback);
    }

    // 新增部门
    public void insertDept(HashMap<String, Object> params, JsonCallback callback) {
        // Posts the caller's map unchanged as the JSON body.
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + INSERT_DEPT_URL, params, INSERT_DEPT_URL, callback);
    }

    // 通讯录成员（deptId 为空时为全部成员）
    public void getMemberList(String projId, String deptId, String name, int pageNum, int pageSize,
                              JsonCallback callback) {
        // Same paging shape as getVisitorList, but projId comes before deptId in this signature.
        // The argument order differs between the two methods, so check it at call sites.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("deptId", deptId);
        params.put("name", name);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + MEMBER_LIST_URL, params, MEMBER_LIST_URL, callback);
    }

    // 新增成员
    public void insertMember(HashMap<String, Object> params, JsonCallback callback) {
        // Forwards the caller's map unchanged as the JSON body.
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + INSERT_MEMBER_URL, params, INSERT_MEMBER_URL, callback);
    }

    // 成员详情
    public void getMemberDetail(String id, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // GET with the member id as the only query parameter.
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + MEMBER_DETAIL_URL, params, MEMBER_DETAIL_URL, callback);
    }
}
