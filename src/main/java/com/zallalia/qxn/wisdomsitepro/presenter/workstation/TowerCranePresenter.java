/*
 * Requests one crane's data by equipId through TowerCraneModel and shows it with
 * view.showTowerCraneData. The callback brackets the request with a "获取数据中..." progress in onStart
 * and hideProgress in onFinish. A callback error, or a reply whose isSuccess() is false, ends in
 * showError with its message. Each view call happens only while isAttach is true.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.TowerCraneContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.TowerCraneInfo;
import com.zallalia.qxn.wisdomsitepro.model.TowerCraneModel;

/**
 * Loads one tower crane's live data.
 */
public class TowerCranePresenter extends TowerCraneContract.Presenter {

    public TowerCranePresenter(TowerCraneContract.View view, TowerCraneModel model) {
        super(view, model);
    }

    @Override
    public void getTowerCraneData(String equipId) {
        // The TypeToken subclass carries ResponseData<TowerCraneInfo> to Gson at run time, so the
        // result is parsed as TowerCraneInfo.
        model.getTowerCraneData(equipId, new JsonCallback<ResponseData<TowerCraneInfo>>(new TypeToken<ResponseData<TowerCraneInfo>>() {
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
            public void onSuccess(ResponseData<TowerCraneInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showTowerCraneData(data.getResult());
                    } else {
                        // The server's own failure flag is reported the same way as an error that
                        // reaches onError.
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
