/*
 * Fetches the ProjectDetail for one project and drives the view through the request. A loading
 * message appears at start and hideProgress runs at finish. showProjectDetail gets the parsed
 * result when the reply's isSuccess() is true, and showError gets the server's errmsg otherwise.
 * Transport failures arrive in onError and show only msg. Each callback leaves the view alone when
 * isAttach is false.
 */
package com.zallalia.qxn.wisdomsitepro.presenter;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.GetProjectDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.ProjectDetail;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

public class GetProjectDetailPresenter extends GetProjectDetailContract.Presenter {

    /**
     * Passes view and model to the contract's base Presenter; the callbacks below use view and
     * model, which this class does not declare itself.
     */
    public GetProjectDetailPresenter(GetProjectDetailContract.View view, ProjectModel model) {
        super(view, model);
    }

    @Override
    public void getProjectDetail(String userAccount, String token, String projId, int type) {
        // All four arguments reach the model unchanged; nothing here checks them or type.
        model.getProjectDetail(userAccount, token, projId, type,
                new JsonCallback<ResponseData<ProjectDetail>>(new TypeToken<ResponseData<ProjectDetail>>() {
                }) {
                    @Override
                    public void onSuccess(ResponseData<ProjectDetail> response) {
                        if (isAttach) {
                            // onSuccess only means a reply was parsed. isSuccess() separates an
                            // accepted request from a server-side refusal, and a refusal still
                            // arrives here rather than in onError.
                            if (response.isSuccess()) {
                                view.showProjectDetail(response.getResult());
                            } else {
                                view.showError(response.getErrmsg());
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isAttach)
                            view.showProgress("获取数据中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isAttach)
                            view.hideProgress();
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        if (isAttach)
                            view.showError(msg);
                    }
                });
    }
}
