/*
 * Runs the third-party account requests: fetching an Alipay info string, logging in by open id,
 * binding with or without a verification code, reading the bind state and unbinding a vendor. Each
 * method hands the model a JsonCallback typed for its reply. Each callback maps the reply to one
 * view call: the parsed result on isSuccess(), otherwise showError with errmsg. A failed request
 * shows showError with msg. Progress messages are shown in onStart and hidden in onFinish. Every
 * view call is skipped when isAttach is false.
 */
package com.zallalia.qxn.wisdomsitepro.presenter;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.ThirdPartLoginContract;
import com.zallalia.qxn.wisdomsitepro.data.ThirdPartBindInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;

public class ThirdPartLoginPresenter extends ThirdPartLoginContract.Presenter {

    /**
     * view and model go to the contract's base Presenter. The model here is the LoginModel from
     * the http package, which carries every request below.
     */
    public ThirdPartLoginPresenter(ThirdPartLoginContract.View view, LoginModel model) {
        super(view, model);
    }

    @Override
    public void getAliPayInfoStr() {
        // The String result of this request reaches the view unchanged through showAliPayInfoStr;
        // nothing here parses or checks it.
        model.getAliPayInfoStr(new JsonCallback<ResponseData<String>>(new TypeToken<ResponseData<String>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach)
                    view.showProgress("授权中...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }

            @Override
            protected void onError(int errorCode, String msg) {
                if (isAttach)
                    view.showError(msg);
            }

            @Override
            public void onSuccess(ResponseData<String> response) {
                if (isAttach) {
                    // On a refused reply the info string is not delivered: only errmsg is shown,
                    // and showAliPayInfoStr is not called.
                    if (response.isSuccess()) {
                        view.showAliPayInfoStr(response.getResult());
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void thirdPartLogin(String openId, int type) {
        // openId and type are passed straight to the model; type is not checked here.
        model.thirdPartLogin(openId, type, new JsonCallback<ResponseData<LoginInfo>>(new TypeToken<ResponseData<LoginInfo>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<LoginInfo> response) {
                if (isAttach) {
                    // Three outcomes leave this branch. thirdPartLoginSuccess gets the LoginInfo.
                    // thirdPartUnbind, which carries no message, handles the error code checked
                    // below. showError handles any other refusal.
                    if (response.isSuccess()) {
                        view.thirdPartLoginSuccess(response.getResult());
                    } else {
                        // 20063: the third-party account is not bound yet
                        if (response.getErrcode() == 20063) {
                            view.thirdPartUnbind();
                        } else {
                            view.showError(response.getErrmsg());
                        }
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String msg) {
                // The unbound case is recognised only in a parsed reply's errcode; a failure
                // reported here, whatever its errorCode, just shows msg.
                if (isAttach)
                    view.showError(msg);
            }

            @Override
            public void onStart() {
                if (isAttach)
                    view.showProgress("正在登录中...");
            }

            @Override
            public void onFinish() {
                if (isAttach)
                    view.hideProgress();
            }
        });
    }

    @Override
    public void bindThirdPart(String number, String id, String verificationCode, int vendor) {
        // Binds with the mobile number, third-party id and verification code. On success the
        // returned LoginInfo goes to bindSuccess(LoginInfo).
        model.bindThirdPart(number, id, verificationCode, vendor, new JsonCallback<ResponseData<LoginInfo>>(new TypeToken<ResponseData<LoginInfo>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<LoginInfo> response) {
                if (isAttach) {
                    // On a refused bind no LoginInfo reaches the view; only errmsg is shown, and
                    // onFinish clears the progress message.
                    if (response.isSuccess()) {
                        view.bindSuccess(response.getResult());
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String msg) {
                if (isAttach)
                    view.showError(msg);
            }

            @Override
            public void onStart() {
                if (isAttach)
                    view.showProgress("绑定中...");
            }

            @Override
            public void onFinish() {
                if (isAttach)
                    view.hideProgress();
            }
        });
    }

    @Override
    public void bindThirdPart2(String number, String id, int vendor) {
        // This variant sends no mobile number, and its String result is ignored. Success calls the
        // no-argument bindSuccess, so the view has to handle both overloads.
        model.bindThirdPart2(number, id, vendor, new JsonCallback<ResponseData<String>>(new TypeToken<ResponseData<String>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<String> response) {
                if (isAttach) {
                    if (response.isSuccess()) {
                        view.bindSuccess();
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String msg) {
                if (isAttach)
                    view.showError(msg);
            }

            @Override
            public void onStart() {
                if (isAttach)
                    view.showProgress("绑定中...");
            }

            @Override
            public void onFinish() {
                if (isAttach)
                    view.hideProgress();
            }
        });
    }

    @Override
    public void getThirdPartBindState() {
        // ThirdPartBindInfo goes to showBindInfo as parsed; this presenter does not inspect its
        // contents.
        model.getThirdPartBindState(new JsonCallback<ResponseData<ThirdPartBindInfo>>(new TypeToken<ResponseData<ThirdPartBindInfo>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach)
                    view.showProgress("获取数据中...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }

            @Override
            protected void onError(int errorCode, String msg) {
                if (isAttach)
                    view.showError(msg);
            }

            @Override
            public void onSuccess(ResponseData<ThirdPartBindInfo> response) {
                if (isAttach) {
                    // When isSuccess() is false, showBindInfo is not called, so the view keeps
                    // whatever bind state it showed before.
                    if (response.isSuccess()) {
                        view.showBindInfo(response.getResult());
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void unbindThirdPart(int vendor) {
        // vendor goes to the model unchanged. The String result is never read, and success only
        // calls unBindSuccess.
        model.unbindThirdPart(vendor, new JsonCallback<ResponseData<String>>(new TypeToken<ResponseData<String>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach)
                    view.showProgress("解绑中...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }

            @Override
            protected void onError(int errorCode, String msg) {
                if (isAttach)
                    view.showError(msg);
            }

            @Override
            public void onSuccess(ResponseData<String> response) {
                if (isAttach) {
                    if (response.isSuccess()) {
                        view.unBindSuccess();
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }
        });
    }
}
