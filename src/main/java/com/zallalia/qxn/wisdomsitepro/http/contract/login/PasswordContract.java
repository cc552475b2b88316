/*
 * Declares the MVP pair for resetting a forgotten password. forgetPassword takes a
 * PasswordInfoEntity plus the mobile as a separate string, and dealResult carries no data. Here
 * View means the nested interface.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.login;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.entity.PasswordInfoEntity;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;

public interface PasswordContract {

    interface View extends BaseView {

        void dealResult();
    }

    abstract class Presenter extends BasePresenter<View, LoginModel> {

        public Presenter(View view, LoginModel model) {
            super(view, model);
        }

        public abstract void forgetPassword(PasswordInfoEntity entity, String mobile);
    }
}
