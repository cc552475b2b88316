/*
 * Declares two phone requests: one to verify the old number and one to set a new number. Each
 * presenter method takes a phone and a code String. The view has a matching callback for each
 * request, and both take a raw ResponseData.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.mine;

import cdsp.android.http.ResponseData;
import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

/**
 * 重置手机号
 */
public interface ResetPhoneContract {
    interface View extends BaseView { // View层用来更新UI的接口
        void showResetPhone(ResponseData responseData);
        void showVerifyOldPhone(ResponseData responseData);

    }

    abstract class Presenter extends BasePresenter<View, PersonalModel> {
        public Presenter(View view, PersonalModel model) {
            super(view, model);
        }

        public abstract void verifyOldPhone(String phone,String code);

        public abstract void resetPhone(String phone, String code);
    }
}
