/*
 * Uploads one file or a list of files to public or private storage through CommonModel and reports
 * progress, result or error to an UploadContract view. Two callbacks are built once per presenter
 * and reused: the single-file methods share callbackSingle and the list methods share callback, so
 * two uploads of the same kind go through one callback object. Both callbacks show an uploading
 * text on start, treat code 0 as success and pass the server's msg to showError otherwise.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.common;

import cdsp.android.http.JsonCallback;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.common.UploadContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.UploadInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.UploadSingleInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.CommonModel;

import java.io.File;
import java.util.List;

public class UploadPresenter extends UploadContract.Presenter {

    public UploadPresenter(UploadContract.View view, CommonModel model) {
        super(view, model);
    }
    JsonCallback callbackSingle = new JsonCallback<UploadSingleInfo>(new TypeToken<UploadSingleInfo>() {
    }) {
        @Override
        public void onSuccess(UploadSingleInfo data) {
            if (isAttach) {
                // A null body matches neither branch, so onSuccess then calls nothing on the view;
                // a body with any code other than 0, such as 1, shows its msg instead.
                if (data != null&&data.getCode()==0) {
                    view.showUploadSingleResult(data);
                } else if (data != null) {
                    view.showError(data.getMsg());
                }
            }
        }

        @Override
        protected void onError(int errorCode, String message) {
            if (isAttach) {
                view.showError(message);
            }
        }

        @Override
        public void onStart() {
            if (isAttach) {
                view.showProgress("上传中...");
            }
        }

        @Override
        public void onFinish() {
            if (isAttach) {
                view.hideProgress();
            }
        }
    };
    /**
     * Same flow as callbackSingle, but the UploadInfo for a list upload goes to showUploadResult.
     */
    JsonCallback callback = new JsonCallback<UploadInfo>(new TypeToken<UploadInfo>() {
    }) {
        @Override
        public void onSuccess(UploadInfo data) {
            if (isAttach) {
                if (data != null&&data.getCode()==0) {
                    view.showUploadResult(data);
                } else if (data != null) {
                    view.showError(data.getMsg());
                }
            }
        }

        @Override
        protected void onError(int errorCode, String message) {
            if (isAttach) {
                view.showError(message);
            }
        }

        @Override
        public void onStart() {
            if (isAttach) {
                view.showProgress("上传中...");
            }
        }

        @Override
        public void onFinish() {
            if (isAttach) {
                view.hideProgress();
            }
        }
    };

    /**
     * file, folder and isMark are forwarded unchanged; the public and private variants differ only
     * in which model call is made.
     */
    @Override
    public void uploadSinglePublic(File file, String folder, boolean isMark) {
        model.uploadSinglePublic(file, folder, isMark, callbackSingle);
    }

    @Override
    public void uploadSinglePrivate(File file, String folder, boolean isMark) {
        model.uploadSinglePrivate(file, folder, isMark, callbackSingle);
    }

    @Override
    public void uploadPublic(List<File> fileList, String folder, boolean isMark) {
        model.uploadPublic(fileList, folder, isMark, callback);
    }

    @Override
    public void uploadPrivate(List<File> fileList, String folder, boolean isMark) {
        model.uploadPrivate(fileList, folder, isMark, callback);
    }

}
