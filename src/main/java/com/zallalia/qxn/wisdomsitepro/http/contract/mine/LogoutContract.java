/*
 * Declares a logout pair. The presenter on PersonalModel exposes doLogout with no arguments, and
 * the view's dealLogoutResult takes no data, so the view receives no reply content.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.mine;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

public interface LogoutContract {
    interface View extends BaseView { // View层用来更新UI的接口
        void dealLogoutResult();
    }

    abstract class Presenter extends BasePresenter<View, PersonalModel> { // Presenter层来连接Model取数据和View更新UI
        public Presenter(View view, PersonalModel model) {
            super(view, model);
        }

        public abstract void doLogout();
    }
}
