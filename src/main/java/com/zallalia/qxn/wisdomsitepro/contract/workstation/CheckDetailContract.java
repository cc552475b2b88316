/*
 * MVP contract on SafeModel for one check and its rectification replies. Every request takes the
 * type code first, so one presenter serves both kinds of check. The detail and the reply list each
 * feed their own view callback, while submit, audit and recall all end in the same
 * showSubmitSuccess.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckReplyInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;

import java.util.List;

/**
 * 安全检查、质量检查的详情、整改回复及审核（type 1 安全，2 质量）
 */
public interface CheckDetailContract {
    interface View extends BaseView {
        void showCheckDetail(CheckInfo checkInfo);

        void showReplyList(List<CheckReplyInfo> replies);

        /**
         * A reply was submitted, audited or recalled, and the check's status updated.
         */
        void showSubmitSuccess();
    }

    abstract class Presenter extends BasePresenter<View, SafeModel> {

        public Presenter(View view, SafeModel model) {
            super(view, model);
        }

        public abstract void getCheckDetail(int type, String id);

        public abstract void getReplyList(int type, String checkId);

        /**
         * Attachments are passed as FileEntity records rather than as local File objects.
         */
        public abstract void submitReply(int type, String projId, String checkId, String rectifyContent, String isPlan, String isMeasure, String money, List<FileEntity> files);

        /**
         * pass chooses approval or rejection, and opinion is the auditor's text.
         */
        public abstract void auditReply(int type, String checkId, String replyId, boolean pass, String opinion);

        public abstract void recallReply(int type, String checkId, String replyId);
    }
}
