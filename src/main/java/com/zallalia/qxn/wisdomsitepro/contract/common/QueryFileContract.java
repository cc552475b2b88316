/*
 * MVP contract for listing the files attached to one record. A presenter built on CommonModel
 * takes the record's relId and gives the view the matching FileEntity list.
 */
package com.zallalia.qxn.wisdomsitepro.contract.common;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;

import java.util.List;

/**
 * 查询某条记录（relId）关联的文件
 */
public interface QueryFileContract {
    interface View extends BaseView {

        void showFiles(List<FileEntity> files);
    }

    abstract class Presenter extends BasePresenter<View, CommonModel> {

        public Presenter(View view, CommonModel model) {
            super(view, model);
        }

        public abstract void queryFile(String relId);
    }
}
