/*
 * Defines the MVP contract for global search. A Presenter is built on a View and a HomeModel and
 * runs search with a name, and the View receives the outcome through showSearchResult.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.home;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.info.SearchResultInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.HomeModel;

/**
 * 全局搜索
 */
public interface SearchContract {
    interface View extends BaseView {
        void showSearchResult(SearchResultInfo result);
    }

    abstract class Presenter extends BasePresenter<SearchContract.View, HomeModel> {

        public Presenter(SearchContract.View view, HomeModel model) {
            super(view, model);
        }

        public abstract void search(String name);
    }
}
