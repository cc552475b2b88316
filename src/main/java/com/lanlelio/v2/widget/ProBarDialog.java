/*
 * Builds a waiting dialog entirely in code, with no layout file: a spinning progress bar beside a
 * message text, wrapped to its content size.
 */
package com.lanlelio.v2.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A waiting dialog: a spinning progress bar with a message.
 */
public final class ProBarDialog {

    private ProBarDialog() {
    }

    /**
     * The dialog cannot be cancelled by the user; the caller dismisses it.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        // Converts 16 dp to pixels by truncation, so density 2.0 gives 32. The result is used for
        // the outer padding and for the gap before the text.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);

        Dialog dialog = new Dialog(context);
        // The back key and outside touches do not close the dialog, so the caller must dismiss it
        // when the work ends.
        dialog.setCancelable(false);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return dialog;
    }
}
