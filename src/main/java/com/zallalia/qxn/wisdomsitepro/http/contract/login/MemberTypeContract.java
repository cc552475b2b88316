/*
 * Declares the MVP pair for querying member type. The LoginModel-backed Presenter offers a
 * no-argument queryMemberType. The View's single callback, dealMemberType, receives a
 * MemberTypeInfo.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.login;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.info.MemberTypeInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;

public interface MemberTypeContract {

    interface View extends BaseView {
        void dealMemberType(MemberTypeInfo info);
    }

    abstract class Presenter extends BasePresenter<MemberTypeContract.View, LoginModel> {

        public Presenter(MemberTypeContract.View view, LoginModel model) {
            super(view, model);
        }

        public abstract void queryMemberType();
    }
}
