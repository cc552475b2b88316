/*
 * Sends catalogue and service queries for the home screen: rankings, categories, product lists,
 * name searches and a local service list. Every method builds a fresh RequestParams and posts it
 * to HostConfig.getHost2() plus its relative path, leaving the reply to the caller's JsonCallback.
 * newInstance creates the single instance lazily. It holds no request state, so its methods may be
 * called in any order.
 */
package com.zallalia.qxn.wisdomsitepro.http.model;

import cdsp.android.http.HttpUtils;
import cdsp.android.http.JsonCallback;
import cdsp.android.http.RequestParams;
import cdsp.android.model.BaseModel;

import com.zallalia.qxn.wisdomsitepro.http.HostConfig;

public class HomeModel extends BaseModel {

    /**
     * These paths are relative and are joined to HostConfig.getHost2(), not to getHost() as in the
     * login and profile models.
     */
    private static final String QUERY_PRODUCT_LIST_URL = "goods/getGoodsByType";
    private static final String QUERY_PRODUCT_LIST_BY_TYPE_URL = "goods/getGoodsByIdAndType";
    private static final String QUERY_PRODUCT_CLASSES_LIST_URL = "goodsType/getGoodsType";
    private static final String SEARCH_PRODUCT_LIST_URL = "goods/getGoodsByTypeAndGoodsName";
    private static final String QUERY_HOME_INFO_URL = "goods/getHotEditGoods";
    private static final String HOME_SEARCH_URL = "goods/getSoftHardServiceByName";
    private static final String QUERY_RANK_PURCHASE_LIST_URL = "goods/getHightGoods";
    private static final String QUERY_RANK_LATEST_LIST_URL = "goods/getLatestGoods";
    private static final String QUERY_NATIVE_SERVER_LIST_URL = "serviceProviders/getServiceList";


    private static HomeModel model;

    private HomeModel() {
    }

    public static HomeModel newInstance() {
        if (model == null) {
            model = new HomeModel();
        }
        return model;
    }

    /**
     * 获取本土服务列表
     *
     * @param currentPage
     * @param province
     * @param city
     * @param serverName
     * @param callback
     */
    public void getServerList(int currentPage, String province, String city, String serverName, JsonCallback callback) {
        RequestParams params = new RequestParams();
        // Page size is fixed at 10. Callers advance currentPage to load further pages, and
        // province and city are sent as provinceId and cityId.
        params.put("page", currentPage);
        params.put("limit", 10);
        params.put("provinceId", province);
        params.put("cityId", city);
        params.put("searchName", serverName);
        HttpUtils.post(HostConfig.getHost2() + QUERY_NATIVE_SERVER_LIST_URL, params, QUERY_NATIVE_SERVER_LIST_URL, callback);
    }

    /**
     * 获取最新产品列表
     *
     * @param callback
     */
    public void getLatestProductList(JsonCallback callback) {
        // Both ranking requests send no fields, and they differ in path.
        RequestParams params = new RequestParams();
        HttpUtils.post(HostConfig.getHost2() + QUERY_RANK_LATEST_LIST_URL, params, QUERY_RANK_LATEST_LIST_URL, callback);
    }

    /**
     * 获取活跃产品产品列表
     *
     * @param callback
     */
    public void getPurchaseProductList(JsonCallback callback) {
        RequestParams params = new RequestParams();
        HttpUtils.post(HostConfig.getHost2() + QUERY_RANK_PURCHASE_LIST_URL, params, QUERY_RANK_LATEST_LIST_URL, callback);
    }

    /**
     * 获取首页数据
     *
     * @param callback
     */
    public void getHomeInfo(JsonCallback callback) {
        RequestParams params = new RequestParams();
        HttpUtils.post(HostConfig.getHost2() + QUERY_HOME_INFO_URL, params, QUERY_HOME_INFO_URL, callback);
    }

    /**
     * 获取商品分类列表
     *
     * @param callback
     */
    public void getClassesList(int type, JsonCallback callback) {
        RequestParams params = new RequestParams();
        // The int is sent under "type", the same key that getProductList, searchProduct and
        // getProductListByType use for their own type argument.
        params.put("type", type);
        HttpUtils.post(HostConfig.getHost2() + QUERY_PRODUCT_CLASSES_LIST_URL, params, QUERY_PRODUCT_CLASSES_LIST_URL, callback);

    }

    /**
     * 获取商品列表
     *
     * @param callback
     */
    public void getProductList(int classesType, JsonCallback callback) {
        RequestParams params = new RequestParams();
        // classesType is sent under "type" with no paging fields, so one request asks for the
        // whole list for that type.
        params.put("type", classesType);
        HttpUtils.post(HostConfig.getHost2() + QUERY_PRODUCT_LIST_URL, params, QUERY_PRODUCT_LIST_URL, callback);

    }

    /**
     * 搜索商品列表
     *
     * @param keyword
     * @param callback
     */
    public void searchProduct(int type, String keyword, JsonCallback callback) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        // keyword is sent under goodsName, together with type.
        params.put("goodsName", keyword);
        HttpUtils.post(HostConfig.getHost2() + SEARCH_PRODUCT_LIST_URL, params, SEARCH_PRODUCT_LIST_URL, callback);

    }

    /**
     * 根据类型查询商品列表
     *
     * @param classesType
     * @param id
     * @param callback
     */
    public void getProductListByType(int classesType, String id, JsonCallback callback) {
        RequestParams params = new RequestParams();
        params.put("type", classesType);
        // Sends both type and id, with the id as a string under "id".
        params.put("id", id);
        HttpUtils.post(HostConfig.getHost2() + QUERY_PRODUCT_LIST_BY_TYPE_URL, params, QUERY_PRODUCT_LIST_BY_TYPE_URL, callback);

    }


    /**
     * Unlike searchProduct, this sends only the name, with no type, to a separate path.
     */
    public void search(String name, JsonCallback callback) {
        RequestParams params = new RequestParams();
        params.put("name", name);
        HttpUtils.post(HostConfig.getHost2() + HOME_SEARCH_URL, params, HOME_SEARCH_URL, callback);

    }


}
