/*
 * Requests an SMS verification code through the login model and, on success, starts a countdown on
 * the TextView passed in at construction. One callback object, created with the presenter, serves
 * every request: it shows and hides progress and reports errmsg or transport errors while isAttach
 * is true. destroy cancels any running countdown before the base cleanup.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.login;

import android.widget.TextView;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.SmsCodeContract;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;
import com.zallalia.qxn.wisdomsitepro.utils.CountDownTimerUtil;

public class SmsCodePresenter extends SmsCodeContract.Presenter {

    /**
     * Null until the first successful request. Each later success replaces it with a new timer.
     */
    private CountDownTimerUtil countDownTimerUtil;
    /**
     * The view whose text the countdown drives. It is assigned only in the constructor.
     */
    private TextView tvGetVerify;

    public SmsCodePresenter(SmsCodeContract.View view, LoginModel model, TextView tvVerify) {
        super(view, model);
        this.tvGetVerify = tvVerify;
    }

    @Override
    public void getSmsCode(String uuid, String verifyCode, String mobile, int type) {
        model.getSmsCode(uuid, verifyCode, mobile, type, jsonCallback);
    }

    /**
     * Field initializers run before the constructor body, so this callback exists before
     * tvGetVerify is assigned. It reads that field only when a reply arrives, by which time the
     * field is set.
     */
    private JsonCallback jsonCallback = new JsonCallback<ResponseData>(new TypeToken<ResponseData>() {
    }) {
        @Override
        public void onSuccess(ResponseData data) {
            if (isAttach) {
                if (data.isSuccess()) {
                    // 60 * 1000 ms in total with a 1000 ms interval gives a 60-second countdown
                    // that ticks once a second.
                    countDownTimerUtil = new CountDownTimerUtil(tvGetVerify, 60 * 1000, 1000);
                    countDownTimerUtil.start();
                } else {
                    view.showError(data.getErrmsg());
                }
            }
        }

        @Override
        protected void onError(int code, String message) {
            if (isAttach) {
                view.showError(message);
            }
        }

        @Override
        public void onStart() {
            if (isAttach) {
                view.showProgress("正在获取中...");
            }
        }

        @Override
        public void onFinish() {
            if (isAttach) {
                view.hideProgress();
            }
        }
    };

    @Override
    public void destroy() {
        // The null check covers destroy being called before any successful request. Clearing the
        // field stops a second destroy from cancelling again.
        if (countDownTimerUtil != null) {
            countDownTimerUtil.cancel();
            countDownTimerUtil = null;
        }
        super.destroy();
    }

}
