/*
 * MVP contract for the list of the five parties of a project. A presenter built on ProjectModel
 * takes the project id and passes the FivePartyInfo list to showFivePartyList.
 */
package com.zallalia.qxn.wisdomsitepro.contract.kanban;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.kanban.FivePartyInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

import java.util.List;

/**
 * 五方单位列表
 */
public interface FivePartyContract {

    interface View extends BaseView {
        void showFivePartyList(List<FivePartyInfo> list);
    }

    abstract class Presenter extends BasePresenter<View, ProjectModel> {

        public Presenter(View view, ProjectModel model) {
            super(view, model);
        }

        public abstract void getFivePartyList(String projId);
    }
}
