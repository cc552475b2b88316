/*
 * MVP contract for one board of the nine-boards-one-map set. A presenter built on ProjectModel
 * loads it, and the view gets a BrandInfo.
 */
package com.zallalia.qxn.wisdomsitepro.contract.kanban;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.kanban.BrandInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

/**
 * 九牌一图：一块牌子的内容（BrandInfo.type）
 */
public interface BrandContract {

    interface View extends BaseView {
        void showBrandInfo(BrandInfo info);
    }

    abstract class Presenter extends BasePresenter<View, ProjectModel> {

        public Presenter(View view, ProjectModel model) {
            super(view, model);
        }

        /**
         * The type selects which board is loaded.
         */
        public abstract void getBrandInfo(String projId, int type);
    }
}
