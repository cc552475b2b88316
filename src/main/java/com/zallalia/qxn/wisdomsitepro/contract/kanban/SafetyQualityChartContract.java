/*
 * Backs the safety and quality dashboard chart with InspectionModel. getSafetyQualityChartInfo
 * takes a projectId, and showChartData is its only View counterpart, receiving a list of
 * SafetyQualityChartInfo.
 */
package com.zallalia.qxn.wisdomsitepro.contract.kanban;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.kanban.SafetyQualityChartInfo;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

import java.util.List;

/**
 * @desc 安全质量
 */
public interface SafetyQualityChartContract {
    interface View extends BaseView {
        
        /**
         * Receives all chart data at once as a plain list, with no paging.
         */
        public void showChartData(List<SafetyQualityChartInfo> list);
    }

    abstract class Presenter extends BasePresenter<View, InspectionModel> {

        public Presenter(View view, InspectionModel model) {
            super(view, model);
        }

        /**
         * 获取安全质量看板图表信息
         *
         * @param projectId
         */
        public abstract void getSafetyQualityChartInfo(String projectId);
    }

}
