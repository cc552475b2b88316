/*
 * Declares the MVP pair for checking a JWT token. The Presenter, built from the view and a
 * LoginModel, exposes a no-argument checkJwtToken. The View receives either a LoginInfo on success
 * or a fail callback that carries no detail.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.login;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;

public interface CheckJwtTokenContract {

    interface View extends BaseView {

        void dealCheckJwtTokenSuccess(LoginInfo info);

        void dealCheckJwtTokenFail();
    }

    abstract class Presenter extends BasePresenter<CheckJwtTokenContract.View, LoginModel> {

        public Presenter(CheckJwtTokenContract.View view, LoginModel model) {
            super(view, model);
        }

        public abstract void checkJwtToken();
    }
}
