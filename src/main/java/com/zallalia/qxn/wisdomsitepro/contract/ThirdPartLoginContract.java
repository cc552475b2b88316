/*
 * Declares the contract for signing in with, binding and unbinding third-party accounts over a
 * LoginModel. A third-party account is identified by an int type together with an id or openId.
 * The View gets a LoginInfo after login or after one bind form, a ThirdPartBindInfo for the
 * bind-state query, and a String from the AliPay info request.
 */
package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.ThirdPartBindInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;

public interface ThirdPartLoginContract {
    abstract class Presenter extends BasePresenter<View, LoginModel> {
        public Presenter(View view, LoginModel model) {
            super(view, model);
        }

        /*第三方登陆
        第三方类型(0:微信，1：qq)、第三方登陆唯一标示openId
*/
        public abstract void thirdPartLogin(String openId, int thirdPartType);

        //第三方解除绑定
        public abstract void unbindThirdPart(int thirdPartType);

        /*第三方绑定
        * 1.openid  2.验证码 3.第三方类型*/
        public abstract void bindThirdPart(String phone, String id, String verifyCode, int thirdPartType);


        //获取支付宝登录信息加密字
        public abstract void getAliPayInfoStr();

        /**
         * Binding variant keyed by the third-party id alone; number is not sent.
         */
        public abstract void bindThirdPart2(String number, String id, int thirdPartType);

        /**
         * 查询第三方绑定信息
         */
        public abstract void getThirdPartBindState();
    }

    interface View extends BaseView {
        /**
         * bindSuccess is overloaded: the form with no arguments and the LoginInfo form are
         * separate callbacks, so an implementation must handle both.
         */
        void bindSuccess();

        void thirdPartLoginSuccess(LoginInfo info);

        void unBindSuccess();

        void bindSuccess(LoginInfo info);

        void thirdPartUnbind();

        void showAliPayInfoStr(String info);

        void showBindInfo(ThirdPartBindInfo info);
    }
}
