/*
 * Pairs a task-detail View with an OAModel-backed Presenter for loading a task and acting on it:
 * cancel, urge, accept, post a dynamic entry, start, report progress and set participants. Only
 * showTaskDetail carries data, and the seven other callbacks signal completion.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OATaskDetail;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

import java.util.List;

public interface TaskDetailContract {
    interface View extends BaseView {

        void showTaskDetail(OATaskDetail detail);

        void showCancelTaskSuccess();

        void showUrgeSuccess();

        void showAcceptSuccess();

        void showSendSuccess();

        void showStartTaskSuccess();

        void showProgressFeedbackSuccess();

        /**
         * Takes no data, even though the taskParticipant request sends a list of user ids.
         */
        void showTaskParticipant();
    }

    abstract class Presenter extends BasePresenter<View, OAModel> {

        public Presenter(View iView, OAModel model) {
            super(iView, model);
        }

        public abstract void getTaskDetail(String taskId, int type);

        public abstract void cancelTask(String taskId);

        public abstract void urgeTask(String taskId);

        public abstract void acceptTask(String taskId);

        /**
         * Its callback is showSendSuccess. Like insertDanger, it takes its files as a FileEntity
         * list.
         */
        public abstract void addTaskDynamic(String projectId, String content, String sendId, String relId, List<FileEntity> files);

        /**
         * startTask takes an int level and taskProgressFeedback an int progress. The signatures
         * place no bound on either value.
         */
        public abstract void startTask(String taskId, int level);

        public abstract void taskProgressFeedback(String taskId, int progress);

        public abstract void taskParticipant(String projectId, String taskId, List<String> userIds);
    }
}
