/*
 * Each TvListEntity row carries its own nested RecyclerView. onCreateViewHolder sets up a
 * two-column grid and a fresh PeopleAdapter once per holder, and onBindViewHolder only swaps that
 * adapter's data to the row's tvList. PeopleAdapter then draws one cell per TvListItemEntity and
 * wires its tap. Because a holder keeps its adapter across recycling, a reused row shows another
 * department's people without rebuilding the grid.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.common.BaseEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.TvListEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.TvListItemEntity;

import java.util.List;

/**
 * The people of one department in a two-column grid (a TvListEntity: title is the name, content
 * the phone). Tapping a person with a phone opens the dialer.
 */
public class ManagerPeopleRecycleDelegate extends AbsListItemAdapterDelegate<TvListEntity, BaseEntity, ManagerPeopleRecycleDelegate.ViewHolder> {

    private Context context;

    public ManagerPeopleRecycleDelegate(Context context) {
        this.context = context;
    }

    @Override
    protected boolean isForViewType(@NonNull BaseEntity item, @NonNull List<BaseEntity> items, int position) {
        // Claims only TvListEntity items; other BaseEntity types are left to other delegates.
        return item instanceof TvListEntity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_manager_people_recycle, parent, false));
        // Nested scrolling is turned off, so the inner grid does not dispatch nested-scroll events
        // to an enclosing scrolling parent.
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        holder.recyclerView.setAdapter(holder.adapter);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull TvListEntity item, @NonNull ViewHolder holder, @NonNull List<Object> payloads) {
        // setNewData replaces the whole list, so no people from the previous bind remain in a
        // recycled grid.
        holder.adapter.setNewData(item.tvList);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        /**
         * Created with the holder and never replaced; the grid's adapter is set to it once, in
         * onCreateViewHolder.
         */
        PeopleAdapter adapter = new PeopleAdapter();

        ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_people);
        }
    }

    static class PeopleAdapter extends BaseQuickAdapter<TvListItemEntity, BaseViewHolder> {

        PeopleAdapter() {
            // Starts with no data; rows arrive only through setNewData in onBindViewHolder.
            super(R.layout.adapter_manager_people_item, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TvListItemEntity item) {
            helper.setText(R.id.tv_name, item.title == null ? "" : item.title)
                    .setText(R.id.tv_phone, item.content == null ? "" : item.content);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty phone makes the tap do nothing. ACTION_DIAL opens the dialer
                    // with the number filled in and does not place the call itself.
                    if (!TextUtils.isEmpty(item.content)) {
                        mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.content)));
                    }
                }
            });
        }
    }
}
