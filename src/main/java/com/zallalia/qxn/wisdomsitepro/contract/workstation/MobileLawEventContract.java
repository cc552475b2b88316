/*
 * Covers events from a law enforcement recorder: listing them with filters, showing detail,
 * deleting, and adding with attached files. File uploads go through getUploadFileUrl and
 * uploadFile, which are answered by showUploadInfo and showUploadResult.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.EventFileUploadInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.EventUploadResult;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.MobileLawEventDetail;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.MobileLawEventInfo;
import com.zallalia.qxn.wisdomsitepro.model.MobileLawModel;

import java.io.File;
import java.util.List;

/**
 * 执法记录仪接口
 */
public interface MobileLawEventContract {

    abstract class Presenter extends BasePresenter<View, MobileLawModel> {

        public Presenter(View mView, MobileLawModel mModel) {
            super(mView, mModel);
        }

        /**
         * Takes size and page, yet the result is a MobileLawEventInfo, not a PageInfo.
         */
        public abstract void getEventList(String projId, String title,
                                          int size, int page, String startTime, String endTime,
                                          String reporter, String eventType, String workerType);

        /**
         * Detail and delete both address an event by id alone. Detail answers with a
         * MobileLawEventDetail, and delete with a no-argument success call.
         */
        public abstract void getEventDetail(String id);

        public abstract void deleteEvent(String id);

        /**
         * addEvent takes its attachments as a List of FileEntity, while uploadFile works on a
         * java.io.File and an upload url.
         */
        public abstract void addEvent(String projId, String title, String eventType,
                                      String emergency, String location, String description, List<FileEntity> fileList);

        /**
         * Requests upload info for a file name and a file size. The answer comes through
         * showUploadInfo.
         */
        public abstract void getUploadFileUrl(String fileName, long fileSize);

        /**
         * The file is sent to the given uploadUrl string, and the outcome reaches showUploadResult
         * as an EventUploadResult. The fileSize passed to getUploadFileUrl is a long, so it can
         * describe files larger than Integer.MAX_VALUE bytes.
         */
        public abstract void uploadFile(String uploadUrl, File file);
    }

    interface View extends BaseView {

        void showEventList(MobileLawEventInfo data);

        void showEventDetail(MobileLawEventDetail data);

        void showAddSuccess();

        void showDeleteSuccess();

        void showUploadInfo(EventFileUploadInfo data);

        void showUploadResult(EventUploadResult data);
    }
}
