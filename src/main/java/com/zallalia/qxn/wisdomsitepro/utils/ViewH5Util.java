/*
 * Builds web page addresses for in-app screens and opens them in WebViewActivity or in the native
 * hardware, software and local service provider screens. Each address is a host from HostConfig
 * plus one of the relative paths below. Item pages add a single id, packed by encodeParams into an
 * encoded "params" query value. Every address passed through generateUrl then gets appId, device
 * and userToken appended, read at the moment of the call. viewPartnerPlan is the only method that
 * skips generateUrl: it opens an absolute address as is.
 */
package com.zallalia.qxn.wisdomsitepro.utils;

import android.content.Context;

import cdsp.android.base.BaseApplication;
import cdsp.android.http.RequestParams;
import cdsp.android.util.DeviceUtils;
import cdsp.android.util.SpUtils;

import com.zallalia.qxn.wisdomsitepro.http.HostConfig;
import com.zallalia.qxn.wisdomsitepro.ui.common.WebViewActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.HardwareInfoActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.NativeServInfoActivity;
import com.zallalia.qxn.wisdomsitepro.ui.home.SoftwareInfoActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ViewH5Util {
    /**
     * 帮助中心url
     */
    public static final String HELP_CENTER_URL = "help/index";
    /**
     * 合作伙伴计划
     */
    public static final String PARTNER_PLAN_URL = "http://www.partner.example/mobile-supplier.html";
    /**
     * 协议说明
     */
    public static final String REGISTER_AGREE_URL = "set/registerAgree.do";
    /**
     * 关于我们
     */
    public static final String ABOUT_US_URL = "help/about";
    /**
     * 产品说明
     */
    public static final String PRODUCT_EXPLAIN_URL = "help/online";
    /**
     * '申请软硬件提供商流程\n流程说明'
     */
    public static final String APPLY_FLOW_EXPLAIN_URL = "help/apply";
    /**
     * '申请软硬件提供商平台说明\n流程说明'
     */
    public static final String APPLY_PLATFORM_EXPLAIN_URL = "help/instruction";
    /**
     * '申请成为软硬件提供商'
     */
    public static final String SOFTWARE_APPLY_URL = "softHardwareProvider/toSoftwareApply";
    public static final String HARDWARE_APPLY_URL = "softHardwareProvider/toHardwareApply";
    /**
     * '申请成为本地服务商'
     */
    public static final String SERVER_APPLY_URL = "serviceProviderRegister/toRegister";
    /**
     * 申请本地服务商详情
     */
    private static final String SERVER_APPLY_DETAIL_URL = "serviceProviderRegister/detail";
    private static final String HARDWARE_INFO_DETAIL_URL = "goods/toHardWare";
    public static final String SOFTWARE_INFO_DETAIL_URL = "goods/toSoftWare";
    /**
     * 已发布软件产品详情
     */
    private static final String SOFTWARE_PRODUCT_DETAIL_URL = "goods/getSoftProductDetail";
    /**
     * 已发布硬件产品详情
     */
    private static final String HARDWARE_PRODUCT_DETAIL_URL = "goods/getHardProductDetail";
    /**
     * '创建软件产品\n商品创建'
     */
    public static final String CREATE_SOFTWARE_PRODUCT_URL = "goods/toAddSoftProduct";
    /**
     * '创建硬件产品\n商品创建'
     */
    public static final String CREATE_HARDWARE_PRODUCT_URL = "goods/toAddHardProduct";
    /**
     * '更新软件产品\n商品创建'
     */
    public static final String UPDATE_SOFTWARE_PRODUCT_URL = "goods/toUpdateSoftProduct";
    /**
     * '更新硬件产品\n商品创建'
     */
    public static final String UPDATE_HARDWARE_PRODUCT_URL = "goods/toUpdateHardProduct";
    /**
     * 服务商详情
     */
    public static final String SERVER_INFO_DETAIL = "serviceProviders/myServiceDetail";
    /**
     * '新增服务商详情'
     */
    public static final String CREATE_SERVER_INFO_DETAIL = "serviceProviders/toAdd";
    /**
     * '更新服务商详情'
     */
    public static final String UPDATE_SERVER_INFO_DETAIL = "serviceProviders/toUpdate";
    /**
     * 本地服务商详情
     */
    public static final String NATIVE_SERVER_DETAIL_URL = "serviceProviders/toProvider";

    /**
     * 申请软件供应商详情
     */
    private static final String SOFTWARE_APPLY_DETAIL_URL = "softHardwareProvider/getSoftApplyDetail";
    private static final String HARDWARE_APPLY_DETAIL_URL = "softHardwareProvider/getHardApplyDetail";


    /**
     * This is the only helper that prefixes HostConfig.getHost(); the other host-based helpers use
     * getHost2(). It calls WebViewActivity without the extra int argument.
     */
    public static void detailOfH5(Context context, String url, String title) {
        WebViewActivity.startActivity(context, title, generateUrl(HostConfig.getHost() + url));
    }

    public static void detailOfH5WithHost2(Context context, String url, String title) {
        WebViewActivity.startActivity(context, title, generateUrl(HostConfig.getHost2() + url));
    }

    public static void viewPartnerPlan(Context context) {
        WebViewActivity.startActivity(context, "合作伙伴计划", PARTNER_PLAN_URL);
    }

    /**
     * Same as detailOfH5WithHost2 except for the extra int passed to WebViewActivity. That value
     * is fixed per helper: 1 here, 3 for viewServerInfo, 2 for create and edit, and 4 for the
     * native detail screens.
     */
    public static void applyPlatform(Context context, String url, String title) {
        WebViewActivity.startActivity(context, title, generateUrl(HostConfig.getHost2() + url), 1);
    }

    public static void viewServerInfo(Context context, String url) {
        WebViewActivity.startActivity(context, "本地服务商信息", generateUrl(HostConfig.getHost2() + url), 3);
    }

    /**
     * Builds host2 + path + "?params=<encoded id>". Because a '?' is then present, generateUrl
     * continues with '&', giving host2 +
     * "serviceProviders/toProvider?params=...&appId=...&device=...&userToken=...". name and image
     * go unchanged to the native screen.
     */
    public static void viewNativeServerInfo(Context context, String id, String name, String image) {
        StringBuilder sb = new StringBuilder();
        sb.append(HostConfig.getHost2());
        sb.append(NATIVE_SERVER_DETAIL_URL);
        RequestParams params = new RequestParams();
        params.put("id", id);
        sb.append(encodeParams(params));
        NativeServInfoActivity.startActivity(context, "本地服务商信息", generateUrl(sb.toString()), 4, name, image);
    }

    /**
     * Same construction as viewNativeServerInfo with the hardware detail path, opened in
     * HardwareInfoActivity with the fixed title "详情".
     */
    public static void viewHardwareInfo(Context context, String id, String name, String image) {
        StringBuilder sb = new StringBuilder();
        sb.append(HostConfig.getHost2());
        sb.append(HARDWARE_INFO_DETAIL_URL);
        RequestParams params = new RequestParams();
        params.put("id", id);
        sb.append(encodeParams(params));
        HardwareInfoActivity.startActivity(context, "详情", generateUrl(sb.toString()),
                4, name, image);
    }

    /**
     * Same construction with SOFTWARE_INFO_DETAIL_URL, opened in SoftwareInfoActivity.
     */
    public static void viewSoftwareInfo(Context context, String id, String name, String image) {
        StringBuilder sb = new StringBuilder();
        sb.append(HostConfig.getHost2());
        sb.append(SOFTWARE_INFO_DETAIL_URL);
        RequestParams params = new RequestParams();
        params.put("id", id);
        sb.append(encodeParams(params));
        SoftwareInfoActivity.startActivity(context, "详情", generateUrl(sb.toString()),
                4, name, image);
    }

    /**
     * Uses the same software detail page and screen, but with a fixed id, title and image address
     * instead of caller values. viewContractManager repeats the pattern with its own fixed values.
     */
    public static void viewLabourManager(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(HostConfig.getHost2());
        sb.append(SOFTWARE_INFO_DETAIL_URL);
        RequestParams params = new RequestParams();
        params.put("id", "cf3e910f59054dbab5635688b9b667c4");
        sb.append(encodeParams(params));
        SoftwareInfoActivity.startActivity(context, "劳务管理", generateUrl(sb.toString()),
                4, "劳务管理", "http://files.example/MEMBER/20190124/4b4ef79e4d752722d066f4.png");
    }

    public static void viewContractManager(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(HostConfig.getHost2());
        sb.append(SOFTWARE_INFO_DETAIL_URL);
        RequestParams params = new RequestParams();
        params.put("id", "83f33439265343b99dd96f10b5ff8562");
        sb.append(encodeParams(params));
        SoftwareInfoActivity.startActivity(context, "合同管理", generateUrl(sb.toString()),
                4, "合同管理", "http://files.example/MEMBER/20190124/474af3bbe5de24d12e4d68.png");
    }

    /**
     * Appends the path to host2 with no id. editProduct instead adds the id as an encoded params
     * value; both pass 2 to WebViewActivity.
     */
    public static void createProductOrServer(Context context, String title, String url) {
        WebViewActivity.startActivity(context, title, generateUrl(HostConfig.getHost2() + url), 2);
    }

    public static void editProduct(Context context, String title, String url, String id) {
        StringBuilder sb = new StringBuilder();
        sb.append(HostConfig.getHost2());
        sb.append(url);

        RequestParams params = new RequestParams();
        params.put("id", id);
        sb.append(encodeParams(params));

        WebViewActivity.startActivity(context, title, generateUrl(sb.toString()), 2);
    }

    /**
     * Shares the id-to-params construction with the other detail helpers below; only the path and
     * the title differ, and none passes an extra int.
     */
    public static void softwareProductDetail(Context context, String id) {
        StringBuilder sb = new StringBuilder();
        sb.append(HostConfig.getHost2());
        sb.append(SOFTWARE_PRODUCT_DETAIL_URL);

        RequestParams params = new RequestParams();
        params.put("id", id);
        sb.append(encodeParams(params));

        WebViewActivity.startActivity(context, "软件件商品信息", generateUrl(sb.toString()));
    }

    public static void hardwareProductDetail(Context context, String id) {
        StringBuilder sb = new StringBuilder();
        sb.append(HostConfig.getHost2());
        sb.append(HARDWARE_PRODUCT_DETAIL_URL);

        RequestParams params = new RequestParams();
        params.put("id", id);
        sb.append(encodeParams(params));

        WebViewActivity.startActivity(context, "硬件商品信息", generateUrl(sb.toString()));
    }

    public static void softwareApplyDetail(Context context, String id) {
        StringBuilder sb = new StringBuilder();
        sb.append(HostConfig.getHost2());
        sb.append(SOFTWARE_APPLY_DETAIL_URL);

        RequestParams params = new RequestParams();
        params.put("id", id);
        sb.append(encodeParams(params));

        WebViewActivity.startActivity(context, "软件市场申请信息", generateUrl(sb.toString()));
    }

    public static void hardwareApplyDetail(Context context, String id) {
        StringBuilder sb = new StringBuilder();
        sb.append(HostConfig.getHost2());
        sb.append(HARDWARE_APPLY_DETAIL_URL);

        RequestParams params = new RequestParams();
        params.put("id", id);
        sb.append(encodeParams(params));

        WebViewActivity.startActivity(context, "硬件市场申请信息", generateUrl(sb.toString()));
    }

    public static void serverApplyDetail(Context context, String id) {
        StringBuilder sb = new StringBuilder();
        sb.append(HostConfig.getHost2());
        sb.append(SERVER_APPLY_DETAIL_URL);

        RequestParams params = new RequestParams();
        params.put("id", id);
        sb.append(encodeParams(params));

        WebViewActivity.startActivity(context, "本地服务商申请信息", generateUrl(sb.toString()));
    }


    /**
     * Appends appId, device and userToken to any address. The separator before appId depends on
     * whether the url already has a '?': "a/b" becomes "a/b?appId=..." and "a/b?params=x" becomes
     * "a/b?params=x&appId=...". The test is a plain contains, so a '?' anywhere in the string
     * counts.
     */
    public static String generateUrl(String url) {
        StringBuilder newUrl = new StringBuilder(url);
        if (!url.contains("?")) {
            newUrl.append("?appId=");
            newUrl.append(BaseApplication.getApplication().getAppId());
        } else {
            newUrl.append("&appId=");
            newUrl.append(BaseApplication.getApplication().getAppId());
        }
        // The device id is wrapped in a RequestParams and its string form is URL-encoded as the
        // device value, while appId and userToken are appended as returned.
        RequestParams device = new RequestParams();
        device.put("deviceId", DeviceUtils.getDeviceId(BaseApplication.getAppContext()));
        try {
            // If encoding throws, "&device=" has already been appended, so the address keeps a
            // device key with an empty value.
            newUrl.append("&device=");
            newUrl.append(URLEncoder.encode(device.toString(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The token is read from SpUtils on every call and is not cached here.
        newUrl.append("&userToken=").append(SpUtils.getUserToken());

        return newUrl.toString();
    }

    /**
     * Returns "?params=" plus the URL-encoded string form of params. It always starts with '?', so
     * callers append it directly after a bare path. On any exception it returns an empty string,
     * leaving the path without a params value; generateUrl then starts its own query with '?'.
     */
    private static String encodeParams(RequestParams params) {
        String string = "";
        try {
            string = "?params=" + URLEncoder.encode(params.toString(), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }
}
