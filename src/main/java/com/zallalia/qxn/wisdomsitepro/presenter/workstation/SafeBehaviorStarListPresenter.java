/*
 * Fetches three paged lists (activities, dangers and points) through SafeBehaviorStarModel and
 * hands each page to a matching view method. Each public method forwards its filter and paging
 * arguments to the model, together with an anonymous JsonCallback built from a Gson TypeToken.
 * That callback then routes the outcome. A response with isSuccess true goes to showActivityList,
 * showDangerList or showPointList. A callback error or an unsuccessful response goes to showError.
 * Every view call is guarded by isAttach, and progress is hidden in onFinish.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.SafeBehaviorStarListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.ActivityInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DangerInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.PointInfo;

/**
 * The view, model and isAttach used below are inherited from
 * SafeBehaviorStarListContract.Presenter, not declared here.
 */
public class SafeBehaviorStarListPresenter extends SafeBehaviorStarListContract.Presenter {

    public SafeBehaviorStarListPresenter(SafeBehaviorStarListContract.View view, SafeBehaviorStarModel model) {
        super(view, model);
    }

    @Override
    public void getActivityList(String projId, String startTime, String endTime, int actionStatus, String name, int pageNum, int pageSize) {
        // The anonymous TypeToken subclass keeps the full generic type
        // ResponseData<PageInfo<ActivityInfo>> at runtime, which a class literal cannot express
        // because of erasure. pageNum and pageSize pass through unchanged, so page 2 of size 20 is
        // requested exactly as given; this presenter computes no offsets.
        model.getActivityList(projId, startTime, endTime, actionStatus, name,pageNum,pageSize, new JsonCallback<ResponseData<PageInfo<ActivityInfo>>>(new TypeToken<ResponseData<PageInfo<ActivityInfo>>>(){}) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }

            @Override
            protected void onError(int errCode, String msg) {
                if (isAttach)
                    view.showError(msg);
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<ActivityInfo>> result) {
                if (isAttach) {
                    if (result.isSuccess())
                        view.showActivityList(result.getResult());
                    else
                        view.showError(result.getErrmsg());
                }
            }
        });
    }

    @Override
    public void getDangerList(String projId, String createUserId, String startTime, String endTime, int verifyStatus, int pageNum, int pageSize) {
        // Same flow as the activity list. projId and createUserId come first and pageNum and
        // pageSize last, matching the model call.
        model.getDangerList(projId, createUserId, startTime, endTime, verifyStatus,pageNum,pageSize, new JsonCallback<ResponseData<PageInfo<DangerInfo>>>(new TypeToken<ResponseData<PageInfo<DangerInfo>>>(){}) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }

            @Override
            protected void onError(int errCode, String msg) {
                if (isAttach)
                    view.showError(msg);
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<DangerInfo>> result) {
                if (isAttach) {
                    if (result.isSuccess())
                        view.showDangerList(result.getResult());
                    else
                        view.showError(result.getErrmsg());
                }
            }
        });
    }

    @Override
    public void getPointList(String projId, String actionName, String reportName, int pageNum, int pageSize) {
        // Points are filtered by actionName and reportName rather than by a time range or status.
        // The callback routing is the same as in getActivityList.
        model.getPointList(projId, actionName, reportName,pageNum,pageSize, new JsonCallback<ResponseData<PageInfo<PointInfo>>>(new TypeToken<ResponseData<PageInfo<PointInfo>>>(){}) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }

            @Override
            protected void onError(int errCode, String msg) {
                if (isAttach)
                    view.showError(msg);
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<PointInfo>> result) {
                if (isAttach) {
                    if (result.isSuccess())
                        view.showPointList(result.getResult());
                    else
                        view.showError(result.getErrmsg());
                }
            }
        });
    }
}
