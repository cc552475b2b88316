/*
 * Declares insert, update and delete of approval types through an abstract presenter over OAModel.
 * The view gets one no-argument callback per operation. Insertion names a group, while update and
 * delete address an existing type by id.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * 审批类型处理接口
 */
public interface CheckTypeContract {

    abstract class Presenter extends BasePresenter<View, OAModel> {

        public Presenter(View mView, OAModel mModel) {
            super(mView, mModel);
        }

        /**
         * insertType takes no id, so a new type is described only by its group and name.
         */
        public abstract void insertType(String group, String name);

        public abstract void updateType(String id, String name);

        /**
         * Deletion takes the type id alone, unlike updateType.
         */
        public abstract void deleteType(String typeId);
    }

    interface View extends BaseView {

        void dealInsertResult();

        void dealUpdateResult();

        void dealDeleteResult();
    }
}
