/*
 * queryFile forwards relId to the model and routes the answer to the view: the parsed FileEntity
 * list on success, or the server or callback message otherwise.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.common;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.common.QueryFileContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;

import java.util.List;

/**
 * Loads the files attached to one record through CommonModel.
 */
public class QueryFilePresenter extends QueryFileContract.Presenter {

    public QueryFilePresenter(QueryFileContract.View view, CommonModel model) {
        super(view, model);
    }

    @Override
    public void queryFile(String relId) {
        // The TypeToken keeps List<FileEntity> at runtime, so each entry is parsed as a
        // FileEntity.
        model.queryFile(relId,
                new JsonCallback<ResponseData<List<FileEntity>>>(new TypeToken<ResponseData<List<FileEntity>>>() {
                }) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This callback never shows progress; it only hides it when the request
                        // ends.
                        if (isAttach)
                            view.hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData<List<FileEntity>> response) {
                        if (isAttach) {
                            // Success depends only on isSuccess, so an empty list is still shown
                            // and is not reported as an error.
                            if (response.isSuccess()) {
                                view.showFiles(response.getResult());
                            } else {
                                view.showError(response.getErrmsg());
                            }
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        if (isAttach)
                            view.showError(msg);
                    }
                });
    }
}
