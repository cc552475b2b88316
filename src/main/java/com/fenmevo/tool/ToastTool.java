package com.fenmevo.tool;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示
 */
public class ToastTool {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
