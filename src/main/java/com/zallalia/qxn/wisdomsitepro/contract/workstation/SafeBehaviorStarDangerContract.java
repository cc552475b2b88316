package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DangerOptionInfo;

import java.util.List;

/**
 * All four lists share the DangerOptionInfo type, so the View tells type, option, project and
 * content apart only by which callback fires.
 */
public interface SafeBehaviorStarDangerContract {
    interface View extends BaseView {

        void showDangerType(List<DangerOptionInfo> list);

        void showDangerOption(List<DangerOptionInfo> list);

        void showDangerProject(List<DangerOptionInfo> list);

        void showDangerContent(List<DangerOptionInfo> list);

        void showInsertSuccess();
    }

    abstract class Presenter extends BasePresenter<View, SafeBehaviorStarModel> {

        public Presenter(View iView, SafeBehaviorStarModel model) {
            super(iView, model);
        }

        public abstract void getDangerTypeList(String departmentID, String projectID, String departmentNameChr);

        /**
         * Unlike the other lookups, the second argument here is an int id.
         */
        public abstract void getDangerOption(String safeActivityDangerId, int id);

        public abstract void getDangerProjectList(String projectID, String activityID, String fatherID, String departmentNameChr);

        public abstract void getDangerContentList(String projectID, String activityID, String fatherID, String categoryEntry, String departmentNameChr);

        /**
         * The signature requires both a fileIds string and a list of FileEntity objects.
         * showInsertSuccess carries no data back.
         */
        public abstract void insertDanger(String entryUserID, String departmentID, String projectID, String activityID, String itemName, String itemVal, String fileIds, List<FileEntity> files);
    }
}
