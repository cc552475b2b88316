/*
 * Manages device users through a presenter typed on MobileLawModel: add, delete, update, and
 * keyword search within an organization. The three changes report through no-argument success
 * callbacks. Only the search returns data, as a List of DeviceListInfo.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.DeviceListInfo;
import com.zallalia.qxn.wisdomsitepro.model.MobileLawModel;

import java.util.List;

/**
 * 设备用户管理接口
 */
public interface MobileLawDeviceContract {
    abstract class Presenter extends BasePresenter<View, MobileLawModel> {

        public Presenter(View mView, MobileLawModel mModel) {
            super(mView, mModel);
        }

        /**
         * The user is created under the organization given by organizationId.
         */
        public abstract void insertUser(String organizationId, String account, String name, String password);

        /**
         * deleteUser needs only the user id.
         */
        public abstract void deleteUser(String id);

        /**
         * updateUser has no password argument, unlike insertUser, and takes organizationId last
         * instead of first.
         */
        public abstract void updateUser(String id, String account, String name, String organizationId);

        /**
         * The keyword search is limited to one organization.
         */
        public abstract void selectUserList(String keyword, String organizationId);
    }

    interface View extends BaseView {

        void showAddSuccess();

        void showDeleteSuccess();

        void showUpdateSuccess();

        void showUserList(List<DeviceListInfo> data);
    }
}
