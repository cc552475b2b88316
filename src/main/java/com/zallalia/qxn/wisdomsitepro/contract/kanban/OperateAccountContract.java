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
     * Adding takes both deviceTypeId and deviceLedgerId, but the list filters only by
     * operatorName, deviceLedgerId and the start/end strings. Date formats are not fixed by these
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
         * @param operatorName   操作人员名字
         * @param operatorIdCard 证件号码
         * @param operatorTel    电话
         * @param deviceTypeId
         * @param deviceLedgerId
         * @param content        备注
         */
        public abstract void addOperateAccount(String projectId, String operatorName,
                                               String operatorIdCard, String operatorTel,
                                               String deviceTypeId, String deviceLedgerId,
                                               String content);

        /**
         * 操作人员台账列表
         *
         * @param projectId
         * @param operatorName
         * @param deviceLedgerId
         * @param start
         * @param end
         * @param currindex
         * @param pagesize
         */
        public abstract void getOperateAccountList(String projectId, String operatorName,
                                                   String deviceLedgerId, String start, String end, int currindex, int pagesize);

    }

}
