/*
 * Keeps at most one update prompt in a static field. show first dismisses any earlier prompt,
 * builds the content through DialogUtil with the "以后再说" button only when not forced, and shows it
 * centred, cancelable only when not forced.
 */
package com.zallalia.qxn.wisdomsitepro.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.zallalia.qxn.wisdomsitepro.view.WisdomDialog;

/**
 * The "new version" prompt. A forced update has no "以后再说" button and cannot be closed with
 * back or a touch outside.
 */
public class UpdateDialogUtil {

    private static WisdomDialog dialog;

    public static void show(Context context, String versionName, boolean isForce,
                            View.OnClickListener updateListener) {
        dismiss();
        View view = DialogUtil.createView(context, "发现新版本 " + versionName, "是否立即下载更新？",
                isForce ? null : "以后再说", "立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                }, updateListener);
        final WisdomDialog shown = new WisdomDialog(context);
        shown.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // A dialog closed late must not clear the field once a newer prompt has replaced
                // it, so only the dialog still held is cleared.
                if (dialog == shown) {
                    dialog = null;
                }
            }
        });
        dialog = shown;
        DialogUtil.showCentered(context, dialog, view, !isForce);
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * True for an http or https address without spaces, e.g. "https://host/app.apk".
     */
    public static boolean isUrlStr(String url) {
        return !TextUtils.isEmpty(url) && url.matches("(?i)https?://\\S+");
    }
}
