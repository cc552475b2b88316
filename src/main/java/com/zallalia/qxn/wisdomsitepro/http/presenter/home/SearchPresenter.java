/*
 * Sends a name search to HomeModel and shows the SearchResultInfo in a SearchContract view, with a
 * searching message while the request runs. Unsuccessful replies show errmsg, request errors show
 * message, and onFinish hides progress. All view calls are made only while isAttach is true.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.home;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.home.SearchContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.SearchResultInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.HomeModel;

public class SearchPresenter extends SearchContract.Presenter {

    public SearchPresenter(SearchContract.View view, HomeModel model) {
        super(view, model);
    }

    @Override
    public void search(String name) {
        // name is sent as given, so an empty or null search term is not filtered out here.
        model.search(name, new JsonCallback<ResponseData<SearchResultInfo>>(new TypeToken<ResponseData<SearchResultInfo>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<SearchResultInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The whole SearchResultInfo goes to the view unchanged; no result count
                        // or emptiness check is made here.
                        view.showSearchResult(data.getResult());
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

            // A fresh callback is built per search, so each request shows and later hides its own
            // progress.
            @Override
            public void onStart() {
                if (isAttach) {
                    view.showProgress("正在搜索中...");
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
