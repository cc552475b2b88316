/*
 * Builds the contacts book as a sectioned list from two requests that a single refresh starts
 * together: the project's departments and its visiting units. Each response stores its list, with
 * null replaced by an empty list, and rebuilds every row from both stored lists, so the result
 * does not depend on which response arrives first. A row is a DeptEntity that is either a header
 * or wraps a Dept; types 1 and 2 come from the department list, and visiting units are turned into
 * type 3. Item clicks dispatch on that type. A department added through DeptAppendActivity
 * triggers a reload when it returns RESULT_OK.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cdsp.android.ui.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.SeeUnitContract;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.ContactsContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.DeptEntity;
import com.zallalia.qxn.wisdomsitepro.data.kanban.MemberInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.QueryMemberInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.SeeUnitInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.VisitorInfo;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ContactsModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.ContactsPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.SeeUnitPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter.DepartmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：the project's departments grouped as 项目部 / 劳务公司 (the contacts book) and 访客单位
 * (the visiting units). A department opens its members, a visiting unit its visitors; the header
 * opens all members and adds a member or a department.
 */
public class ContactsFragment extends BaseFragment implements ContactsContract.View, SeeUnitContract.View {

    public static final String TAG = ContactsFragment.class.getName();
    /**
     * Matched in onActivityResult so that only a completed department add reloads the list.
     */
    private static final int REQUEST_ADD_DEPT = 0x21;

    private SmartRefreshLayout refreshLayout;
    private DepartmentAdapter departmentAdapter;
    private ContactsPresenter contactsPresenter;
    private SeeUnitPresenter seeUnitPresenter;
    /**
     * Latest answer of each request, kept so that either callback can rebuild all the groups
     * together.
     */
    private List<DeptEntity.Dept> depts = new ArrayList<>();
    private List<SeeUnitInfo> seeUnits = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contacts, container, false);
    }

    @Override
    protected void initUI() {
        // Views are found under getView(), which is non-null only once onCreateView has returned
        // its root.
        View root = getView();
        refreshLayout = root.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(departmentAdapter = new DepartmentAdapter(R.layout.item_department,
                R.layout.item_department_header, null));
        root.findViewById(R.id.tv_all_contacts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null id and name make ContactListActivity list every member under its default
                // title.
                ContactListActivity.startActivity(getActivity(), null, null);
            }
        });
        root.findViewById(R.id.tv_add_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MemberAppendActivity.class));
            }
        });
        root.findViewById(R.id.tv_add_dept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), DeptAppendActivity.class), REQUEST_ADD_DEPT);
            }
        });
        departmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeptEntity entity = departmentAdapter.getItem(position);
                // Header rows carry no Dept, so taps on them are ignored.
                if (entity == null || entity.isHeader) {
                    return;
                }
                // Type 3 rows are the visiting units built in showSections and open their members
                // by unit id; department rows open the member list filtered by department.
                if (entity.t.getType() == 3) {
                    DepartmentMemberActivity.startActivity(getActivity(), entity.t.getId());
                } else {
                    ContactListActivity.startActivity(getActivity(), entity.t.getId(), entity.t.getName());
                }
            }
        });
    }

    @Override
    protected void initData() {
        addPresenter(contactsPresenter = new ContactsPresenter(this, ContactsModel.newInstance()));
        addPresenter(seeUnitPresenter = new SeeUnitPresenter(this, ContactsModel.newInstance()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both requests start on every refresh; hideProgress ends the refresh animation.
                contactsPresenter.getDeptList(UserManager.getInstance().getProjectId());
                seeUnitPresenter.getSeeUnit(UserManager.getInstance().getProjectId());
            }
        });
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_DEPT && resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showDeptList(List<DeptEntity.Dept> list) {
        depts = list == null ? new ArrayList<DeptEntity.Dept>() : list;
        showSections();
    }

    @Override
    public void showSeeUnitList(List<SeeUnitInfo> list) {
        seeUnits = list == null ? new ArrayList<SeeUnitInfo>() : list;
        showSections();
    }

    /**
     * Rebuilds the list from the latest answers of both requests; a group without rows gets no
     * header.
     */
    private void showSections() {
        // Order: 项目部 group, 劳务公司 group, then 访客单位. For example, departments of types 2, 1 and 2
        // plus one unit give: header 项目部, the type-1 department, header 劳务公司, both type-2
        // departments in their original order, header 访客单位, then the unit. Departments of any
        // other type are not shown.
        List<DeptEntity> rows = new ArrayList<>();
        addGroup(rows, "项目部", 1);
        addGroup(rows, "劳务公司", 2);
        if (!seeUnits.isEmpty()) {
            rows.add(new DeptEntity(true, "访客单位"));
            for (SeeUnitInfo unit : seeUnits) {
                // Each visiting unit becomes a type-3 Dept with its id, name and count, so the
                // click handler can route it.
                rows.add(new DeptEntity(new DeptEntity.Dept(unit.getId(), unit.getName(), unit.getNum(), 3)));
            }
        }
        departmentAdapter.setNewData(rows);
    }

    /**
     * Adds the header only before the first department of that type, so a group without rows stays
     * invisible.
     */
    private void addGroup(List<DeptEntity> rows, String header, int type) {
        boolean hasHeader = false;
        for (DeptEntity.Dept dept : depts) {
            if (dept.getType() != type) {
                continue;
            }
            if (!hasHeader) {
                rows.add(new DeptEntity(true, header));
                hasHeader = true;
            }
            rows.add(new DeptEntity(dept));
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showAddDeptSuccess() {
    }

    @Override
    public void showMemberList(PageInfo<QueryMemberInfo> pageInfo) {
    }

    @Override
    public void showAddMemberSuccess() {
    }

    @Override
    public void showMemberDetail(MemberInfo info) {
    }

    @Override
    public void showInsertVisitorSuccess() {
    }

    @Override
    public void showUpdateVisitorSuccess() {
    }

    @Override
    public void showVisitorList(PageInfo<VisitorInfo> pageInfo) {
    }
}
