/*
 * Pages through the user's messages and deletes single messages, both via PersonalModel, reporting
 * to MessageContract.View. getMessageList parses the reply as ResponseData<PageInfo<MessageInfo>>
 * and hands the page to showMessageList. deleteMessage parses a raw ResponseData and passes it
 * whole to showDeleteMessage. The two methods build independent callbacks and share no state
 * beyond the inherited view and model; nothing here orders them. All view calls wait on isAttach,
 * and both methods send either kind of failure to showError.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.mine;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.MessageContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.MessageInfo;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

public class MessagePresenter extends MessageContract.Presenter {

    public MessagePresenter(MessageContract.View view, PersonalModel model) {
        super(view, model);
    }

    @Override
    public void getMessageList(int currentPage) {
        model.getMessageList(currentPage, new JsonCallback<ResponseData<PageInfo<MessageInfo>>>(new TypeToken<ResponseData<PageInfo<MessageInfo>>>() {
        }) {

            @Override
            public void onSuccess(ResponseData<PageInfo<MessageInfo>> t) {
                if (isAttach) {
                    if (t.isSuccess()) {
                        view.showMessageList(t.getResult());
                    } else {
                        view.showError(t.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int code, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            // No onStart is overridden for the list request, so it shows no loading message of its
            // own, yet hideProgress is still called when it finishes.
            @Override
            public void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }
        });
    }

    @Override
    public void deleteMessage(String messageId) {
        model.deleteMessage(messageId, new JsonCallback<ResponseData>(new TypeToken<ResponseData>() {
        }) {
            @Override
            public void onSuccess(ResponseData t) {
                if (isAttach) {
                    if (t.isSuccess()) {
                        view.showDeleteMessage(t);
                    } else {
                        view.showError(t.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int code, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            @Override
            public void onStart() {
                if (isAttach) {
                    // Unlike the list load, a delete shows a "删除中..." indicator, which onFinish
                    // below hides.
                    view.showProgress("删除中...");
                }
            }

            @Override
            public void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }
        });
    }

}
