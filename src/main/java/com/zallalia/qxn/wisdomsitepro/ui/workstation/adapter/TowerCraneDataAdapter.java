/*
 * Shows a list of title and value text pairs, which convert binds into the tv_title and tv_content
 * views of a view_tower_crane_item row. Data is a plain holder with public fields that callers
 * fill and pass in as the adapter's list.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;

import java.util.List;

public class TowerCraneDataAdapter extends BaseQuickAdapter<TowerCraneDataAdapter.Data, BaseViewHolder> {

    public TowerCraneDataAdapter(List<Data> data) {
        super(R.layout.view_tower_crane_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Data item) {
        baseViewHolder.setText(R.id.tv_title, item.title);
        baseViewHolder.setText(R.id.tv_content, item.value);
    }

    public static class Data {
        public String title;
        public String value;

        public Data(String title, String value) {
            this.title = title;
            this.value = value;
        }
    }
}
