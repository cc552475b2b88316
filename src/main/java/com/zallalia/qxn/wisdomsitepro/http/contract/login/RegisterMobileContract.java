/*
 * Declares the MVP pair for registering with a mobile number. The LoginModel-backed Presenter's
 * registerMobile takes the number and a verify code. The View receives the resulting LoginInfo
 * through dealRegisterResult.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.login;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;

public interface RegisterMobileContract {

    interface View extends BaseView {

        void dealRegisterResult(LoginInfo info);

    }

    abstract class Presenter extends BasePresenter<RegisterMobileContract.View, LoginModel> {

        public Presenter(RegisterMobileContract.View view, LoginModel model) {
            super(view, model);
        }

        public abstract void registerMobile(String mobile, String verifyCode);
    }
}
