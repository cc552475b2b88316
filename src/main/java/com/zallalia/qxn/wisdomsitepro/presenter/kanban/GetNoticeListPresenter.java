/*
 * Loads two kinds of paged lists through OAModel, notices filtered by title and notice messages,
 * and hands each PageInfo page to its own view method. Both requests follow one pattern: no
 * progress of their own on start, hideProgress on finish, and every view call skipped unless
 * isAttach is true when the callback runs. A delivered response whose isSuccess() is false shows
 * its errmsg.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.NoticeListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.NoticeInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.NoticeMessageInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * Loads pages of notices ("/notice/list", filtered by title) and of notice messages
 * ("/message/listNoticeMessage") through OAModel.
 */
public class GetNoticeListPresenter extends NoticeListContract.Presenter {

    public GetNoticeListPresenter(NoticeListContract.View view, OAModel model) {
        super(view, model);
    }

    @Override
    public void getNoticeList(String projectId, String title, int pageNum, int pageSize) {
        // projectId, title, pageNum and pageSize go to the model in that order. The TypeToken
        // keeps PageInfo<NoticeInfo> intact for parsing.
        model.getNoticeList(projectId, title, pageNum, pageSize, new JsonCallback<ResponseData<PageInfo<NoticeInfo>>>(new TypeToken<ResponseData<PageInfo<NoticeInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                // super.onFinish() runs first, then any indicator shown before the request is
                // cleared.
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
            public void onSuccess(ResponseData<PageInfo<NoticeInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showNoticeList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getNoticeMessageList(String projectId, int pageNum, int pageSize) {
        // Same flow without a title filter; the items are NoticeMessageInfo rather than
        // NoticeInfo.
        model.getNoticeMessageList(projectId, pageNum, pageSize, new JsonCallback<ResponseData<PageInfo<NoticeMessageInfo>>>(new TypeToken<ResponseData<PageInfo<NoticeMessageInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                // The code is unused; msg is what the view shows.
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<NoticeMessageInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showNoticeMessageList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
