/*
 * Runs two AuthorityModel requests: getDeptTeamList returns the project's DeptTeamInfo list, and
 * getTeamLeader returns the TeamLeader for one team in a project. Both follow the shared callback
 * pattern of a loading message, hideProgress on finish, and a success-flag check that chooses
 * between the view's show method and showError. Only getDeptTeamList lets the caller suppress the
 * loading message.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.AuthorityContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.DeptTeamInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.TeamLeader;
import com.zallalia.qxn.wisdomsitepro.model.AuthorityModel;

import java.util.List;

/**
 * Loads a project's departments with their teams, and a team's leader, through AuthorityModel.
 */
public class AuthorityPresenter extends AuthorityContract.Presenter {

    public AuthorityPresenter(AuthorityContract.View view, AuthorityModel model) {
        super(view, model);
    }

    /**
     * isShowProgress goes both to the model and into the callback; it is declared final so the
     * anonymous callback can read it.
     */
    @Override
    public void getDeptTeamList(String projectId, final boolean isShowProgress) {
        model.getDeptTeamList(projectId, isShowProgress, new JsonCallback<ResponseData<List<DeptTeamInfo>>>(new TypeToken<ResponseData<List<DeptTeamInfo>>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                // With isShowProgress false, the request runs without a loading message.
                if (isAttach && isShowProgress) {
                    view.showProgress("获取数据中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // hideProgress runs even when isShowProgress was false, so the view must tolerate
                // hiding a progress it never showed.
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
            public void onSuccess(ResponseData<List<DeptTeamInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showDeptTeamList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * teamId comes before projectId here and in the model call; both are Strings, so the compiler
     * will not catch a swap.
     */
    @Override
    public void getTeamLeader(String teamId, String projectId) {
        model.getTeamLeader(teamId, projectId, new JsonCallback<ResponseData<TeamLeader>>(new TypeToken<ResponseData<TeamLeader>>() {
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
            public void onSuccess(ResponseData<TeamLeader> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The TeamLeader result is passed as returned, with no null check.
                        view.showTeamLeader(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
