package com.zallalia.qxn.wisdomsitepro.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.util.DisplayUtils;

import com.zallalia.qxn.wisdomsitepro.view.WisdomDialog;

/**
 * One confirm dialog at a time: a message with "取消" and a confirm button. The confirm listener
 * is the caller's; it closes the dialog itself with dismiss().
 */
public class DialogUtil {

    private static final int COLOR_MAIN = Color.parseColor("#552FF0");

    private static WisdomDialog dialog;

    public static void show(Context context, String content, View.OnClickListener sureListener) {
        show(context, content, "确定", sureListener);
    }

    public static void show(Context context, String content, String sureText,
                            View.OnClickListener sureListener) {
        dismiss();
        View view = createView(context, null, content, "取消", sureText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, sureListener);
        final WisdomDialog shown = new WisdomDialog(context);
        shown.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == shown) {
                    dialog = null;
                }
            }
        });
        dialog = shown;
        showCentered(context, dialog, view, true);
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
     * Shows view in the middle of the screen, 30dp in from each side.
     */
    static void showCentered(Context context, WisdomDialog dialog, View view, boolean cancelable) {
        int width = context.getResources().getDisplayMetrics().widthPixels
                - DisplayUtils.dip2px(context, 60);
        dialog.config(view, Gravity.CENTER, WisdomDialog.AnimType.CENTER, width,
                ViewGroup.LayoutParams.WRAP_CONTENT, cancelable).setDimAmount(0.4f).show();
    }

    /**
     * A white rounded box: an optional title, the message, and a row of buttons. The cancel
     * button is left out when cancelText is null.
     */
    static View createView(Context context, String title, String message, String cancelText,
                           String sureText, View.OnClickListener cancelListener,
                           View.OnClickListener sureListener) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DisplayUtils.dip2px(context, 8));
        root.setBackground(background);

        int padding = DisplayUtils.dip2px(context, 20);
        if (title != null) {
            TextView titleText = createText(context, title, 17, Color.parseColor("#333333"));
            titleText.setTypeface(Typeface.DEFAULT_BOLD);
            titleText.setPadding(padding, padding, padding, 0);
            root.addView(titleText);
        }
        TextView messageText = createText(context, message, 15, Color.parseColor("#333333"));
        messageText.setPadding(padding, padding, padding, padding);
        root.addView(messageText);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = DisplayUtils.dip2px(context, 48);
        if (cancelText != null) {
            TextView cancelButton = createText(context, cancelText, 16, Color.parseColor("#999999"));
            cancelButton.setOnClickListener(cancelListener);
            buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, buttonHeight, 1));
            View buttonLine = new View(context);
            buttonLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
            buttons.addView(buttonLine, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        TextView sureButton = createText(context, sureText, 16, COLOR_MAIN);
        sureButton.setOnClickListener(sureListener);
        buttons.addView(sureButton, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons);
        return root;
    }

    private static TextView createText(Context context, String text, int sizeSp, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
