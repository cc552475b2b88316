/*
 * Backs the notice-detail screen with OAModel. getNoticeDetail loads one notice by id for
 * showNoticeDetail. cancelNotice takes the same kind of id and pairs with showCancelSuccess, which
 * carries no data.
 */
package com.zallalia.qxn.wisdomsitepro.contract.kanban;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.kanban.NoticeInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * @desc 公告详情
 */
public interface NoticeDetailContract {
    interface View extends BaseView {

        /**
         * 公告详情
         * @param detailInfo
         */
        public void showNoticeDetail(NoticeInfo detailInfo);

        /**
         * 取消公告成功
         */
        public void showCancelSuccess();
    }

    abstract class Presenter extends BasePresenter<View, OAModel> {

        /**
         * Subclasses implement both request methods, and the View and model are passed on to
         * BasePresenter.
         */
        public Presenter(View view, OAModel model) {
            super(view, model);
        }

        /**
         * 通知详情
         *
         * @param noticeId
         */
        public abstract void getNoticeDetail(String noticeId);

        /**
         * 取消公告
         *
         * @param noticeId 公告ID
         */
        public abstract void cancelNotice(String noticeId);
    }
}
