/*
 * Backs paged notice lists with OAModel. getNoticeList filters by project and title,
 * getNoticeMessageList filters by project only, and both take currindex and pagesize. Results come
 * back as PageInfo through showNoticeList and showNoticeMessageList respectively.
 */
package com.zallalia.qxn.wisdomsitepro.contract.kanban;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.NoticeInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.NoticeMessageInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * @desc 通知
 */
public interface NoticeListContract {
    interface View extends BaseView {

        /**
         * 公告列表
         *
         * @param pageInfo
         */
        public void showNoticeList(PageInfo<NoticeInfo> pageInfo);

        /**
         * Counterpart of getNoticeMessageList, whose items are NoticeMessageInfo, a different data
         * type from NoticeInfo.
         */
        public void showNoticeMessageList(PageInfo<NoticeMessageInfo> pageInfo);
    }

    abstract class Presenter extends BasePresenter<View, OAModel> {

        public Presenter(View view, OAModel model) {
            super(view, model);
        }

        /**
         * 公告列表
         *
         * @param projectId
         * @param title
         * @param currindex
         * @param pagesize
         */
        public abstract void getNoticeList(String projectId, String title, int currindex, int pagesize);

        /**
         * Takes no title, unlike getNoticeList, so message lists cannot be filtered by text.
         */
        public abstract void getNoticeMessageList(String projectId, int currindex, int pagesize);
    }
}
