/*
 * Declares the two halves of one check against PersonalModel. The presenter exposes isCertificate
 * with no arguments. The view's only declared callback, showCertificateResult, takes a single
 * CertificateInfo.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.mine;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.info.CertificateInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

/**
 * 实名认证
 */
public interface CertificateContract {
    interface View extends BaseView { // View层用来更新UI的接口
        void showCertificateResult(CertificateInfo data);
    }

    abstract class Presenter extends BasePresenter<View, PersonalModel> { // Presenter层来连接Model取数据和View更新UI
        public Presenter(View view, PersonalModel model) {
            super(view, model);
        }

        public abstract void isCertificate();
    }
}
