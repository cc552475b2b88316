package com.zallalia.qxn.wisdomsitepro.http.contract.mine;

import cdsp.android.http.ResponseData;
import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

/**
 * 重置密码
 */
public interface ResetPasswordContract {
    interface View extends BaseView { // View层用来更新UI的接口
        void showResetPassword(ResponseData mResponseData);
    }

    abstract class Presenter extends BasePresenter<View, PersonalModel> { // Presenter层来连接Model取数据和View更新UI
        public Presenter(View view, PersonalModel model) {
            super(view, model);
        }

        /**
         * oldPassword, newPassword and verifyCode are three separate Strings; this contract itself
         * does no matching or length check.
         */
        public abstract void resetPassword(String oldPassword, String newPassword, String verifyCode);
    }
}
