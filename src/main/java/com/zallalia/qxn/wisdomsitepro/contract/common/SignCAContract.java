/*
 * Pairs a signing screen with a presenter backed by InspectionModel. createCA takes an account, a
 * notice id and a project id, and its View counterpart is showCreateCAResult with a SignCAInfo.
 * uploadPDF takes a notice id and a File, and its counterpart is showUploadPdfResult with a String
 * mark id. Both request methods return nothing.
 */
package com.zallalia.qxn.wisdomsitepro.contract.common;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SignCAInfo;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

import java.io.File;

public interface SignCAContract {
    interface View extends BaseView {

        /**
         * 创建CA
         * @param caInfo
         */
        public void showCreateCAResult(SignCAInfo caInfo );

        /**
         * PDF上传结果
         * @param markId
         */
        public void showUploadPdfResult(String markId);
    }

    /**
     * The model is InspectionModel.
     */
    abstract class Presenter extends BasePresenter<View, InspectionModel> {

        /**
         * View and model are handed straight to BasePresenter, and subclasses supply createCA and
         * uploadPDF.
         */
        public Presenter(View view, InspectionModel model) {
            super(view, model);
        }

        /**
         * 创建CA
         * @param userAccount
         * @param noticeId
         * @param projId
         */
        public abstract void createCA(String userAccount, String noticeId,String projId);

        /**
         * 上传PDF到CA服务器
         * @param noticeId
         * @param pdf
         */
        public abstract void uploadPDF(String noticeId,File pdf);
    }
}
