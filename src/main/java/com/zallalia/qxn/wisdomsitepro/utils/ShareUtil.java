package com.zallalia.qxn.wisdomsitepro.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Sharing through the system share sheet.
 */
public class ShareUtil {

    /**
     * Lets the user pick an app to send an invitation to use this app.
     */
    public static void showInviteDialog(Activity activity) {
        CharSequence appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "推荐给朋友");
        intent.putExtra(Intent.EXTRA_TEXT, "我正在使用「" + appName + "」管理工地，推荐你也来试试！");
        activity.startActivity(Intent.createChooser(intent, "推荐给朋友"));
    }
}
