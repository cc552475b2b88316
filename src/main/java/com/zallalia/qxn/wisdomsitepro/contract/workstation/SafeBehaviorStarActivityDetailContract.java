/*
 * Pairs an activity-detail View with a Presenter backed by SafeBehaviorStarModel. It has one void
 * lookup by project and activity, and one callback that takes an ActivityDetail.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.ActivityDetail;

public interface SafeBehaviorStarActivityDetailContract {
    interface View extends BaseView {

        /**
         * ActivityDetail is imported from the ui adapter package, not from the data packages that
         * several other contracts use.
         */
        void showDetail(ActivityDetail activityDetail);
    }

    abstract class Presenter extends BasePresenter<View, SafeBehaviorStarModel> {

        public Presenter(View iView, SafeBehaviorStarModel model) {
            super(iView, model);
        }

        /**
         * projId comes before activityId, and both are strings.
         */
        public abstract void getActivityDetail(String projId, String activityId);
    }
}
