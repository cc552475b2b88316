/*
 * Loads two paged lists, SafeEduInfo records and SafeTechnologyInfo records, from SafeModel and
 * shows each page through the matching view method. Both methods take the same project, time-range
 * and paging arguments and forward them unchanged. Each anonymous JsonCallback hides progress in
 * onFinish. It reports a callback error or an unsuccessful response through showError, and it
 * passes a successful PageInfo to showSafeEduList or showSafeTechnologyList. Every view call is
 * guarded by isAttach.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeEduListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeEduInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeTechnologyInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;

/**
 * Neither callback overrides onStart, so this presenter never asks the view to show progress, only
 * to hide it.
 */
public class SafeEduPresenter extends SafeEduListContract.Presenter {
    public SafeEduPresenter(SafeEduListContract.View view, SafeModel model) {
        super(view, model);
    }

    @Override
    public void getSafeEduList(String projectId, String startTime, String endTime, int pageNum, int pageSize) {
        // startTime and endTime go to the model as strings with no parsing or checking here, so
        // their format is whatever the model expects. The same holds for getSafeEdeTechnologyList.
        model.getSafeEduList(projectId, startTime, endTime, pageNum, pageSize,
                new JsonCallback<ResponseData<PageInfo<SafeEduInfo>>>(new TypeToken<ResponseData<PageInfo<SafeEduInfo>>>(){}){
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
                    public void onSuccess(ResponseData<PageInfo<SafeEduInfo>> result) {
                        if (isAttach){
                            if (result.isSuccess())
                                view.showSafeEduList(result.getResult());
                            else
                                view.showError(result.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public void getSafeEdeTechnologyList(String projectId, String startTime, String endTime, int pageNum, int pageSize) {
        // The @Override ties the getSafeEdeTechnologyList spelling to the contract, so renaming it
        // here means renaming it there as well.
        model.getSafeEdeTechnologyList(projectId, startTime, endTime, pageNum, pageSize,
                new JsonCallback<ResponseData<PageInfo<SafeTechnologyInfo>>>(new TypeToken<ResponseData<PageInfo<SafeTechnologyInfo>>>(){}){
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
                    public void onSuccess(ResponseData<PageInfo<SafeTechnologyInfo>> result) {
                        if (isAttach){
                            if (result.isSuccess())
                                view.showSafeTechnologyList(result.getResult());
                            else
                                view.showError(result.getErrmsg());
                        }
                    }
                });
    }
}
