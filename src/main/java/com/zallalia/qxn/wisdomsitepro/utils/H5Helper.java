package com.zallalia.qxn.wisdomsitepro.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionListInfo;
import com.zallalia.qxn.wisdomsitepro.ui.common.WebViewActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.InspectionWebDetailActivity;

/**
 * Opens the workstation's H5 pages on the HostConfig2 host. ViewH5Util.generateUrl adds appId,
 * device and userToken to each URL, so the page can tell who asks.
 */
public class H5Helper {

    /**
     * Inspection detail page; query checkId and appType ("1" quality, otherwise safety).
     */
    public static final String INSPECTION_DETAIL_URL = "/h5/inspection/detail";
    /**
     * Environment monitoring page of a project; query projId.
     */
    public static final String ENVIRONMENT_MANAGER_URL = "/h5/environment/index";
    /**
     * Labour headcount statistics page of a project; query projId.
     */
    public static final String LABOR_PERSON_STATISTICS_URL = "/h5/labor/personStatistics";

    public static void toInspectionDetail(Context context, InspectionListInfo info, String appType) {
        String title = TextUtils.equals("1", appType) ? "质量巡检详情" : "安全巡检详情";
        String url = HostConfig2.getHost2() + INSPECTION_DETAIL_URL + "?checkId=" + info.getCheckId()
                + "&appType=" + appType;
        InspectionWebDetailActivity.startActivity(context, title, ViewH5Util.generateUrl(url), appType, info);
    }

    public static void toEnvironmentManager(Context context, String title, String projId) {
        String url = HostConfig2.getHost2() + ENVIRONMENT_MANAGER_URL + "?projId=" + projId;
        WebViewActivity.startActivity(context, title, ViewH5Util.generateUrl(url));
    }

    public static void toLaborPersonStatistics(Context context, String title, String projId) {
        String url = HostConfig2.getHost2() + LABOR_PERSON_STATISTICS_URL + "?projId=" + projId;
        WebViewActivity.startActivity(context, title, ViewH5Util.generateUrl(url));
    }
}
