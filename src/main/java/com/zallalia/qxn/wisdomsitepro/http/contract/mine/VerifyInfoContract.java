package com.zallalia.qxn.wisdomsitepro.http.contract.mine;

import cdsp.android.http.ResponseData;
import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

/**
 * 实名认证信息提交
 */
public interface VerifyInfoContract {
    interface View extends BaseView { // View层用来更新UI的接口
        void showPostVerifyInfo(ResponseData responseData);
    }

    abstract class Presenter extends BasePresenter<View, PersonalModel> { // Presenter层来连接Model取数据和View更新UI
        public Presenter(View view, PersonalModel model) {
            super(view, model);
        }

        /**
         * All seven values are positional, with authType an int and the rest Strings, so callers
         * must keep the argument order exact.
         */
        public abstract void postVerifyInfo(int authType, String licenceNo, String licenceImg, String realName, String idCard, String idCardImgFace, String idCardImgBack);
    }
}
