/*
 * Declares the MVP pair for requesting an SMS code. The LoginModel-backed Presenter's getSmsCode
 * takes a uuid, a verifyCode, a mobile and an int type. The View declares no callbacks of its own.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.login;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;

public interface SmsCodeContract {

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<SmsCodeContract.View, LoginModel> {

        public Presenter(SmsCodeContract.View view, LoginModel model) {
            super(view, model);
        }

        public abstract void getSmsCode(String uuid, String verifyCode, String mobile, int type);
    }
}
