/*
 * Sends the app's platform-application and goods-management requests to the server as HTTP POSTs
 * through HttpUtils. Callers share one instance obtained from newInstance. Each request method
 * copies its arguments into a new RequestParams and appends a relative endpoint path to the host
 * from getHost. It passes the same path again as the fourth argument, together with the caller's
 * JsonCallback. The methods return nothing and keep no per-request state, so any result can only
 * reach the caller through that callback.
 */
package com.zallalia.qxn.wisdomsitepro.model;

import cdsp.android.http.HttpUtils;
import cdsp.android.http.JsonCallback;
import cdsp.android.http.RequestParams;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.http.HostConfig;

public class ApplyPlatformModel extends BaseModel {

    /**
     * Lazily created shared instance; it is only assigned inside the synchronized newInstance.
     */
    private static ApplyPlatformModel sModel;
    /**
     * Endpoint paths are relative and are joined to getHost() with no separator, so the host
     * string must end with one.
     */
    private static final String APPLY_PLATFORM_STATE_URL = "softHardwareProvider/myServiceCountApplication";
    private static final String SOFTWARE_HARDWARE_LIST = "softHardwareProvider/getApplicationList";
    private static final String SERVICE_PROVIDER_LIST = "serviceProviderRegister/registerList";
    private static final String SOFTWARE_HARDWARE_MANAGE_LIST = "goods/getGoodsListByType";
    // 删除商品
    private static final String SOFTWARE_HARDWARE_DELETE = "goods/deleteGoodsById";
    //商品上架
    private static final String ONLINE_GOODS = "goods/onLineGoodsById";
    //获取是否有购买商品权限
    private static final String HAS_BUY_GOODS = "user/isProjPayGoods";

    /**
     * Synchronized so that two threads making the first call cannot both see null and create
     * separate instances.
     */
    public static synchronized ApplyPlatformModel newInstance() {
        if (sModel == null) {
            sModel = new ApplyPlatformModel();
        }
        return sModel;
    }

    /**
     * Every request method builds its URL from this single host.
     */
    private String getHost() {
        return HostConfig.getHost2();
    }

    /**
     * 是否有购买商品权限
     *
     * @param userAccount
     * @param projId
     * @param callback
     */
    public void hasBuyGoods(String userAccount, String projId, JsonCallback callback) {
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        params.put("projId", projId);
        // The endpoint constant serves both as the URL suffix and as the fourth argument to
        // HttpUtils.post.
        HttpUtils.post(getHost() + HAS_BUY_GOODS, params, HAS_BUY_GOODS, callback);
    }


    /**
     * 获取入驻申请状态
     */
    public void getApplyState(String userAccount, JsonCallback callback) {
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        HttpUtils.post(getHost() + APPLY_PLATFORM_STATE_URL, params, APPLY_PLATFORM_STATE_URL, callback);
    }

    /**
     * 获取软硬件供应商列表
     *
     * @param page
     * @param limit
     * @param serviceType
     * @param userAccount
     * @param callback
     */
    public void getSoftwareHardWareList(int page, int limit, int serviceType, String userAccount, JsonCallback callback) {
        RequestParams params = new RequestParams();
        // This endpoint takes paging as page and limit, while getServiceProviderList sends pageNum
        // and pageSize; the keys must match what each endpoint expects.
        params.put("page", page);
        params.put("limit", limit);
        params.put("serviceType", serviceType);
        params.put("userAccount", userAccount);
        HttpUtils.post(getHost() + SOFTWARE_HARDWARE_LIST, params, SOFTWARE_HARDWARE_LIST, callback);
    }

    /**
     * 获取技术服务商列表
     *
     * @param pageNum
     * @param pageSize
     * @param userAccount
     * @param callback
     */
    public void getServiceProviderList(int pageNum, int pageSize, String userAccount, JsonCallback callback) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("userAccount", userAccount);
        HttpUtils.post(getHost() + SERVICE_PROVIDER_LIST, params, SERVICE_PROVIDER_LIST, callback);
    }

    /**
     * 获取软硬件供应商商品列表
     *
     * @param page
     * @param limit
     * @param type
     * @param userAccount
     * @param callback
     */
    public void getSoftwareHardWareManageList(int page, int limit, int type, String userAccount, JsonCallback callback) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("limit", limit);
        // The filter key here is type, not serviceType as in getSoftwareHardWareList, although
        // both take an int.
        params.put("type", type);
        params.put("userAccount", userAccount);
        HttpUtils.post(getHost() + SOFTWARE_HARDWARE_MANAGE_LIST, params, SOFTWARE_HARDWARE_MANAGE_LIST, callback);
    }

    /**
     * 删除商品
     *
     * @param id
     * @param userAccount
     * @param callback
     */
    public void deleteSoftwareHardwareGood(String id, String userAccount, JsonCallback callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("userAccount", userAccount);
        HttpUtils.post(getHost() + SOFTWARE_HARDWARE_DELETE, params, SOFTWARE_HARDWARE_DELETE, callback);
    }

    /**
     * 商品上架
     *
     * @param id
     * @param userAccount
     * @param callback
     */
    public void onlineGood(String id, String userAccount, JsonCallback callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("userAccount", userAccount);
        // Sends the same id and userAccount parameters as deleteSoftwareHardwareGood; only the
        // endpoint differs.
        HttpUtils.post(getHost() + ONLINE_GOODS, params, ONLINE_GOODS, callback);
    }
}
