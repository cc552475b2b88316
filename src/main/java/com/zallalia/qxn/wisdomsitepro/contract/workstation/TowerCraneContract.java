/*
 * Fetches the current data of one tower crane. getTowerCraneData takes equipId, and the View
 * receives a single TowerCraneInfo through showTowerCraneData; the presenter is built with
 * TowerCraneModel.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.TowerCraneInfo;
import com.zallalia.qxn.wisdomsitepro.model.TowerCraneModel;

/**
 * 塔吊实时数据
 */
public interface TowerCraneContract {
    interface View extends BaseView {
        void showTowerCraneData(TowerCraneInfo info);
    }

    abstract class Presenter extends BasePresenter<View, TowerCraneModel> {

        public Presenter(View view, TowerCraneModel model) {
            super(view, model);
        }

        public abstract void getTowerCraneData(String equipId);
    }
}
