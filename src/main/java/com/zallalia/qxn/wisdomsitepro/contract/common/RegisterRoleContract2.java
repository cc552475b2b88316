/*
 * MVP contract for registering a user by phone and SMS code. A presenter built on UserModel sends
 * the code, name and mobile, and the view gets a RegisterRoleResult.
 */
package com.zallalia.qxn.wisdomsitepro.contract.common;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.RegisterRoleResult;
import com.zallalia.qxn.wisdomsitepro.model.UserModel;

/**
 * 按手机号和验证码注册（或取得）普通用户，返回其账号
 */
public interface RegisterRoleContract2 {
    interface View extends BaseView {

        void showRegisterRole(RegisterRoleResult result);
    }

    abstract class Presenter extends BasePresenter<View, UserModel> {

        public Presenter(View view, UserModel model) {
            super(view, model);
        }

        /**
         * The argument order puts the SMS code first, before name and mobile.
         */
        public abstract void registerRole(String smsCode, String name, String mobile);
    }
}
