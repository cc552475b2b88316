/*
 * Shows a dropdown of recently used login numbers, anchored to a view, and hides the soft keyboard
 * before it appears. A clicked row is passed to the caller's listener.
 */
package com.zallalia.qxn.wisdomsitepro.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cdsp.android.ui.BaseRecyclerAdapter;
import cdsp.android.util.DisplayUtils;

import com.zallalia.qxn.wisdomsitepro.widget.LatelyLoginNumberWindow;

import java.util.List;

public class PopupWindowUtil {

    /**
     * Must be an Activity, because showLatelyLoginNumber casts it to one.
     */
    private Context context;

    /**
     * Each call returns a new instance that holds the given context.
     */
    public static PopupWindowUtil newInstance(Context context) {
        PopupWindowUtil util = new PopupWindowUtil();
        util.context = context;
        return util;
    }

    /**
     * 显示最近登录号码下拉选
     *
     * @param view
     * @param latelyLoginNumberList
     * @param onItemClickListener
     */
    public void showLatelyLoginNumber(View view, List<String> latelyLoginNumberList, BaseRecyclerAdapter.OnItemViewClickListener onItemClickListener) {
        // A new window is built on every call, with the list and click listener passed straight
        // through.
        LatelyLoginNumberWindow window = new LatelyLoginNumberWindow(context, latelyLoginNumberList, onItemClickListener);
        if (!window.isPopupWindow()) {
            DisplayUtils.hideSoftInputFromWindow((Activity) context);
            // Placed at offset 0,0 from the anchor view.
            window.show(view, 0, 0);
        }
    }
}
