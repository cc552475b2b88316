/*
 * Declares the login screen's MVP pair. The Presenter, built on a LoginModel, sends a
 * LoginInfoEntity through doLogin. The View receives either a LoginInfo through dealLoginResult or
 * a doFreshmanLogin call that carries no data.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.login;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.entity.LoginInfoEntity;
import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;

public interface LoginContract {
    interface View extends BaseView {
        void doFreshmanLogin();

        void dealLoginResult(LoginInfo info);
    }

    abstract class Presenter extends BasePresenter<LoginContract.View, LoginModel> {

        public Presenter(LoginContract.View view, LoginModel model) {
            super(view, model);
        }

        public abstract void doLogin(LoginInfoEntity entity);
    }
}
