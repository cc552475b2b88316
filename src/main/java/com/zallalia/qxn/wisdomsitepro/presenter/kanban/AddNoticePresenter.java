/*
 * addNotice sends the title, content, attachment entities and receiver ids for one project as one
 * request. It reports the outcome to the view through the response's message text in both the
 * success and the failure branch.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.AddNoticeContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

import java.util.List;

/**
 * Publishes a notice through OAModel, with progress shown while the request runs.
 */
public class AddNoticePresenter extends AddNoticeContract.Presenter {

    public AddNoticePresenter(AddNoticeContract.View view, OAModel model) {
        super(view, model);
    }

    @Override
    public void addNotice(String projectId, String title, String content, List<FileEntity> accessories,
                          List<String> receiverIds) {
        // Both lists are passed as given; this presenter does not check them for null or empty.
        model.addNotice(projectId, title, content, accessories, receiverIds,
                new JsonCallback<ResponseData<Object>>(new TypeToken<ResponseData<Object>>() {
                }) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isAttach) {
                            view.showProgress("发布中...");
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
                                // On success the view gets getErrmsg(), the server's message text,
                                // and not getResult(). The same field feeds showError when the
                                // flag is false, so only the branch decides how the text is
                                // presented.
                                view.showAddNoticeSuccess(response.getErrmsg());
                            } else {
                                view.showError(response.getErrmsg());
                            }
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        if (isAttach) {
                            // Here msg comes from the callback and not from the response body.
                            view.showError(msg);
                        }
                    }
                });
    }
}
