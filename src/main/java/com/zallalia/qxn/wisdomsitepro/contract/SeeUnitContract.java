/*
 * Declares the contract for visitor handling on a project dashboard, over a ContactsModel. The
 * Presenter fetches a project's visit units, inserts or updates a visitor from a key-to-value map,
 * and pages a visitor list filtered by department, project and name. The View gets a plain list
 * for units, a PageInfo for visitors, and success calls with no data for insert and update.
 */
package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.SeeUnitInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.VisitorInfo;
import com.zallalia.qxn.wisdomsitepro.model.ContactsModel;

import java.util.HashMap;
import java.util.List;

public interface SeeUnitContract {

    abstract class Presenter extends BasePresenter<View, ContactsModel> {
        public Presenter(View view, ContactsModel model) {
            super(view, model);
        }

        //访问
        public abstract void getSeeUnit(String projectId);

        /*看板-访客统计-->添加访客 设备ID 公司ID 访客姓名 联系电话 通知人员 访问明细 备注 申请时间 审核人 审核状态 审核说明 图片集合*/
        public abstract void insertVisitor(HashMap<String, Object> map);

        /* 更新访客*/
        public abstract void updateVisitor(HashMap<String, Object> map);

        /*Android-看板-访客统计-->访客统计列表
         * 设备ID
         * 申请时间：起始时间 区间*/
        public abstract void getVisitorList(String deptId, String projectId, String name, int currentpage, int pageSize);

    }

    interface View extends BaseView {
        void showSeeUnitList(List<SeeUnitInfo> list);

        void showInsertVisitorSuccess();

        void showUpdateVisitorSuccess();

        void showVisitorList(PageInfo<VisitorInfo> pageInfo);
    }
}
