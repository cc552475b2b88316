/*
 * Bridges the project weather screen to ProjectModel: each request hands the model a JsonCallback
 * whose handlers forward the parsed result or an error message to the view. Every view call sits
 * behind the isAttach check, so a reply that arrives once that flag is false touches nothing. A
 * reply can fail in two ways: failures reported through onError show their msg, while a parsed
 * reply whose isSuccess() is false shows its errmsg. The three requests that take a time raise a
 * progress message in onStart, and all four clear progress in onFinish.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.ProjectWeatherContract;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherDayInfo2;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherIconInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherInfo2;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

import java.util.List;

public class ProjectWeatherPresenter extends ProjectWeatherContract.Presenter {

    public ProjectWeatherPresenter(ProjectWeatherContract.View view, ProjectModel model) {
        super(view, model);
    }

    @Override
    public void getWeather(String projectId) {
        // The anonymous TypeToken subclass keeps the full generic type ResponseData<WeatherInfo>
        // at runtime, which Gson needs to parse the nested result; a plain class literal would
        // lose the WeatherInfo argument.
        model.getWeather(projectId, new JsonCallback<ResponseData<WeatherInfo>>(new TypeToken<ResponseData<WeatherInfo>>() {
        }) {

            // Unlike the other three requests, this one overrides no onStart, so it never calls
            // showProgress itself, yet it still calls hideProgress when it finishes.
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                // The numeric code is ignored; only the message reaches the view.
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<WeatherInfo> responseData) {
                if (isAttach) {
                    // isSuccess() reflects the status carried inside a parsed reply, so a
                    // well-formed response can still end in showError with the server's errmsg.
                    if (responseData.isSuccess()) {
                        view.showWeather(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getWeather2(String projectId, String time) {
        // projectId and time are forwarded to the model unchanged; the presenter neither checks
        // nor formats the time string.
        model.getWeather2(projectId, time, new JsonCallback<ResponseData<WeatherInfo2>>(new TypeToken<ResponseData<WeatherInfo2>>() {
        }) {

            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    // The loading text is the same one used by the icon and day-detail requests,
                    // so the user sees the same message whichever of them is running.
                    view.showProgress("获取数据中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // hideProgress pairs with the showProgress call in onStart and, like every view
                // call here, runs only while isAttach is true.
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
            public void onSuccess(ResponseData<WeatherInfo2> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.showWeather2(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void setGetWeatherIconByMonth(String projectId, String time) {
        // The result here is a list, so the TypeToken spells out List<WeatherIconInfo> inside
        // ResponseData so that Gson can build each element.
        model.setGetWeatherIconByMonth(projectId, time, new JsonCallback<ResponseData<List<WeatherIconInfo>>>(new TypeToken<ResponseData<List<WeatherIconInfo>>>() {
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
            public void onSuccess(ResponseData<List<WeatherIconInfo>> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        // The list from getResult() is passed to the view as is; a null or empty
                        // result is not checked here and reaches showWeatherIcon unchanged.
                        view.showWeatherIcon(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getWeatherDetailByDay(String projectId, String time) {
        // Fetches the detail for a single time value, parsed as WeatherDayInfo2, and delivers it
        // through showWeatherDayInfo.
        model.getWeatherDetailByDay(projectId, time, new JsonCallback<ResponseData<WeatherDayInfo2>>(new TypeToken<ResponseData<WeatherDayInfo2>>() {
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
            public void onSuccess(ResponseData<WeatherDayInfo2> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.showWeatherDayInfo(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }
}
