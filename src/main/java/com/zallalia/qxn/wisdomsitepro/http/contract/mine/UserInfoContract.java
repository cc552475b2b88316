/*
 * Declares a profile fetch. The presenter on PersonalModel exposes queryUser with no arguments,
 * and the view receives the result as a single UserInfo through showUserInfo.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.mine;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.info.UserInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

public interface UserInfoContract {
    interface View extends BaseView { // View层用来更新UI的接口
        void showUserInfo(UserInfo data);
    }

    abstract class Presenter extends BasePresenter<View, PersonalModel> { // Presenter层来连接Model取数据和View更新UI
        public Presenter(View view, PersonalModel model) {
            super(view, model);
        }

        public abstract void queryUser();
    }
}
