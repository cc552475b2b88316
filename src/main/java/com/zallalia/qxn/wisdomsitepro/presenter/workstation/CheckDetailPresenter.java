/*
 * Drives a check's detail screen through SafeModel. getCheckDetail and getReplyList read data,
 * while submitReply, auditReply and recallReply change a reply and then chain a second request,
 * updateStatus, that sets the check's taskStatus. The type argument travels unchanged through
 * every call. The view sees showSubmitSuccess only after both the reply change and the status
 * update have succeeded; if either step fails, showError is called and the chain stops there.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.CheckDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckReplyInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a check and its rectification replies; submitting, auditing or recalling a reply also moves
 * the check's taskStatus (1 待审核 after a reply, 2 已合格 or back to 0 after an audit, 0 after a
 * recall).
 */
public class CheckDetailPresenter extends CheckDetailContract.Presenter {

    public CheckDetailPresenter(CheckDetailContract.View view, SafeModel model) {
        super(view, model);
    }

    /**
     * type and id are forwarded as given; the CheckInfo result goes to showCheckDetail without a
     * null check.
     */
    @Override
    public void getCheckDetail(int type, String id) {
        model.getCheckDetail(type, id, new JsonCallback<ResponseData<CheckInfo>>(new TypeToken<ResponseData<CheckInfo>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("获取数据中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<CheckInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showCheckDetail(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getReplyList(int type, String checkId) {
        // Always requests page 1 with page size 100, so at most the first 100 replies are fetched
        // and this screen does no further paging.
        model.getCheckReplyList(type, checkId, 1, 100, new JsonCallback<ResponseData<PageInfo<CheckReplyInfo>>>(new TypeToken<ResponseData<PageInfo<CheckReplyInfo>>>() {
        }) {
            // There is no onStart, so this read shows no loading message, but its onFinish still
            // calls hideProgress.
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<CheckReplyInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // A null PageInfo becomes an empty ArrayList; otherwise getList is passed
                        // as is, and the page metadata is dropped.
                        view.showReplyList(data.getResult() == null ? new ArrayList<CheckReplyInfo>() : data.getResult().getList());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * isPlan, isMeasure and money arrive as Strings and go to insertCheckReply unchanged along
     * with the files; the presenter does no parsing or validation.
     */
    @Override
    public void submitReply(int type, String projId, String checkId, String rectifyContent, String isPlan, String isMeasure, String money, List<FileEntity> files) {
        model.insertCheckReply(type, projId, checkId, rectifyContent, isPlan, isMeasure, money, files, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("提交中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // type and checkId are the enclosing method's parameters, which are
                        // effectively final, so the anonymous callback can capture them for the
                        // follow-up status update.
                        updateStatus(type, checkId, "1");
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * replyId identifies the reply being audited, and checkId identifies the check whose status
     * follows; both are needed.
     */
    @Override
    public void auditReply(int type, String checkId, String replyId, boolean pass, String opinion) {
        // The pass flag becomes an audit code; for example, pass=true sends 1 and pass=false sends
        // 2 to auditCheckReply.
        model.auditCheckReply(type, replyId, pass ? 1 : 2, opinion, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("提交中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // pass is read again here: pass=true sent audit code 1 and now sets status
                        // "2", while pass=false sent 2 and sets "0". The audit code and the status
                        // code therefore differ for the same decision.
                        updateStatus(type, checkId, pass ? "2" : "0");
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * The reply is removed through deleteCheckReply using replyId alone; checkId is needed only
     * for the follow-up status update.
     */
    @Override
    public void recallReply(int type, String checkId, String replyId) {
        model.deleteCheckReply(type, replyId, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("提交中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        updateStatus(type, checkId, "0");
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * Second step of every reply write. It has no onStart or onFinish, so no loading message
     * covers it, and its success alone triggers showSubmitSuccess. A failure here comes after the
     * reply change has already succeeded, so the reply and taskStatus can disagree.
     */
    private void updateStatus(int type, String checkId, String taskStatus) {
        model.updateCheckStatus(type, checkId, taskStatus, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The only place showSubmitSuccess is called, so the three write methods
                        // all report success through it.
                        view.showSubmitSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
