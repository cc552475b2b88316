/*
 * Defines the screen-and-presenter pair for adding a construction log. The presenter takes the
 * form values and the attachment list, and the View's showAddSuccess is its completion callback.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.model.ConstructLogModel;

import java.util.List;

/**
 * 新增施工日志
 */
public interface ConstructLogAddContract {
    interface View extends BaseView {
        void showAddSuccess();
    }

    abstract class Presenter extends BasePresenter<View, ConstructLogModel> {

        public Presenter(View view, ConstructLogModel model) {
            super(view, model);
        }

        /**
         * Every form value is a String, temperature and wind level included; attachments travel as
         * FileEntity records.
         */
        public abstract void addConstructLog(String projId, String recordDate, String weather, String windLevel, String temperature, String emergency, String production, String quality, List<FileEntity> files);
    }
}
