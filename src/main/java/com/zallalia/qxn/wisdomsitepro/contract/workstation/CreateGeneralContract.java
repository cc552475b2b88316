/*
 * Submits a general approval form: the caller supplies the target url and a raw HashMap body, and
 * the view's dealResult takes no data.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.OAModel;

import java.util.HashMap;

/**
 * 通用审批单类型提交接口
 */
public interface CreateGeneralContract {

    abstract class Presenter extends BasePresenter<View, OAModel> {

        public Presenter(View mView, OAModel mModel) {
            super(mView, mModel);
        }

        /**
         * body is a raw HashMap, so its key and value types are not checked at compile time.
         */
        public abstract void createGeneral(String url, HashMap body);
    }

    interface View extends BaseView {

        void dealResult();
    }
}
