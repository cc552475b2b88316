/*
 * MVP contract for uploading files to a project. A presenter built on CommonModel takes the
 * project id and the local files, and gives the view one FileEntity record per uploaded file.
 */
package com.zallalia.qxn.wisdomsitepro.contract.common;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;

import java.io.File;
import java.util.List;

/**
 * 上传项目文件，返回每个文件的记录（fileId等）。与http.contract.common.UploadContract（会员服务的公共/私有上传，
 * 返回地址）不是同一个接口。
 */
public interface UploadContract {
    interface View extends BaseView {

        void showUploadInfo(List<FileEntity> list);
    }

    abstract class Presenter extends BasePresenter<View, CommonModel> {

        public Presenter(View view, CommonModel model) {
            super(view, model);
        }

        public abstract void upload(String projId, List<File> files);
    }
}
