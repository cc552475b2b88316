/*
 * Declares the MVP pair for checking login status. The LoginModel-backed Presenter offers a
 * no-argument checkLogin. The View gets a LoginInfo through dealLoginSuccess, or just a call to
 * dealLoginFail.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.login;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;

public interface CheckLoginContract {

    interface View extends BaseView {

        void dealLoginSuccess(LoginInfo info);

        void dealLoginFail();
    }

    abstract class Presenter extends BasePresenter<CheckLoginContract.View, LoginModel> {

        public Presenter(CheckLoginContract.View view, LoginModel model) {
            super(view, model);
        }

        public abstract void checkLogin();
    }
}
