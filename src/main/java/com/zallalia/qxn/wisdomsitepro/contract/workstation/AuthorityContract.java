/*
 * MVP contract on AuthorityModel for a project's department teams and the leader of one team. Each
 * of the two requests answers through its own view callback.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.DeptTeamInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.TeamLeader;
import com.zallalia.qxn.wisdomsitepro.model.AuthorityModel;

import java.util.List;

/**
 * 部门班组及班组负责人
 */
public interface AuthorityContract {
    interface View extends BaseView {

        void showDeptTeamList(List<DeptTeamInfo> deptTeams);

        void showTeamLeader(TeamLeader teamLeader);
    }

    abstract class Presenter extends BasePresenter<View, AuthorityModel> {

        public Presenter(View view, AuthorityModel model) {
            super(view, model);
        }

        public abstract void getDeptTeamList(String projectId, boolean isShowProgress);

        /**
         * Needs both the team id and the project id; the result goes to showTeamLeader.
         */
        public abstract void getTeamLeader(String teamId, String projectId);
    }
}
