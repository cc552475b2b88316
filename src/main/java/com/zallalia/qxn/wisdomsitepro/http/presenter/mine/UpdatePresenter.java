/*
 * Fetches app update information and hands it to UpdateContract.View. getUpdateInfo passes appType
 * to the model and parses the reply as ResponseData<UpdateInfo>. A success goes to handleUpdate; a
 * failed flag or transport error goes to showError. No onStart or onFinish is overridden, so this
 * check opens and closes no progress indicator.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.mine;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.UpdateContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.UpdateInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.CommonModel;

/**
 * Requests update information for the int appType. Unlike the other presenters here, it goes through
 * CommonModel instead of PersonalModel.
 */
public class UpdatePresenter extends UpdateContract.Presenter {

    public UpdatePresenter(UpdateContract.View view, CommonModel model) {
        super(view, model);
    }

    @Override
    public void getUpdateInfo(int appType) {
        model.getUpdateInfo(appType, new JsonCallback<ResponseData<UpdateInfo>>(new TypeToken<ResponseData<UpdateInfo>>() {
        }) {

            @Override
            public void onSuccess(ResponseData<UpdateInfo> t) {
                if (isAttach) {
                    if (t.isSuccess()) {
                        // The result goes to handleUpdate unexamined; this presenter does not
                        // compare versions or decide whether an update is due.
                        view.handleUpdate(t.getResult());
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

        });
    }

}
