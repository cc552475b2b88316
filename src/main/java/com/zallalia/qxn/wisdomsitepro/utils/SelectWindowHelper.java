package com.zallalia.qxn.wisdomsitepro.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import cdsp.android.ui.BaseRecyclerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalia.qxn.wisdomsitepro.view.WisdomPopupWindow;

import java.util.List;

/**
 * Popups shown under a filter bar or the title's right button.
 */
public class SelectWindowHelper {

    public interface OnItemSelectListener {
        void onItemSelect(String text, int position);
    }

    /**
     * Shows contentView across the screen width under anchor.
     */
    public static WisdomPopupWindow showWindow(Context context, View anchor, View contentView) {
        WisdomPopupWindow window = new WisdomPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.showAsDropDown(anchor);
        return window;
    }

    /**
     * Shows contentView, sized to itself, under anchor with its right edge at anchor's right edge,
     * moved by xOff and yOff px.
     */
    public static WisdomPopupWindow showTopRightMenu(Context context, View contentView, View anchor,
                                                     int xOff, int yOff) {
        WisdomPopupWindow window = new WisdomPopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.showAsDropDown(anchor, xOff, yOff, Gravity.END);
        return window;
    }

    /**
     * A list of texts under anchor. button stays checked while the list shows; picking a row
     * closes the list and reports the row.
     */
    public static void showSingleListWindow(Context context, final List<String> items, View anchor,
                                            final CompoundButton button,
                                            final OnItemSelectListener listener) {
        RecyclerView recyclerView = createList(context);
        ItemSingleTextAdapter adapter = new ItemSingleTextAdapter(context);
        recyclerView.setAdapter(adapter);
        final WisdomPopupWindow window = new WisdomPopupWindow(recyclerView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                window.dismiss();
                listener.onItemSelect(items.get(position), position);
            }
        });
        adapter.loadData(items);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                button.setChecked(false);
            }
        });
        button.setChecked(true);
        window.showAsDropDown(anchor);
    }

    /**
     * A list under anchor with a check mark on the checked item. Picking a row checks it alone,
     * closes the list and reports the row; dismissListener (may be null) hears every close.
     */
    public static void showSingleCheckWindow(Context context,
                                             final List<ItemSingleCheckAdapter.SingleItemInfo> items,
                                             View anchor, PopupWindow.OnDismissListener dismissListener,
                                             final OnItemSelectListener listener) {
        RecyclerView recyclerView = createList(context);
        final ItemSingleCheckAdapter adapter = new ItemSingleCheckAdapter(items);
        recyclerView.setAdapter(adapter);
        final WisdomPopupWindow window = new WisdomPopupWindow(recyclerView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setChecked(i == position);
                }
                adapter.notifyDataSetChanged();
                window.dismiss();
                listener.onItemSelect(items.get(position).title, position);
            }
        });
        window.setOnDismissListener(dismissListener);
        window.showAsDropDown(anchor);
    }

    private static RecyclerView createList(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setBackgroundColor(Color.WHITE);
        return recyclerView;
    }
}
