/*
 * Declares the MVP pair for submitting completed profile details. The LoginModel-backed Presenter
 * takes a CompleteInfoEntity through doCompleteInfo. The View has a single callback,
 * dealCompleteResult, which receives a LoginInfo; no separate failure callback is declared.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.login;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.entity.CompleteInfoEntity;
import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;

public interface CompleteInfoContract {
    interface View extends BaseView {
        void dealCompleteResult(LoginInfo info);
    }

    abstract class Presenter extends BasePresenter<CompleteInfoContract.View, LoginModel> {

        public Presenter(CompleteInfoContract.View view, LoginModel model) {
            super(view, model);
        }

        public abstract void doCompleteInfo(CompleteInfoEntity entity);
    }
}
