/*
 * Submits one quality record through SafeModel. addQualityRecord takes the int type, the project
 * id, a map of form fields and the attachments, and the View's showAddSuccess is its completion
 * callback.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;

import java.util.HashMap;
import java.util.List;

/**
 * 质量资料：混凝土现场验收（type 1）、抗压抗渗试验（type 2）
 */
public interface QualityRecordContract {
    interface View extends BaseView {
        void showAddSuccess();
    }

    abstract class Presenter extends BasePresenter<View, SafeModel> {

        public Presenter(View view, SafeModel model) {
            super(view, model);
        }

        public abstract void addQualityRecord(int type, String projId, HashMap<String, Object> params, List<FileEntity> files);
    }
}
