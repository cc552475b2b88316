/*
 * Pairs an image-compression screen with its presenter. compressorImages takes a list of file
 * paths and returns nothing. showCompressFilePaths on the View is the counterpart that receives a
 * list of paths.
 */
package com.zallalia.qxn.wisdomsitepro.contract.common;

import cdsp.android.model.BaseModel;
import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.CommonModel;

import java.util.List;

public interface ImageCompressorContract {
    interface View extends BaseView {

        /**
         * 压缩成功
         *
         * @param pathList
         */
        public void showCompressFilePaths(List<String> pathList);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        /**
         * Accepts a CommonModel specifically, though the generic model type is declared as
         * BaseModel.
         */
        public Presenter(View view, CommonModel model) {
            super(view, model);
        }

        /**
         * 开始压缩
         */
        public abstract void compressorImages(List<String> pathList );
    }
}
