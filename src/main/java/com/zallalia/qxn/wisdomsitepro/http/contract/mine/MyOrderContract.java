package com.zallalia.qxn.wisdomsitepro.http.contract.mine;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.info.OrderInfo;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

public interface MyOrderContract {

    interface View extends BaseView { // View层用来更新UI的接口

        void showOrderList(PageInfo<OrderInfo> orderInfoPageInfo);
    }

    abstract class Presenter extends BasePresenter<View, PersonalModel> { // Presenter层来连接Model取数据和View更新UI
        public Presenter(View view, PersonalModel model) {
            super(view, model);
        }

        /**
         * Page number plus two Strings, projId and userAccount; the matching page comes back as
         * one PageInfo through showOrderList.
         */
        public abstract void getOrderList(int currentPage, String projId, String userAccount);

    }
}
