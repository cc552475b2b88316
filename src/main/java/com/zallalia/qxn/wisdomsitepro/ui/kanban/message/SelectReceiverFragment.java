package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cdsp.android.ui.base.BaseFragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.SelectReceiverAdapter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.SelectReceiverAdapter.DepartmentItem;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.SelectReceiverAdapter.PersonItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of SelectReceiverActivity: the departments (type 1 项目部) or labour companies (type 2)
 * with their people, ticked singly or many at a time (multi).
 */
public class SelectReceiverFragment extends BaseFragment {

    private boolean multi;
    private int type;
    private SelectReceiverAdapter adapter;
    private ArrayList<MultiItemEntity> data = new ArrayList<>();

    public static SelectReceiverFragment newInstance(boolean multi, int type) {
        SelectReceiverFragment fragment = new SelectReceiverFragment();
        Bundle args = new Bundle();
        args.putBoolean("multi", multi);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_receiver, container, false);
    }

    @Override
    protected void initUI() {
        multi = getArguments().getBoolean("multi", true);
        type = getArguments().getInt("type", 1);
        RecyclerView recyclerView = (RecyclerView) getView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter expands and collapses inside this list, so it gets the list itself.
        adapter = new SelectReceiverAdapter(data, multi, type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    /**
     * Replaces the departments shown; data that arrives before the view exists is shown once it
     * does.
     */
    public void showData(ArrayList<MultiItemEntity> list) {
        data.clear();
        data.addAll(list);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The ticked people of every department, expanded or not, each once.
     */
    public ArrayList<PersonItem> getSelectList() {
        ArrayList<PersonItem> selected = new ArrayList<>();
        for (MultiItemEntity entity : data) {
            if (entity instanceof DepartmentItem) {
                List<PersonItem> people = ((DepartmentItem) entity).getSubItems();
                if (people == null) {
                    continue;
                }
                for (PersonItem person : people) {
                    if (person.isSelect && !selected.contains(person)) {
                        selected.add(person);
                    }
                }
            }
        }
        return selected;
    }

    /**
     * Clears every tick on this page (used in single mode when a person is picked on the other
     * page).
     */
    public void unSelectAll() {
        for (MultiItemEntity entity : data) {
            if (entity instanceof DepartmentItem) {
                DepartmentItem department = (DepartmentItem) entity;
                department.isSelect = false;
                if (department.getSubItems() != null) {
                    for (PersonItem person : department.getSubItems()) {
                        person.isSelect = false;
                    }
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
