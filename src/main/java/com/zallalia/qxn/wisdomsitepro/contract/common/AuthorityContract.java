/*
 * MVP contract for a role's module permissions. A presenter built on UserModel takes the role id
 * and user id and passes the AuthorityInfo list to showAuthority.
 */
package com.zallalia.qxn.wisdomsitepro.contract.common;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.AuthorityInfo;
import com.zallalia.qxn.wisdomsitepro.model.UserModel;

import java.util.List;

/**
 * 当前角色的模块权限
 */
public interface AuthorityContract {
    interface View extends BaseView {

        void showAuthority(List<AuthorityInfo> list);
    }

    abstract class Presenter extends BasePresenter<View, UserModel> {

        public Presenter(View view, UserModel model) {
            super(view, model);
        }

        public abstract void getAuthority(String roleId, String userId);
    }
}
