/*
 * Adapts a list of strings for a flow-layout tag view, inflating one item_role_tag TextView per
 * string and showing that string.
 */
package com.zallalia.qxn.wisdomsitepro.ui.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class RoleTagAdapter extends TagAdapter<String> {
    private Context context;

    public RoleTagAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Inflating against parent without attaching gives the TextView the flow layout's layout
        // params and leaves adding it to the flow layout.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_role_tag, parent, false);
        tv.setText(s);
        return tv;
    }
}
