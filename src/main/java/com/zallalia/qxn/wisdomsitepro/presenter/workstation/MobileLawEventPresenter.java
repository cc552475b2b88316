/*
 * Connects the mobile law event screen to MobileLawModel. Each public method passes its arguments
 * to the model method of the same name, along with a JsonCallback that turns the reply into
 * exactly one view call. Listing, adding, detail and deletion all share that shape. Attachments go
 * through getUploadFileUrl, which hands the view an EventFileUploadInfo, and uploadFile, which
 * hands it an EventUploadResult. The presenter keeps no fields of its own, so any value one call
 * needs from an earlier result is carried by the view. Every callback touches the view only while
 * the inherited isAttach flag is true; a reply that lands after that is dropped.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.MobileLawEventContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.EventFileUploadInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.EventUploadResult;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.MobileLawEventDetail;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.MobileLawEventInfo;
import com.zallalia.qxn.wisdomsitepro.model.MobileLawModel;

import java.io.File;
import java.util.List;

public class MobileLawEventPresenter extends MobileLawEventContract.Presenter {
    /**
     * The callbacks below reach the screen and the data layer through the inherited fields view
     * and model, which the super call receives.
     */
    public MobileLawEventPresenter(MobileLawEventContract.View view, MobileLawModel model) {
        super(view, model);
    }

    @Override
    public void getEventList(String projId, String title,
                             int size, int page, String startTime, String endTime, String reporter, String eventType, String workerType) {
        // Filters pass through unchanged and unvalidated, and size and page are not range-checked,
        // so paging rules belong to the model and server. The anonymous TypeToken subclass keeps
        // the full generic type ResponseData<MobileLawEventInfo> at runtime, which a plain class
        // literal would lose, so the callback can parse the JSON into that type.
        model.getEventList(projId,  title, size, page, startTime, endTime, reporter, eventType, workerType, new JsonCallback<ResponseData<MobileLawEventInfo>>(new TypeToken<ResponseData<MobileLawEventInfo>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                // Each view call waits on isAttach because the reply arrives asynchronously, and
                // by then the view may no longer be attached.
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int statusCode, String errorMsg) {
                // statusCode is not used here; only errorMsg reaches the view, through the same
                // showError that reports server-side failures in onSuccess.
                if (isAttach) {
                    view.showError(errorMsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<MobileLawEventInfo> responseData) {
                if (isAttach) {
                    // A reply can be parsed yet still report failure, so isSuccess chooses between
                    // showing the result and showing the server's errmsg; either way the view gets
                    // exactly one call.
                    if (responseData.isSuccess()) {
                        view.showEventList(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * As in getEventList, no progress is opened here, but onFinish hides it.
     */
    @Override
    public void addEvent(String projId, String title, String eventType, String emergency, String location,
                         String description,List<FileEntity> fileList) {
        // fileList is forwarded as given, with no check for null, empty or duplicate entries. The
        // reply is typed ResponseData<String>, but its result is never read: on success the view
        // is only told that the add worked.
        model.addEvent(projId, title,  eventType, emergency, location, description,fileList,
                new JsonCallback<ResponseData<String>>(new TypeToken<ResponseData<String>>() {
                }) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isAttach) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    protected void onError(int statusCode, String errorMsg) {
                        if (isAttach) {
                            view.showError(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseData<String> responseData) {
                        if (isAttach) {
                            if (responseData.isSuccess()) {
                                view.showAddSuccess();
                            } else {
                                view.showError(responseData.getErrmsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void getUploadFileUrl(String fileName, long fileSize) {
        // fileName and fileSize reach the model untouched; a size of zero or a negative long is
        // not rejected here.
        model.getUploadFileUrl(fileName, fileSize,
                new JsonCallback<ResponseData<EventFileUploadInfo>>(new TypeToken<ResponseData<EventFileUploadInfo>>() {
                }) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isAttach) {
                            // Unlike getEventList and addEvent, this request opens its own
                            // progress message in onStart, and onFinish closes it.
                            view.showProgress("获取附件上传路径...");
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
                    protected void onError(int statusCode, String errorMsg) {
                        if (isAttach) {
                            view.showError(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseData<EventFileUploadInfo> responseData) {
                        if (isAttach) {
                            if (responseData.isSuccess()) {
                                // The EventFileUploadInfo is handed to the view as parsed. The
                                // presenter stores nothing from it, and uploadFile takes its
                                // uploadUrl as an argument rather than reading it from here.
                                view.showUploadInfo(responseData.getResult());
                            } else {
                                view.showError(responseData.getErrmsg());
                            }
                        }
                    }
                });
    }

    /**
     * Sends the file to the given uploadUrl. The outcome reaches the view either as showUploadResult
     * or as an error message.
     */
    @Override
    public void uploadFile(String uploadUrl, File file) {
        // The File is passed to the model as is; whether it exists or can be read is not checked
        // in this method.
        model.uploadFile(uploadUrl, file, new JsonCallback<ResponseData<EventUploadResult>>(new TypeToken<ResponseData<EventUploadResult>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("上传文件中...");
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
            protected void onError(int statusCode, String errorMsg) {
                if (isAttach) {
                    view.showError(errorMsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<EventUploadResult> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.showUploadResult(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getEventDetail(String id) {
        // id is forwarded unchecked; on success showEventDetail receives the parsed
        // MobileLawEventDetail, and on any failure it receives nothing.
        model.getEventDetail(id, new JsonCallback<ResponseData<MobileLawEventDetail>>(
                new TypeToken<ResponseData<MobileLawEventDetail>>() {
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
            protected void onError(int statusCode, String errorMsg) {
                if (isAttach) {
                    view.showError(errorMsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<MobileLawEventDetail> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.showEventDetail(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void deleteEvent(String id) {
        // The reply is typed with NullEntity because only success or failure matters: the result
        // is never read, and showDeleteSuccess takes no argument.
        model.deleteEvent(id, new JsonCallback<ResponseData<NullEntity>>(
                new TypeToken<ResponseData<NullEntity>>() {
                }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("删除中...");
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
            protected void onError(int statusCode, String errorMsg) {
                if (isAttach) {
                    view.showError(errorMsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.showDeleteSuccess();
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }

}
