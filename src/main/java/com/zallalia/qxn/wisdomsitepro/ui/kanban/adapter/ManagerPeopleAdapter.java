/*
 * Displays a mixed list of BaseEntity items by handing each item to one of two registered
 * delegates, which decide its row type and build its row.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter;

import android.content.Context;

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;
import com.zallalia.qxn.wisdomsitepro.data.common.BaseEntity;

import java.util.List;

public class ManagerPeopleAdapter extends ListDelegationAdapter<List<BaseEntity>> {
    private Context mContext;

    public ManagerPeopleAdapter(Context mContext, List<BaseEntity> dataList) {
        this.mContext = mContext;

        // Delegates are tried in registration order, so if both accept an item the recycle
        // delegate wins.
        delegatesManager.addDelegate(new ManagerPeopleRecycleDelegate(mContext));
        delegatesManager.addDelegate(new ManagerPeopleDeptDelegate(mContext));

        setItems(dataList);
    }
}
