/*
 * Handles weather logs and weather change records for a project through ProjectModel. saveWeather
 * takes a loose parameter map plus attachments, and addWeatherRecorder records who made a change.
 * The remaining getters load a paged log list, one project's change record, and either a date's
 * list of log details or its single detail. Each request returns nothing and has a matching View
 * method, and the two add and save paths report success without data.
 */
package com.zallalia.qxn.wisdomsitepro.contract.kanban;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherDetail;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherLogDetail;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherLogInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherRecorderInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

import java.util.HashMap;
import java.util.List;

/**
 * @desc 天气
 */
public interface WeatherContract {
    interface View extends BaseView {

        /**
         * 天气日志列表
         *
         * @param pageInfo
         */
        public void showWeatherLogList(PageInfo<WeatherLogInfo> pageInfo);

        /**
         * 天气变更记录
         *
         * @param recorderInfo
         */
        public void showWeatherRecorder(WeatherRecorderInfo recorderInfo);

        /**日志详情
         *
         * @param weatherDetail
         */
        public void showWeatherDetail(WeatherDetail weatherDetail);

        /**
         *
         * @param list
         */
        public void showWeatherLogDetail(List<WeatherLogDetail> list);

        /**
         * Pairs with addWeatherRecorder, while showSaveWeatherSuccess pairs with saveWeather, and
         * neither carries data.
         */
        public void showAddWeatherRecorderSuccess();
        public void showSaveWeatherSuccess();
    }

    /**
     * getWeatherLogDetail and getWeatherDetail take the same projectId and recordDate but lead to
     * different View methods: a list of WeatherLogDetail versus one WeatherDetail. The map given
     * to saveWeather has String keys and Object values, so the compiler does not check the names
     * or types of the saved fields.
     */
    abstract class Presenter extends BasePresenter<View, ProjectModel> {

        public Presenter(View view, ProjectModel model) {
            super(view, model);
        }

        /**保存相关
         *
         * @param params
         * @param fileList
         */
        public abstract void saveWeather( HashMap<String, Object> params, List<FileEntity> fileList);
        /**
         * 添加天气变更日志
         *
         * @param recordUserId
         * @param createUserId
         * @param userAccount
         */
        public abstract void addWeatherRecorder(String projectId, String recordUserId, String createUserId, String userAccount);

        /**
         * 天气日志列表
         * @param projectId
         * @param recordDate
         * @param pageIndex
         * @param pageSize
         */
        public abstract void getWeatherLog(String projectId, String recordDate, int pageIndex, int pageSize);

        /**
         * 获取天气日志
         *
         * @param projectId
         */
        public abstract void getWeatherRecorder(String projectId);

        /**
         * 天气日志详情列表
         *
         * @param projectId
         * @param recordDate
         */
        public abstract void getWeatherLogDetail(String projectId, String recordDate);

        /**
         * 天气日志
         *
         * @param projectId
         * @param recordDate
         */
        public abstract void getWeatherDetail(String projectId, String recordDate);
    }
}
