/*
 * Wraps six ProjectModel calls for weather records. There are two writes, saveWeather with a
 * parameter map and files and addWeatherRecorder, and four reads: the paged log, the recorder, the
 * log detail list, and the one-day detail keyed by projectId and recordDate. Each call builds its
 * own JsonCallback, with a Gson TypeToken naming the exact reply type, and sends the result to a
 * matching show method or the error message to showError. The two writes and the two detail reads
 * show a loading message in onStart, while getWeatherLog and getWeatherRecorder only hide progress
 * in onFinish. The calls share no state and need no particular order.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.WeatherContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherDetail;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherLogDetail;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherLogInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherRecorderInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for one day's weather record (detail, logs, save) and the weather recorder, through
 * ProjectModel.
 */
public class WeatherPresenter extends WeatherContract.Presenter {

    public WeatherPresenter(WeatherContract.View view, ProjectModel model) {
        super(view, model);
    }

    /**
     * params and fileList are passed to the model untouched; which keys the map must hold is
     * settled beyond this presenter, which checks neither argument.
     */
    @Override
    public void saveWeather(HashMap<String, Object> params, List<FileEntity> fileList) {
        model.saveWeather(params, fileList, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    // The submitting message stays up until onFinish hides it, whether the save
                    // succeeds or fails.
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
                        // Success carries no data to the view; only showSaveWeatherSuccess is
                        // called.
                        view.showSaveWeatherSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * The four identifiers are forwarded to the model in the order received; all are Strings, so
     * swapping two of them still compiles.
     */
    @Override
    public void addWeatherRecorder(String projectId, String recordUserId, String createUserId, String userAccount) {
        model.addWeatherRecorder(projectId, recordUserId, createUserId, userAccount, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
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
                        view.showAddWeatherRecorderSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * Pages through log entries for one projectId and recordDate; pageIndex and pageSize go
     * unchanged to the model, and the caller keeps the paging position.
     */
    @Override
    public void getWeatherLog(String projectId, String recordDate, int pageIndex, int pageSize) {
        model.getWeatherLog(projectId, recordDate, pageIndex, pageSize, new JsonCallback<ResponseData<PageInfo<WeatherLogInfo>>>(new TypeToken<ResponseData<PageInfo<WeatherLogInfo>>>() {
        }) {
            // No loading message is shown for this read, but hideProgress still runs on finish and
            // clears any indicator the view has up.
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
            public void onSuccess(ResponseData<PageInfo<WeatherLogInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The full PageInfo is passed so the view gets page data along with the
                        // list.
                        view.showWeatherLogList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * Reads the recorder for the whole project; unlike the day-based reads, it takes no
     * recordDate.
     */
    @Override
    public void getWeatherRecorder(String projectId) {
        model.getWeatherRecorder(projectId, new JsonCallback<ResponseData<WeatherRecorderInfo>>(new TypeToken<ResponseData<WeatherRecorderInfo>>() {
        }) {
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
            public void onSuccess(ResponseData<WeatherRecorderInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showWeatherRecorder(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * Uses the same projectId and recordDate pair as getWeatherDetail but returns a list of
     * WeatherLogDetail.
     */
    @Override
    public void getWeatherLogDetail(String projectId, String recordDate) {
        model.getWeatherLogDetail(projectId, recordDate, new JsonCallback<ResponseData<List<WeatherLogDetail>>>(new TypeToken<ResponseData<List<WeatherLogDetail>>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("获取数据中...");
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
            public void onSuccess(ResponseData<List<WeatherLogDetail>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The list goes to the view unchecked; only isSuccess decides this branch.
                        view.showWeatherLogDetail(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * Returns a single WeatherDetail for one day; a successful reply with a null result still
     * reaches showWeatherDetail, since only isSuccess is tested.
     */
    @Override
    public void getWeatherDetail(String projectId, String recordDate) {
        model.getWeatherDetail(projectId, recordDate, new JsonCallback<ResponseData<WeatherDetail>>(new TypeToken<ResponseData<WeatherDetail>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("获取数据中...");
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
            public void onSuccess(ResponseData<WeatherDetail> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showWeatherDetail(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
