/*
 * MVP contract for the contacts screens, built on ContactsModel. Each of the five presenter
 * requests answers through its own view callback, so a screen that loads only departments or only
 * members implements just the callbacks it needs.
 */
package com.zallalia.qxn.wisdomsitepro.contract.kanban;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.DeptEntity;
import com.zallalia.qxn.wisdomsitepro.data.kanban.MemberInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.QueryMemberInfo;
import com.zallalia.qxn.wisdomsitepro.model.ContactsModel;

import java.util.HashMap;
import java.util.List;

/**
 * 通讯录：部门列表、新增部门、成员列表、新增成员、成员详情。Each request has one matching View
 * callback; a screen leaves the callbacks it does not use empty.
 */
public interface ContactsContract {

    interface View extends BaseView {

        void showDeptList(List<DeptEntity.Dept> list);

        void showAddDeptSuccess();

        void showMemberList(PageInfo<QueryMemberInfo> pageInfo);

        void showAddMemberSuccess();

        void showMemberDetail(MemberInfo info);
    }

    abstract class Presenter extends BasePresenter<View, ContactsModel> {

        public Presenter(View view, ContactsModel model) {
            super(view, model);
        }

        public abstract void getDeptList(String projId);

        /**
         * insertDept and insertMember take free-form maps, so the field names sent are set by the
         * caller, not by this contract.
         */
        public abstract void insertDept(HashMap<String, Object> params);

        /**
         * Filters by department and name within the project and pages by pageNum and pageSize; the
         * page comes back as PageInfo in showMemberList.
         */
        public abstract void getMemberList(String projId, String deptId, String name, int pageNum, int pageSize);

        public abstract void insertMember(HashMap<String, Object> params);

        public abstract void getMemberDetail(String id);
    }
}
