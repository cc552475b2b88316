/*
 * Changes the password of the signed-in phone number after checking an SMS code. initData reads
 * the cached phone and creates the SMS and reset presenters, so both buttons rely on it having
 * run. Requesting a code sends a random key with a hash of phone plus key, and the submit button
 * checks the three fields before calling the reset presenter. On success the stored token and
 * phone are cleared and the app restarts at the login screen.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cdsp.android.base.AppManager;
import cdsp.android.http.ResponseData;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.MD5Utils;
import cdsp.android.util.RandomUtils;
import cdsp.android.util.SpUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.cache.UserInfoCache;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.SmsCodeContract;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.ResetPasswordContract;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.login.SmsCodePresenter;
import com.zallalia.qxn.wisdomsitepro.http.presenter.mine.ResetPasswordPresenter;
import com.zallalia.qxn.wisdomsitepro.ui.MainActivity;
import com.zallalia.qxn.wisdomsitepro.ui.login.LoginActivity;

public class ResetPasswordActivity extends BaseActivity implements SmsCodeContract.View, ResetPasswordContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_password_old)
    EditText editPasswordOld;
    @BindView(R.id.edit_password_new)
    EditText editPasswordNew;
    @BindView(R.id.edit_verify)
    EditText editVerify;
    @BindView(R.id.tv_get_verify)
    TextView tvGetVerify;

    /**
     * Read from the user cache in initData; both the code request and its hash use it.
     */
    private String mobile;

    private String pwdOld;
    private String pwdNew;
    private String code;

    private SmsCodePresenter smsCodePresenter;
    private ResetPasswordPresenter resetPasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("修改密码");
    }

    @Override
    protected void initData() {
        mobile = UserInfoCache.getUserPhone();
        // The presenter is given the button view, so it can update that button while a code is
        // requested.
        addPresenter(smsCodePresenter = new SmsCodePresenter(this, LoginModel.newInstance(), tvGetVerify));
        addPresenter(resetPasswordPresenter = new ResetPasswordPresenter(this, PersonalModel.newInstance()));
    }

    @Override
    public void showResetPassword(ResponseData data) {
        showError("修改成功，请重新登录");
        // Clearing the token and phone signs the user out, so they must log in again with the new
        // password.
        SpUtils.putUserToken("");
        UserInfoCache.saveUserPhone("");
        // Every open activity is closed first; starting MainActivity and then LoginActivity puts
        // login on top with the main screen beneath it.
        AppManager.getAppManager().finishAllActivity();
        startActivity(new Intent(this, MainActivity.class));
        startActivity(new Intent(this, LoginActivity.class));
    }

    public void getSmsCode() {
        // An eight-character random key; the sign is the MD5 of phone followed by key, e.g. phone
        // plus "a1b2c3d4", so each request carries a fresh pair.
        String randomKey = RandomUtils.randomCharAndNum(8);
        String sign = MD5Utils.getMD5Str(mobile + randomKey);
        smsCodePresenter.getSmsCode(randomKey, sign, mobile, 5);
    }

    private void submit() {
        // Fields are trimmed and checked in order old, new, code; the first empty one shows its
        // message and stops, so nothing is sent.
        pwdOld = editPasswordOld.getText().toString().trim();
        if (TextUtils.isEmpty(pwdOld)) {
            showError("请输入旧密码");
            return;
        }
        pwdNew = editPasswordNew.getText().toString().trim();
        if (TextUtils.isEmpty(pwdNew)) {
            showError("请输入新密码");
            return;
        }
        code = editVerify.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showError("请输入短信验证码");
            return;
        }
        resetPasswordPresenter.resetPassword(pwdOld, pwdNew, code);
    }

    @OnClick({R.id.iv_back, R.id.tv_get_verify, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_verify:
                getSmsCode();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }
}
