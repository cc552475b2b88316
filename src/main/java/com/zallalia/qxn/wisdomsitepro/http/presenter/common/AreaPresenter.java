/*
 * Asks CommonModel for the area list and routes the reply to an AreaContract view. A successful
 * page is stored in AreaCache and then shown, while a failed reply or a request error becomes
 * showError, and onFinish hides progress. Every callback touches the view only while isAttach is
 * true.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.common;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.cache.AreaCache;
import com.zallalia.qxn.wisdomsitepro.http.contract.common.AreaContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.AreaInfo;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.CommonModel;

public class AreaPresenter extends AreaContract.Presenter {

    public AreaPresenter(AreaContract.View view, CommonModel model) {
        super(view, model);
    }

    @Override
    public void getAreaList() {
        model.getAreaList(new JsonCallback<ResponseData<PageInfo<AreaInfo>>>(new TypeToken<ResponseData<PageInfo<AreaInfo>>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<PageInfo<AreaInfo>> data) {
                // The cache write sits inside this check, so a reply that arrives while isAttach
                // is false leaves AreaCache unchanged.
                if (isAttach) {
                    if (data.isSuccess()) {
                        // Only the page's list goes into the cache, and it is written before
                        // showAreaList runs, so the cache already holds it when the view receives
                        // the page.
                        AreaCache.setAreaList(data.getResult().getList());
                        view.showAreaList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String message) {
                if (isAttach) {
                    view.showError(message);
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
