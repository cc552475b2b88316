/*
 * Pairs an upload screen's View with its Presenter for sending files to the file server, either as
 * a batch or one file at a time, and each as public or private. The presenter is built from the
 * view and a CommonModel. Every upload call passes a subdirectory and a mark flag, and results
 * come back through the View's two callbacks, one taking UploadInfo and one taking
 * UploadSingleInfo.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.common;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.info.UploadInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.UploadSingleInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.CommonModel;

import java.io.File;
import java.util.List;

public interface UploadContract {

    interface View extends BaseView {

        void showUploadResult(UploadInfo info);

        void showUploadSingleResult(UploadSingleInfo info);
    }

    abstract class Presenter extends BasePresenter<UploadContract.View, CommonModel> {

        public Presenter(UploadContract.View view, CommonModel model) {
            super(view, model);
        }

        public abstract void uploadPublic(List<File> files, String subDir, boolean isMark);

        public abstract void uploadPrivate(List<File> files, String subDir, boolean isMark);

        public abstract void uploadSinglePublic(File file, String subDir, boolean isMark);

        public abstract void uploadSinglePrivate(File file, String subDir, boolean isMark);
    }
}
