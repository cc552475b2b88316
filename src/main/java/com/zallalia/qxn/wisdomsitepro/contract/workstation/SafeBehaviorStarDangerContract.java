/*
 * Drives a cascading hidden-danger picker and its submission, backed by SafeBehaviorStarModel.
 * Each lookup takes the project id plus every choice made above it: the type list takes grade and
 * category, the project list adds type, and the content list adds item. All four list callbacks
 * receive DangerOptionInfo lists, and showInsertSuccess signals the submission.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DangerOptionInfo;

import java.util.List;

public interface SafeBehaviorStarDangerContract {
    interface View extends BaseView {

        /**
         * All four list callbacks share DangerOptionInfo, so the View tells the levels apart only
         * by which method is called.
         */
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

        public abstract void getDangerTypeList(String projId, String dangerGrade, String dangerCategory);

        /**
         * Unlike the other lookups, the second argument here is an int type.
         */
        public abstract void getDangerOption(String projId, int type);

        public abstract void getDangerProjectList(String projId, String dangerGrade, String dangerCategory, String dangerType);

        /**
         * Needs the full chain of grade, category, type and item, all strings in this fixed order.
         */
        public abstract void getDangerContentList(String projId, String dangerGrade, String dangerCategory, String dangerType, String dangerItem);

        /**
         * The signature takes the remark as a string and the files as a list of FileEntity objects.
         * showInsertSuccess carries no data back.
         */
        public abstract void insertDanger(String projId, String hiddenDangerLevel, String hiddenDangerCategory, String hiddenDangerType, String projectId, String contentId, String remark, List<FileEntity> fileList);
    }
}
