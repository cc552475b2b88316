/*
 * Manages buildings and their protection through SafeModel. getBuildingList answers with a
 * PageInfo of BuildingInfo and getBuildingDetail with a single BuildingInfo. addBuilding,
 * deleteBuilding and updateProtection all share the one showSubmitSuccess callback, so the View
 * cannot tell from it which one completed.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.BuildingInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;

import java.util.List;

/**
 * 安全防护：楼栋及其防护情况
 */
public interface SafeProtectionContract {
    interface View extends BaseView {
        void showBuildingList(PageInfo<BuildingInfo> pageInfo);

        void showBuildingDetail(BuildingInfo info);

        /**
         * A building was added or deleted, or its protection saved.
         */
        void showSubmitSuccess();
    }

    abstract class Presenter extends BasePresenter<View, SafeModel> {

        public Presenter(View view, SafeModel model) {
            super(view, model);
        }

        /**
         * Takes only the project id, with no page number or size, although the result is a
         * PageInfo.
         */
        public abstract void getBuildingList(String projId);

        public abstract void addBuilding(String projId, String buildName, int floors);

        public abstract void deleteBuilding(String id);

        public abstract void getBuildingDetail(String id);

        /**
         * Addresses one building by its id, not by project, and sends the protection text with its
         * attachments.
         */
        public abstract void updateProtection(String id, String defendContent, List<FileEntity> files);
    }
}
