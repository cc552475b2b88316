/*
 * Defines the MVP contract for version checks. A Presenter is built on an UpdateContract.View and
 * a CommonModel and fetches update data for an int app type through getUpdateInfo, and the View
 * receives the data in handleUpdate.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.mine;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.info.UpdateInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.CommonModel;

/**
 * 版本更新
 */
public interface UpdateContract {
    interface View extends BaseView {
        void handleUpdate(UpdateInfo data);
    }

    abstract class Presenter extends BasePresenter<UpdateContract.View, CommonModel> {

        public Presenter(UpdateContract.View view, CommonModel model) {
            super(view, model);
        }

        public abstract void getUpdateInfo(int appType);
    }
}
