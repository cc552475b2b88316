/*
 * Collects a phone number and SMS code to link a third-party account to that phone, then finishes
 * the login. startActivity passes the account id and bind type as extras, which initUI reads back.
 * The get-code and bind clicks each validate the input before calling a presenter. When the
 * presenter reports success through bindSuccess(LoginInfo), the login info and account are stored
 * and project details are requested. showProjectDetail then saves complete details and completes
 * the login with LoginUtil, so bindSuccess must run before it.
 */
package com.zallalia.qxn.wisdomsitepro.ui.login;

import android.content.Context;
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
import com.zallalia.qxn.wisdomsitepro.contract.GetProjectDetailContract;
import com.zallalia.qxn.wisdomsitepro.contract.ThirdPartLoginContract;
import com.zallalia.qxn.wisdomsitepro.data.ProjectDetail;
import com.zallalia.qxn.wisdomsitepro.data.ThirdPartBindInfo;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.SmsCodeContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.login.SmsCodePresenter;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;
import com.zallalia.qxn.wisdomsitepro.presenter.GetProjectDetailPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.ThirdPartLoginPresenter;
import com.zallalia.qxn.wisdomsitepro.utils.LoginUtil;
import com.zallalia.qxn.wisdomsitepro.utils.RegexUtil;

public class BindPhoneActivity extends BaseActivity implements SmsCodeContract.View, GetProjectDetailContract.View, ThirdPartLoginContract.View {
    /**
     * These view fields are package-private and unassigned here; BindPhoneActivity_ViewBinding
     * fills them from the layout and nulls them in unbind.
     */
    TextView titleText;
    EditText mobileEdit;
    EditText smsCodeEdit;
    TextView getSmsCodeText;

    /**
     * Values carried as the "bindType" extra; initUI falls back to BIND_WEI_XIN when the intent
     * has no such extra.
     */
    public static final int BIND_ALI_PAY = 0x0001;
    public static final int BIND_WEI_XIN = 0x0002;

    private SmsCodePresenter mSmsCodePresenter;
    private LoginUtil loginUtil;
    private GetProjectDetailPresenter getProjectDetailPresenter;
    private ThirdPartLoginPresenter thirdPartLoginPresenter;

    /**
     * loginInfo and currentAccount are held from bindSuccess until showProjectDetail, because the
     * login is completed only after the project detail arrives.
     */
    private LoginInfo loginInfo;
    private String currentAccount;
    private int bindType;
    private String id;

    /**
     * The "id" and "bindType" keys written here must match the keys read in initUI.
     */
    public static void startActivity(Context context, String id, int bindType) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("bindType", bindType);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    protected void initUI() {
        titleText.setText("绑定手机");
        id = getIntent().getStringExtra("id");
        bindType = getIntent().getIntExtra("bindType", BIND_WEI_XIN);
    }

    @Override
    protected void initData() {
        // The get-code text view is handed to the SMS presenter along with this activity as its
        // view callback.
        addPresenter(mSmsCodePresenter = new SmsCodePresenter(this, LoginModel.newInstance(), getSmsCodeText));
        addPresenter(getProjectDetailPresenter = new GetProjectDetailPresenter(this, ProjectModel.newInstance()));
        addPresenter(thirdPartLoginPresenter = new ThirdPartLoginPresenter(this, LoginModel.newInstance()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_get_sms_code:
                getSmsCode();
                break;
            case R.id.btn_bind:
                if (checkData()) {
                    doBind();
                }
                break;
        }
    }

    /**
     * Back from this screen explicitly reopens LoginActivity and finishes; a tap on iv_back also
     * comes here through onViewClicked.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Checks run in order, so an empty field shows only the first message. The request carries an
     * 8-character random salt and the MD5 of mobile plus salt: mobile "13800000000" with salt
     * "a1b2c3d4" hashes "13800000000a1b2c3d4". The final argument is 2, where
     * ForgetPasswordActivity passes 4.
     */
    public void getSmsCode() {
        String mobile = mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showError("请填写手机号");
            return;
        }
        if (!RegexUtil.isMobileExact(mobile)) {
            showError("请填写正确的手机号码");
            return;
        }
        String rand = RandomUtils.randomCharAndNum(8);
        String md5Str = MD5Utils.getMD5Str(mobile + rand);
        mSmsCodePresenter.getSmsCode(rand, md5Str, mobile, 2);
    }

    /**
     * Repeats the phone checks from getSmsCode, since bind can be tapped without first requesting
     * a code; the SMS code is only checked for being non-empty and the first failure returns
     * false.
     */
    private boolean checkData() {
        String mobile = mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showError("请填写手机号");
            return false;
        }
        if (!RegexUtil.isMobileExact(mobile)) {
            showError("请填写正确的手机号码");
            return false;
        }
        String smsCode = smsCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            showError("请填写短信验证码");
            return false;
        }
        return true;
    }

    /**
     * Re-reads both trimmed fields; called only after checkData has accepted them.
     */
    private void doBind() {
        String mobile = mobileEdit.getText().toString().trim();
        String smsCode = smsCodeEdit.getText().toString().trim();
        thirdPartLoginPresenter.bindThirdPart(mobile, id, smsCode, bindType);
    }

    @Override
    public void bindSuccess(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
        currentAccount = mobileEdit.getText().toString().trim();
        loginUtil = new LoginUtil(this);
        getProjectDetailPresenter.getProjectDetail(loginInfo.getUserAccount(), loginInfo.getToken(), "", 2);
    }

    /**
     * The following callbacks are required by the implemented contracts and do nothing on this
     * screen.
     */
    @Override
    public void thirdPartLoginSuccess(LoginInfo loginInfo) {
    }

    @Override
    public void thirdPartUnbind() {

    }

    @Override
    public void bindSuccess() {
    }

    @Override
    public void unBindSuccess() {
    }

    @Override
    public void showAliPayInfoStr(String infoStr) {
    }

    @Override
    public void showProjectDetail(ProjectDetail detail) {
        if (detail != null && detail.user != null && detail.project != null) {
            // 保存当前登录的项目信息
            UserManager.getInstance().saveLoginInfo(detail);
        }
        loginUtil.loginSuccess(loginInfo, currentAccount);
    }

    @Override
    public void showBindInfo(ThirdPartBindInfo info) {
    }
}
