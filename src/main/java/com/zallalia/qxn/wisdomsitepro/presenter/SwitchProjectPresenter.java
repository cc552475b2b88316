/*
 * Sends a switch-project request for an account and project id and tells the view whether it
 * worked. The reply is typed as ResponseData<NullEntity>, so success carries no data and only
 * triggers showSwitchProjectSuccess. A refused reply shows errmsg and a failed request shows msg.
 * A progress message is shown at start and hidden at finish.
 */
package com.zallalia.qxn.wisdomsitepro.presenter;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.SwitchProjectContract;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

public class SwitchProjectPresenter extends SwitchProjectContract.Presenter {

    /**
     * view and model go to the contract's base Presenter; this class declares neither and reaches
     * both from the callbacks below.
     */
    public SwitchProjectPresenter(SwitchProjectContract.View view, ProjectModel model) {
        super(view, model);
    }

    @Override
    public void switchProject(String userAccount, String projId) {
        model.switchProject(userAccount, projId,
                new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
                }) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isAttach)
                            view.showProgress("切换项目中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isAttach)
                            view.hideProgress();
                    }

                    public void onSuccess(ResponseData<NullEntity> response) {
                        if (isAttach) {
                            // The view learns the result only through showSwitchProjectSuccess or
                            // showError. hideProgress comes separately from onFinish.
                            if (response.isSuccess()) {
                                view.showSwitchProjectSuccess();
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
