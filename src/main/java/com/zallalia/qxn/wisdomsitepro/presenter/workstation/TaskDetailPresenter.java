/*
 * Loads one task and sends the actions taken on it. Each action is one asynchronous OAModel
 * request with its own anonymous JsonCallback. Every callback follows one pattern: showProgress on
 * start, hideProgress on finish, then either a per-action success method or showError with the
 * transport message or the server's errmsg. Write actions return NullEntity, so the view gets only
 * a success signal, and new task state is available only by calling getTaskDetail again. The
 * presenter keeps no task state, each method is independent, and all view calls are skipped while
 * isAttach is false.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.TaskDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OATaskDetail;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

import java.util.List;

/**
 * Task detail through OAModel: load it and act on it (cancel, urge, accept, comment, start with a
 * priority, report progress, add participants). Callers pass the arguments in the model's order (the
 * contract's names differ).
 */
public class TaskDetailPresenter extends TaskDetailContract.Presenter {

    public TaskDetailPresenter(TaskDetailContract.View view, OAModel model) {
        super(view, model);
    }

    @Override
    public void getTaskDetail(String taskId, int type) {
        // type is forwarded with taskId unchanged. The reply is parsed as OATaskDetail through the
        // TypeToken subclass, which keeps the generic type at runtime.
        model.getTaskDetail(taskId, type, new JsonCallback<ResponseData<OATaskDetail>>(new TypeToken<ResponseData<OATaskDetail>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("加载中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            // The code argument is not used, and only msg reaches showError.
            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<OATaskDetail> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // getResult() is passed to the view with no null check here.
                        view.showTaskDetail(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void cancelTask(String taskId) {
        // Cancel, urge and accept each send only the task id and differ only in the model call and
        // the success method. All three use the submitting message (提交中).
        model.cancelTask(taskId, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("提交中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showCancelTaskSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void urgeTask(String taskId) {
        // Urging forwards only taskId. A server refusal arrives as isSuccess() false and shows its
        // errmsg instead of calling showUrgeSuccess.
        model.urgeTask(taskId, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("提交中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showUrgeSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void acceptTask(String taskId) {
        // Accepting reports through showAcceptSuccess. No updated task comes back, so the task
        // data held by the view stays as loaded until getTaskDetail runs again.
        model.acceptTask(taskId, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("提交中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showAcceptSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void addTaskDynamic(String projectId, String content, String sendId, String relId, List<FileEntity> files) {
        // Posts a comment with optional files. The five values go to the model in order, and files
        // is forwarded as given, empty or not. It uses the sending message (发送中) instead of the
        // submitting one.
        model.addTaskDynamic(projectId, content, sendId, relId, files, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("发送中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            // As in every callback of this class, onError skips super and shows msg alone.
            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The reply carries no data, so the new comment does not come back through
                        // this callback.
                        view.showSendSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void startTask(String taskId, int level) {
        // level is passed as the int received, with no range check here, so any value the caller
        // picks reaches the model.
        model.startTask(taskId, level, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("提交中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // showStartTaskSuccess runs only after the server reports success. The
                        // chosen level is not returned to the view.
                        view.showStartTaskSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void taskProgressFeedback(String taskId, int progress) {
        // progress goes to the model unchanged and no bounds are applied here, so values such as
        // 50 and 150 are both sent as they are.
        model.taskProgressFeedback(taskId, progress, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("提交中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showProgressFeedbackSuccess();
                    } else {
                        // On a server refusal, errmsg is shown and showProgressFeedbackSuccess is
                        // not called.
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void taskParticipant(String projectId, String taskId, List<String> userIds) {
        // userIds is forwarded as the list given, including an empty list or one with repeated
        // ids. No de-duplication happens here.
        model.taskParticipant(projectId, taskId, userIds, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("提交中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // showTaskParticipant takes no argument, so the added participants are not
                        // returned to the view.
                        view.showTaskParticipant();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
