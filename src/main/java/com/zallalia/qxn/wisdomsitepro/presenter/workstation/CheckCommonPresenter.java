/*
 * Sends three OAModel write requests on an item identified by relId: check with a pass flag and
 * opinion, revocation, and deliver to a receiver. Each uses a NullEntity reply and shows a
 * submitting message while in flight, hiding it on finish. When the reply's isSuccess is true,
 * each calls its matching deal...Result view method; any transport or server-side failure goes to
 * showError with its message. The three calls share no state and can be issued independently.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.CheckCommonContract;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * Approves or rejects ("/common/approval"), withdraws ("/common/recall") and hands over
 * ("/common/deliver") an OA application through OAModel. Callers pass (pass, opinion, relId, userAccount),
 * (relId) and (receiver, relId, userAccount).
 */
public class CheckCommonPresenter extends CheckCommonContract.Presenter {

    public CheckCommonPresenter(CheckCommonContract.View view, OAModel model) {
        super(view, model);
    }

    /**
     * isPass and opinion are forwarded unchanged; the presenter builds no request body itself.
     */
    @Override
    public void check(boolean isPass, String opinion, String relId, String userId) {
        // NullEntity is used because only the reply's success flag and message are read.
        model.check(isPass, opinion, relId, userId, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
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
                        // No data comes back, so the view learns only that the check succeeded.
                        view.dealCheckResult();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * Takes only relId; unlike check and deliver, no user id is passed.
     */
    @Override
    public void revocation(String relId) {
        model.revocation(relId, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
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
                        // On success, only dealRevocationResult is called, with no payload.
                        view.dealRevocationResult();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * The order is receiver, then relId, then userId, all Strings, so the argument order must be
     * kept by hand.
     */
    @Override
    public void deliver(String receiver, String relId, String userId) {
        model.deliver(receiver, relId, userId, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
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
                        // As with the other two writes, success carries no data to the view.
                        view.dealDeliverResult();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
