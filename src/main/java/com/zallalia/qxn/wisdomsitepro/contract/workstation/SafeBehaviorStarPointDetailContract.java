/*
 * Pairs a safety-point detail View with a Presenter backed by SafeBehaviorStarModel. The void
 * lookup is keyed by project, activity and reporting user, and showDetail is the only callback.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.PointDetail;

public interface SafeBehaviorStarPointDetailContract {
    interface View extends BaseView {
        /**
         * PointDetail is imported from the ui adapter package.
         */
        void showDetail(PointDetail pointDetail);
    }

    abstract class Presenter extends BasePresenter<View, SafeBehaviorStarModel> {

        public Presenter(View iView, SafeBehaviorStarModel model) {
            super(iView, model);
        }

        /**
         * The point is found by its activity and the user who reported it.
         */
        public abstract void getPointDetail(String projId, String actionId, String reportUserId);
    }
}
