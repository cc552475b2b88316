/*
 * MVP contract for a project's video monitoring. A presenter built on ProjectModel takes the
 * project id and passes the monitored areas, each with its cameras, to the view as a VideoAreaInfo
 * list.
 */
package com.zallalia.qxn.wisdomsitepro.contract.kanban;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.kanban.VideoAreaInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

import java.util.List;

/**
 * 视频监控：项目的监控区域及摄像头
 */
public interface VideoMonitorContract {

    interface View extends BaseView {
        void showVideoMonitorList(List<VideoAreaInfo> list);
    }

    abstract class Presenter extends BasePresenter<View, ProjectModel> {

        public Presenter(View view, ProjectModel model) {
            super(view, model);
        }

        public abstract void getVideoMonitorList(String projId);
    }
}
