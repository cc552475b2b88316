/*
 * Shows title/value pairs, each tinted with the pair's color. A span draws every character of the
 * value except the last at 18sp, and the last character keeps the layout's size. A divider view is
 * hidden on every third position.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;

import java.util.List;

public class ProjectInfoAdapter extends BaseQuickAdapter<ProjectInfoAdapter.Data, BaseViewHolder> {

    public ProjectInfoAdapter(List<Data> data) {
        super(R.layout.adapter_project_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Data item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setTextColor(R.id.tv_title, item.color);
        helper.setTextColor(R.id.tv_value, item.color);
        SpannableString ss = new SpannableString(item.value);
        Resources r = helper.itemView.getContext().getResources();
        // Converts 18sp to pixels with the current display metrics, since this AbsoluteSizeSpan
        // constructor takes pixels.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, r.getDisplayMetrics());
        // enlarge every character of the value except the last one
        ss.setSpan(new AbsoluteSizeSpan(textSize),
                0, item.value.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_value, ss);
        int pos = helper.getAdapterPosition();
        // Positions 2, 5, 8 and so on hide the divider and all others show it. Both branches set
        // it because views are recycled.
        if (pos > 0 && (pos + 1) % 3 == 0) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
    }

    /**
     * Plain holder for one cell's title, value and text color, all supplied by the caller.
     */
    public static class Data {
        public String title;
        public String value;
        public int color;

        public Data(String title, String value, int color) {
            this.title = title;
            this.value = value;
            this.color = color;
        }
    }
}
