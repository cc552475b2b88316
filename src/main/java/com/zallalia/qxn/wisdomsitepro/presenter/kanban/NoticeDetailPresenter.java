/*
 * Fetches one notice by id and withdraws a notice through OAModel, sending each outcome to its own
 * view method. A delivered response with isSuccess() false falls back to showError with its
 * errmsg, the same method that onError uses. Every view call is skipped unless isAttach is true
 * when the callback fires.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.NoticeDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.kanban.NoticeInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * Loads one notice and withdraws it through OAModel. Both hide progress when they end; the
 * withdrawal also shows progress while it runs.
 */
public class NoticeDetailPresenter extends NoticeDetailContract.Presenter {

    public NoticeDetailPresenter(NoticeDetailContract.View view, OAModel model) {
        super(view, model);
    }

    @Override
    public void getNoticeDetail(String noticeId) {
        // The TypeToken keeps ResponseData<NoticeInfo> for parsing. There is no onStart override,
        // so this request shows no indicator of its own.
        model.getNoticeDetail(noticeId, new JsonCallback<ResponseData<NoticeInfo>>(new TypeToken<ResponseData<NoticeInfo>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            public void onSuccess(ResponseData<NoticeInfo> response) {
                if (isAttach) {
                    if (response.isSuccess()) {
                        // The parsed NoticeInfo goes to the view as a whole.
                        view.showNoticeDetail(response.getResult());
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }
        });
    }

    @Override
    public void cancelNotice(String noticeId) {
        // The response is parsed as ResponseData<Object> because only the success flag and errmsg
        // are read; the result itself is never used.
        model.cancelNotice(noticeId, new JsonCallback<ResponseData<Object>>(new TypeToken<ResponseData<Object>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    // The withdrawing message stays up until onFinish hides it.
                    view.showProgress("撤回中...");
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
            public void onSuccess(ResponseData<Object> response) {
                if (isAttach) {
                    if (response.isSuccess()) {
                        // showCancelSuccess receives no data.
                        view.showCancelSuccess();
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }
        });
    }
}
