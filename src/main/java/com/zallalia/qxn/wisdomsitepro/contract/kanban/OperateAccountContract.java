package com.zallalia.qxn.wisdomsitepro.contract.kanban;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.OperateListInfo;

/**
 * @desc 操作台账
 */
public interface OperateAccountContract {
    /**
     * Adding reports only through showAddOperateSuccess, with no payload.
     */
    interface View extends BaseView {
        /**
         * 操作人员台账列表
         *
         * @param operateListInfoPageInfo
         */
        public void showOperateAccountList(PageInfo<OperateListInfo> operateListInfoPageInfo);

        /**
         * 添加成功
         */
        public void showAddOperateSuccess();
    }

    /**
     * Adding takes the equipId and the operator's times and place, but the list filters by
     * equipName, operator and the start/end time strings. Date formats are not fixed by these
     * signatures.
     */
    abstract class Presenter extends BasePresenter<View, DeviceModel> {

        public Presenter(View view, DeviceModel model) {
            super(view, model);
        }

        /**
         * 添加操作人员台账
         *
         * @param projectId
         * @param equipId
         * @param operator
         * @param operatStartTime
         * @param operatEndTime
         * @param operatAddress
         * @param remark         备注
         */
        public abstract void addOperateAccount(String projectId, String equipId,
                                               String operator, String operatStartTime,
                                               String operatEndTime, String operatAddress,
                                               String remark);

        /**
         * 操作人员台账列表
         *
         * @param projectId
         * @param startTime
         * @param endTime
         * @param equipName
         * @param operator
         * @param currindex
         * @param pagesize
         */
        public abstract void getOperateAccountList(String projectId, String startTime,
                                                   String endTime, String equipName, String operator, int currindex, int pagesize);

    }

}
