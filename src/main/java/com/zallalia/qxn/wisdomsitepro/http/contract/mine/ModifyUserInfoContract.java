package com.zallalia.qxn.wisdomsitepro.http.contract.mine;

import cdsp.android.http.RequestParams;
import cdsp.android.http.ResponseData;
import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

public interface ModifyUserInfoContract {
    interface View extends BaseView { // View层用来更新UI的接口
        void showModifyResult(ResponseData responseData);
    }

    abstract class Presenter extends BasePresenter<View, PersonalModel> { // Presenter层来连接Model取数据和View更新UI
        public Presenter(View view, PersonalModel model) {
            super(view, model);
        }

        /**
         * params carries the fields to change; resumeId is a separate String, and the reply reaches
         * showModifyResult as raw ResponseData.
         */
        public abstract void updateUserInfo(RequestParams params, String resumeId);
    }
}
