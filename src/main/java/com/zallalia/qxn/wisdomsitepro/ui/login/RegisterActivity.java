/*
 * Registers an account from a mobile number and an SMS code. onViewClicked checks the input and
 * sends either a code request to SmsCodePresenter or the registration to RegisterMobilePresenter.
 * RegisterMobilePresenter then calls dealRegisterResult. That callback sends a user without a role
 * to choose one with the new token, and passes any other user to LoginUtil.registerSuccess.
 */
package com.zallalia.qxn.wisdomsitepro.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.MD5Utils;
import cdsp.android.util.RandomUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.RegisterMobileContract;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.SmsCodeContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.login.RegisterMobilePresenter;
import com.zallalia.qxn.wisdomsitepro.http.presenter.login.SmsCodePresenter;
import com.zallalia.qxn.wisdomsitepro.utils.LoginUtil;
import com.zallalia.qxn.wisdomsitepro.utils.RegexUtil;

/**
 * 手机号+短信验证码注册。注册后还没有身份（type 0）的用户去选择身份，否则直接登录进入首页。
 */
public class RegisterActivity extends BaseActivity implements RegisterMobileContract.View, SmsCodeContract.View {

    /**
     * 短信验证码类型：注册
     */
    private static final int SMS_CODE_TYPE_REGISTER = 1;

    TextView titleText;
    EditText mobileEdit;
    EditText smsCodeEdit;
    TextView getSmsCodeText;

    /**
     * The SMS presenter gets the get-code button at construction, so initData must run after that
     * view is bound.
     */
    private SmsCodePresenter smsCodePresenter;
    private RegisterMobilePresenter registerMobilePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initUI() {
        titleText.setText("注册");
    }

    @Override
    protected void initData() {
        addPresenter(smsCodePresenter = new SmsCodePresenter(this, LoginModel.newInstance(), getSmsCodeText));
        addPresenter(registerMobilePresenter = new RegisterMobilePresenter(this, LoginModel.newInstance()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                startActivity(new Intent(this, LoginActivity.class));
                // Finishing keeps the registration screen from staying underneath the login
                // screen.
                finish();
                break;
            case R.id.tv_get_sms_code:
                getSmsCode();
                break;
            case R.id.btn_register:
                doRegister();
                break;
        }
    }

    /**
     * 校验手机号，不通过时提示并返回 null
     */
    private String checkMobile() {
        // Trimmed before checking. An empty number and a malformed number get different messages,
        // and both return null.
        String mobile = mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showError("请填写手机号");
            return null;
        }
        if (!RegexUtil.isMobileExact(mobile)) {
            showError("请填写正确的手机号码");
            return null;
        }
        return mobile;
    }

    private void getSmsCode() {
        String mobile = checkMobile();
        if (mobile == null) {
            return;
        }
        // The same scheme as login: an 8-character random string plus the MD5 of mobile+rand. Only
        // the code type, 1, differs.
        String rand = RandomUtils.randomCharAndNum(8);
        String md5Str = MD5Utils.getMD5Str(mobile + rand);
        smsCodePresenter.getSmsCode(rand, md5Str, mobile, SMS_CODE_TYPE_REGISTER);
    }

    private void doRegister() {
        String mobile = checkMobile();
        if (mobile == null) {
            return;
        }
        String smsCode = smsCodeEdit.getText().toString().trim();
        // Only emptiness is checked here; the code itself is verified by the registration request.
        if (TextUtils.isEmpty(smsCode)) {
            showError("请填写短信验证码");
            return;
        }
        registerMobilePresenter.registerMobile(mobile, smsCode);
    }

    @Override
    public void dealRegisterResult(LoginInfo info) {
        // A new LoginUtil is made for each result, since this screen has no other use for it.
        LoginUtil loginUtil = new LoginUtil(this);
        if (info.getType() == 0) {
            // 保存 token 后去选择身份
            loginUtil.startRegisterRoleActivity(info.getToken());
        } else {
            // Users who already have a role skip role selection.
            loginUtil.registerSuccess(info);
        }
    }
}
