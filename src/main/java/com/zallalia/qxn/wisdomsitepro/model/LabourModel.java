/*
 * Issues three labour requests on the HostConfig2 host through OkGoHelper. The attendance and
 * payroll lists go as paged JSON POST bodies, and one labourer's record is fetched as a GET by id.
 * Results come back only through the caller's JsonCallback.
 */
package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;

import java.util.HashMap;

/**
 * Labour management requests on HostConfig2: attendance records, payrolls and a labourer's
 * record.
 */
public class LabourModel extends BaseModel {

    /**
     * Single shared instance. newInstance creates it on the first call and returns the same object
     * afterwards.
     */
    private static LabourModel model;

    // 考勤记录
    private static final String ATTEND_LIST_URL = "/labor/laborAttendance/dataGrid";

    // 工资单
    private static final String PAYROLL_LIST_URL = "/labor/laborPayroll/dataGrid";

    // 劳务人员详情
    private static final String PERSON_DETAIL_URL = "/labor/laborPerson/detail";

    private LabourModel() {
    }

    public static LabourModel newInstance() {
        if (model == null) {
            model = new LabourModel();
        }
        return model;
    }

    public void getAttendList(String projId, int pageNum, int pageSize, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Paging values come from the caller; no defaults or bounds are applied here.
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + ATTEND_LIST_URL, params, ATTEND_LIST_URL, callback);
    }

    /**
     * payMonth (yyyy-MM) and personName are filters; "" means all.
     */
    public void getPayrollList(String projId, String personName, String payMonth, int pageNum, int pageSize,
                               JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("personName", personName);
        // payMonth is sent as the string given; nothing here checks the yyyy-MM form.
        params.put("payMonth", payMonth);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + PAYROLL_LIST_URL, params, PAYROLL_LIST_URL, callback);
    }

    public void getPersonDetail(String id, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // GET with the labourer's id as the only query parameter.
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + PERSON_DETAIL_URL, params, PERSON_DETAIL_URL, callback);
    }
}
