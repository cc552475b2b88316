/*
 * One delegate of a delegate-based list whose items are BaseEntity. isForViewType claims every
 * TxtEntryEntity, and ManagerPeopleRecycleDelegate claims TvListEntity instead, so the two can
 * share one BaseEntity list without overlap.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.common.BaseEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.TxtEntryEntity;

import java.util.List;

/**
 * Department title row of the managers list (a TxtEntryEntity holding the department name).
 */
public class ManagerPeopleDeptDelegate extends AbsListItemAdapterDelegate<TxtEntryEntity, BaseEntity, ManagerPeopleDeptDelegate.ViewHolder> {

    /**
     * Kept from the constructor only to get a LayoutInflater when rows are created.
     */
    private Context context;

    public ManagerPeopleDeptDelegate(Context context) {
        this.context = context;
    }

    @Override
    protected boolean isForViewType(@NonNull BaseEntity item, @NonNull List<BaseEntity> items, int position) {
        return item instanceof TxtEntryEntity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflates with attachToRoot false, so the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_manager_people_dept, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TxtEntryEntity item, @NonNull ViewHolder holder, @NonNull List<Object> payloads) {
        // Payloads are ignored; every bind rewrites the department name in full.
        holder.deptNameText.setText(item.entryName);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView deptNameText;

        ViewHolder(android.view.View itemView) {
            super(itemView);
            // The TextView is looked up once per holder, so binding does no view search.
            deptNameText = itemView.findViewById(R.id.tv_dept_name);
        }
    }
}
