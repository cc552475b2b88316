/*
 * Declares a paged message list with deletion. The presenter on PersonalModel fetches a page by
 * number and deletes a message by its String id, and the view has one callback for each.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.mine;

import cdsp.android.http.ResponseData;
import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.info.MessageInfo;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

/**
 * 消息列表
 */
public interface MessageContract {
    interface View extends BaseView { // View层用来更新UI的接口
        void showMessageList(PageInfo<MessageInfo> pageInfo);

        /**
         * Delete results arrive as an uninterpreted ResponseData rather than a typed object.
         */
        void showDeleteMessage(ResponseData mResponseData);
    }

    abstract class Presenter extends BasePresenter<View, PersonalModel> { // Presenter层来连接Model取数据和View更新UI
        public Presenter(View view, PersonalModel model) {
            super(view, model);
        }

        public abstract void getMessageList(int currentPage);

        public abstract void deleteMessage(String messageId);
    }
}
