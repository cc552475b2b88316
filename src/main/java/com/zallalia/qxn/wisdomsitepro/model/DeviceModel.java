/*
 * Builds request parameters for equipment endpoints and sends them through OkGoHelper to paths
 * appended to HostConfig2.getHost2(). The endpoints cover device lists and details, operators,
 * operation records, maintenance records and security checks. Each public method fills a fresh
 * HashMap and calls either get2 or postJson, passing the endpoint path again as the third argument
 * and handing the JsonCallback straight through, so any result reaches the caller only through
 * that callback. Callers get the object from newInstance, which creates one shared instance on
 * first use and stores it in a static field. The two add methods also read the current user id
 * from UserManager and turn a list of DetailItemView.Info into a JSONArray before posting.
 */
package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.JsonCallback;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.DetailItemView;
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceModel extends BaseModel {

    /**
     * Shared instance; it stays null until newInstance first runs, and every later call returns
     * this same object.
     */
    private static DeviceModel model;

    // 塔机列表
    private static final String DEVICE_LIST_URL = "/equipment/equipBase/getEquipList";

    // 设备详情
    private static final String DEVICE_DETAIL_URL = "/equipment/equipBase/getEquipDetail";

    // 操作人员列表
    private static final String GET_DEVICE_OPERATE_LIST_URL = "/equipment/equipOperat/listByEquip";

    // 设备维保列表
    private static final String DEVICE_MAINTENANCE_LIST_URL = "/equipment/equipMaintenanceInfo/listByEquip";

    // 设备安检列表
    private static final String DEVICE_SECURITY_LIST_URL = "/equipment/equipSecurityInfo/devDetailList";

    // 进出场列表
    private static final String DEVICE_ENTER_EXIT_LIST_URL = "/equipment/equipBase/getEquipFlowList";

    // 操作台账列表
    private static final String OPERATE_ACCOUNT_LIST_URL = "/equipment/equipOperat/list";

    // 塔机选择
    private static final String DEVICE_OPTION_LIST = "/equipment/equipBase/getAllEquipList";

    // 操作员选择
    private static final String ALL_OPERATOR_URL = "/equipment/equipOperat/getAllOperator";

    // 添加操作台账
    private static final String ADD_OPERATE_ACCOUNT_URL = "/equipment/equipOperat/addOperationg";

    // 劳务人员树
    private static final String GET_LABOUR_PERSON_TREE = "/equipment/equipOperat/getLaborPersonTree";

    // 维保列表
    private static final String MAINTENANCE_LIST_URL = "/equipment/equipMaintenanceInfo/list";

    // 维保详情
    private static final String MAINTENANCE_DETAIL_URL = "/equipment/equipMaintenanceInfo/detail";

    // 维保类型
    private static final String MAINTENANCE_TYPE_URL = "/equipment/equipMaintenanceInfo/typeList";

    // 维保项
    private static final String MAINTENANCE_ITEM_URL = "/equipment/equipMaintenanceInfo/itemList";

    // 添加维保
    private static final String ADD_MAINTENANCE_URL = "/equipment/equipMaintenanceInfo/add";

    // 安检列表
    private static final String SECURITY_LIST_URL = "/equipment/equipSecurityInfo/list";

    // 安检详情
    private static final String SECURITY_DETAIL_URL = "/equipment/equipSecurityInfo/detail";

    // 安检项列表
    private static final String SECURITY_ITEM_URL = "/equipment/equipSecurityInfo/getTypeCheckList";

    // 安检类型
    private static final String SECURITY_TYPE_URL = "/equipment/equipSecurityInfo/selectAddType";

    // 添加安检
    private static final String ADD_SECURITY_URL = "/equipment/equipSecurityInfo/add";

    /**
     * Private so that instances can only come from newInstance.
     */
    private DeviceModel() {
    }

    public static DeviceModel newInstance() {
        // Lazy creation: the first call finds null and builds the object, and each later call
        // skips straight to the return.
        if (model == null) {
            model = new DeviceModel();
        }
        return model;
    }

    // 劳务人员树
    public void getLabourPersonTree(String projId, JsonCallback callback) {
        // Only projId is sent; the response goes to the callback unchanged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        // The full URL is host plus path, and the bare path is also passed as the third argument
        // to get2.
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + GET_LABOUR_PERSON_TREE, params,
                GET_LABOUR_PERSON_TREE, callback);
    }

    // 塔机列表
    // flowStatus 仅在为 1 或 2 时传递
    public void getDeviceList(String projId, String flowTimeStart, String flowTimeEnd, int flowStatus,
                              String equipName, int pageNum, int pageSize, JsonCallback callback) {
        // Every key except flowStatus is put unconditionally, so a null start time, end time or
        // equipName is still placed in the map under its key.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("flowTimeStart", flowTimeStart);
        params.put("flowTimeEnd", flowTimeEnd);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // flowStatus is added only for 1 or 2. For example, 0 or 3 leaves the key out of the map
        // entirely, rather than sending that number.
        if (flowStatus == 1 || flowStatus == 2) {
            params.put("flowStatus", flowStatus);
        }
        params.put("equipName", equipName);
        // Unlike the detail and option lookups, this list goes through postJson rather than get2.
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + DEVICE_LIST_URL, params, DEVICE_LIST_URL, callback);
    }

    // 设备详情
    public void getDeviceDetail(String equipId, JsonCallback callback) {
        // A single equipId identifies the device whose details are requested.
        HashMap<String, Object> params = new HashMap<>();
        params.put("equipId", equipId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + DEVICE_DETAIL_URL, params, DEVICE_DETAIL_URL,
                callback);
    }

    // 操作人员列表
    public void getDeviceOperateListUrl(String projId, String equipId, int pageNum, int pageSize, JsonCallback callback) {
        // Paged lookup: pageNum and pageSize are passed as given, with no range check here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("equipId", equipId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + GET_DEVICE_OPERATE_LIST_URL, params,
                GET_DEVICE_OPERATE_LIST_URL, callback);
    }

    // 设备维保列表
    public void getDeviceMaintenanceList(String projId, String equipId, int pageNum, int pageSize,
                                         JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("equipId", equipId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // This per-device maintenance list uses get2, while the per-device security list below
        // uses postJson with the same four keys.
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + DEVICE_MAINTENANCE_LIST_URL, params,
                DEVICE_MAINTENANCE_LIST_URL, callback);
    }

    // 设备安检列表
    public void getDeviceSecurityList(String projId, String equipId, int pageNum, int pageSize,
                                      JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("equipId", equipId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Same projId, equipId, pageNum and pageSize keys as the maintenance list above, but the
        // map is sent through postJson.
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + DEVICE_SECURITY_LIST_URL, params,
                DEVICE_SECURITY_LIST_URL, callback);
    }

    // 进出场列表
    public void getDeviceEnterExitList(String equipId, int pageNum, int pageSize, JsonCallback callback) {
        // No projId is sent here; the device is identified by equipId alone.
        HashMap<String, Object> params = new HashMap<>();
        params.put("equipId", equipId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + DEVICE_ENTER_EXIT_LIST_URL, params,
                DEVICE_ENTER_EXIT_LIST_URL, callback);
    }

    // 操作台账列表
    public void getOperateAccountList(String projId, String startTime, String endTime, String equipName, String operator,
                                      int pageNum, int pageSize, JsonCallback callback) {
        // All filters (times, equipName, operator) are sent even when null; nothing is filtered
        // out client-side.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("equipName", equipName);
        params.put("operator", operator);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + OPERATE_ACCOUNT_LIST_URL, params,
                OPERATE_ACCOUNT_LIST_URL, callback);
    }

    // 塔机选择
    public void getDeviceOptionList(String projId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        // Takes only projId, like the operator choice below.
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + DEVICE_OPTION_LIST, params, DEVICE_OPTION_LIST,
                callback);
    }

    // 操作员选择
    public void getOperatorList(String projId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + ALL_OPERATOR_URL, params, ALL_OPERATOR_URL,
                callback);
    }

    // 添加操作台账
    public void addOperateAccount(String projId, String equipId, String operator, String operatStartTime,
                                  String operatEndTime, String operatAddrss, String remark, JsonCallback callback) {
        // The caller supplies the record fields; the key names, including operatAddrss, are used
        // as they stand.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("equipId", equipId);
        params.put("operator", operator);
        params.put("operatStartTime", operatStartTime);
        params.put("operatEndTime", operatEndTime);
        params.put("remark", remark);
        params.put("operatAddrss", operatAddrss);
        // The user id is read from UserManager at call time rather than passed in by the caller.
        params.put("userId", UserManager.getInstance().getUserId());
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + ADD_OPERATE_ACCOUNT_URL, params,
                ADD_OPERATE_ACCOUNT_URL, callback);
    }

    // 维保列表
    public void getMaintenanceList(String projId, String startDate, String endDate, int status, String equipName,
                                   String oprationPersion, int pageNum, int pageSize, JsonCallback callback) {
        // The date range and the text filters are placed in the map as given, including nulls.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("equipName", equipName);
        // status is always included here, whatever its value, unlike flowStatus in getDeviceList.
        params.put("status", status);
        params.put("oprationPersion", oprationPersion);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + MAINTENANCE_LIST_URL, params, MAINTENANCE_LIST_URL,
                callback);
    }

    // 维保详情
    public void getMaintenanceDetail(String id, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        // The record is looked up by its id alone.
        params.put("id", id);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + MAINTENANCE_DETAIL_URL, params, MAINTENANCE_DETAIL_URL,
                callback);
    }

    // 维保类型
    public void getMaintenanceType(String projId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        // Types are fetched per project; the item list below is fetched per typeId.
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + MAINTENANCE_TYPE_URL, params, MAINTENANCE_TYPE_URL,
                callback);
    }

    // 维保项
    public void getMaintenanceItem(String typeId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("typeId", typeId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + MAINTENANCE_ITEM_URL, params, MAINTENANCE_ITEM_URL,
                callback);
    }

    // 添加维保
    public void addMaintenance(String projId, String equipId, String maintenancePerson, String maintenancePosition,
                               String maintenanceType, int maintenanceStatus, String remark, List<DetailItemView.Info> list,
                               JsonCallback callback) {
        // Header fields of the maintenance record go in as plain map entries; the checked items
        // follow as a nested JSONArray.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("equipId", equipId);
        params.put("maintenancePerson", maintenancePerson);
        params.put("maintenancePosition", maintenancePosition);
        params.put("maintenanceType", maintenanceType);
        params.put("maintenanceStatus", maintenanceStatus);
        params.put("remark", remark);
        // Here the current user goes under createUser, while addSecurity and addOperateAccount use
        // the key userId.
        params.put("createUser", UserManager.getInstance().getUserId());

        // Each Info becomes one JSON object with info, name and status keys, in list order. An
        // empty list yields an empty array that is still posted; a null list throws at the loop.
        JSONArray array = new JSONArray();
        for (DetailItemView.Info info : list) {
            try {
                JSONObject o = new JSONObject();
                o.put("info", info.info);
                o.put("name", info.name);
                o.put("status", info.status);
                array.put(o);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The JSONArray is stored as a value in the map, which postJson then sends together with
        // the plain fields.
        params.put("maintenanceRecordList", array);

        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + ADD_MAINTENANCE_URL, params, ADD_MAINTENANCE_URL,
                callback);
    }

    // 安检列表
    public void getSecurityList(String projId, String operatStartTime, String operatEndTime, String
            securityStatus, String equipName, String userName, int currentPage, int pageSize,
                                JsonCallback callback) {
        // The security list pages with currentPage, not pageNum as the other lists do.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("operatStartTime", operatStartTime);
        params.put("operatEndTime", operatEndTime);
        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);
        params.put("equipName", equipName);
        // "0" means no status filter: with "0" the key is left out, and any other value such as
        // "1" is sent as is. The comparison is called on securityStatus itself, so a null value
        // throws here.
        if (!securityStatus.equals("0")) {
            params.put("securityStatus", securityStatus);
        }
        // userName is always put, even when null.
        params.put("userName", userName);
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + SECURITY_LIST_URL, params, SECURITY_LIST_URL,
                callback);
    }

    // 安检详情
    public void getSecurityDetail(String id, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        // The record is looked up by its id, as in getMaintenanceDetail.
        params.put("id", id);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + SECURITY_DETAIL_URL, params, SECURITY_DETAIL_URL,
                callback);
    }

    // 安检类型
    public void getSecurityType(String projId, String pId, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        // pId is sent next to projId; both are passed through unchanged.
        params.put("pId", pId);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + SECURITY_TYPE_URL, params, SECURITY_TYPE_URL,
                callback);
    }

    // 安检项列表
    public void getSecurityItemList(String id, JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        // The check items are requested by id rather than by projId.
        params.put("id", id);
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + SECURITY_ITEM_URL, params, SECURITY_ITEM_URL,
                callback);
    }

    // 添加安检
    public void addSecurity(String projId, String equipId, String maintenancePerson, String checkPersonId,
                            String securityPosition, String securityTypeName, String securityStatus, String remark,
                            List<DetailItemView.Info> list, JsonCallback callback) {
        // Unlike addMaintenance, securityStatus here is a String, and both maintenancePerson and
        // checkPersonId are sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projId", projId);
        params.put("equipId", equipId);
        params.put("maintenancePerson", maintenancePerson);
        params.put("checkPersonId", checkPersonId);
        params.put("securityPosition", securityPosition);
        params.put("securityTypeName", securityTypeName);
        params.put("securityStatus", securityStatus);
        params.put("remark", remark);
        // Current user id under userId, read from UserManager when the request is built.
        params.put("userId", UserManager.getInstance().getUserId());
        // Same per-item serialization as addMaintenance, with info, name and status per object,
        // and failed items skipped after a stack trace.
        JSONArray array = new JSONArray();
        for (DetailItemView.Info info : list) {
            try {
                JSONObject o = new JSONObject();
                o.put("info", info.info);
                o.put("name", info.name);
                o.put("status", info.status);
                array.put(o);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The item array goes under recordReqs here, not maintenanceRecordList.
        params.put("recordReqs", array);

        // Posted through postJson; the callback receives the outcome.
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + ADD_SECURITY_URL, params, ADD_SECURITY_URL,
                callback);
    }
}
