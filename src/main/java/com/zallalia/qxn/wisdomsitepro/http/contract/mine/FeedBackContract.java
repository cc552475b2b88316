/*
 * Declares a view whose one callback, showFeedBack, receives a raw ResponseData. It also declares
 * an abstract presenter on PersonalModel whose feedBack method takes the whole message as one
 * String.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.mine;

import cdsp.android.http.ResponseData;
import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

/**
 * 意见反馈
 */
public interface FeedBackContract {
    interface View extends BaseView { // View层用来更新UI的接口
        void showFeedBack(ResponseData mResponseData);
    }

    abstract class Presenter extends BasePresenter<View, PersonalModel> { // Presenter层来连接Model取数据和View更新UI

        public Presenter(View view, PersonalModel model) {
            super(view, model);
        }

        /**
         * No length or emptiness rule for the content is declared here.
         */
        public abstract void feedBack(String content);
    }
}
