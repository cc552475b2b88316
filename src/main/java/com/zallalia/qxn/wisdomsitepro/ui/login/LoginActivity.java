/*
 * Signs a user in by mobile number with either a password or an SMS code, or through WeChat or
 * Alipay authorisation. Button clicks reach onViewClicked, which validates input and starts a
 * request on one of the presenters. The presenter answers through the contract callbacks:
 * dealLoginResult or thirdPartLoginSuccess, doFreshmanLogin for a new user, and thirdPartUnbind
 * for an account with no phone. Both successful routes meet in handleLoginInfo. It stores the
 * LoginInfo in loginInfo and, for a user with a role, fetches the project before showProjectDetail
 * hands off to LoginUtil. isSmsCodeLogin, currentAccount, thirdPartId and bindType carry state
 * between the click and these later callbacks.
 */
package com.zallalia.qxn.wisdomsitepro.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.MD5Utils;
import cdsp.android.util.RandomUtils;
import cdsp.android.util.ToastUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.contract.GetProjectDetailContract;
import com.zallalia.qxn.wisdomsitepro.contract.ThirdPartLoginContract;
import com.zallalia.qxn.wisdomsitepro.data.ProjectDetail;
import com.zallalia.qxn.wisdomsitepro.data.ThirdPartBindInfo;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.LoginContract;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.SmsCodeContract;
import com.zallalia.qxn.wisdomsitepro.http.data.entity.LoginInfoEntity;
import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.login.LoginPresenter;
import com.zallalia.qxn.wisdomsitepro.http.presenter.login.SmsCodePresenter;
import com.zallalia.qxn.wisdomsitepro.manager.UserManager;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;
import com.zallalia.qxn.wisdomsitepro.presenter.GetProjectDetailPresenter;
import com.zallalia.qxn.wisdomsitepro.presenter.ThirdPartLoginPresenter;
import com.zallalia.qxn.wisdomsitepro.utils.LatelyNumbersUtil;
import com.zallalia.qxn.wisdomsitepro.utils.LoginUtil;
import com.zallalia.qxn.wisdomsitepro.utils.RegexUtil;
import com.zallalia.qxn.wisdomsitepro.utils.ThirdPartyLoginHelper;

import java.util.Map;

/**
 * 登录：手机号+密码，或手机号+短信验证码（新用户验证码登录后去选择身份完善信息），以及微信/支付宝登录。
 * 登录成功后取当前项目信息存入 UserManager，再由 LoginUtil 保存登录信息并进入首页。
 */
public class LoginActivity extends BaseActivity implements LoginContract.View, SmsCodeContract.View,
        ThirdPartLoginContract.View, GetProjectDetailContract.View {

    /**
     * 登录方式（LoginInfoEntity.type）：1 密码登录，2 短信验证码登录
     */
    private static final int LOGIN_TYPE_PASSWORD = 1;
    private static final int LOGIN_TYPE_SMS_CODE = 2;
    /**
     * 短信验证码类型：登录
     */
    private static final int SMS_CODE_TYPE_LOGIN = 3;

    /**
     * Package-private and never assigned here; LoginActivity_ViewBinding fills and clears them
     * around the activity's use.
     */
    TextView titleText;
    TextView passwordLoginText;
    TextView smsLoginText;
    EditText mobileEdit;
    ImageView latelyNumbersImage;
    LinearLayout passwordLayout;
    EditText passwordEdit;
    LinearLayout smsCodeLayout;
    EditText smsCodeEdit;
    TextView getSmsCodeText;

    private LoginPresenter loginPresenter;
    private SmsCodePresenter smsCodePresenter;
    private ThirdPartLoginPresenter thirdPartLoginPresenter;
    private GetProjectDetailPresenter getProjectDetailPresenter;
    private LoginUtil loginUtil;

    /**
     * Set only by switchLoginType. It picks which input doLogin reads and which branch
     * doFreshmanLogin takes.
     */
    private boolean isSmsCodeLogin;
    /**
     * Held between handleLoginInfo and showProjectDetail, so it must be set before the project
     * request is sent.
     */
    private LoginInfo loginInfo;
    /**
     * The number passed to LoginUtil on success: the validated mobile for a phone login, or "" for
     * a third-party login.
     */
    private String currentAccount;
    /**
     * Kept after a third-party auth so that thirdPartUnbind can pass the same id and bindType to
     * BindPhoneActivity.
     */
    private String thirdPartId = "";
    private int bindType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initUI() {
        titleText.setText("登录");
        // 有最近登录过的手机号时才显示选择按钮；同时把历史号码读进来，登录成功时在其基础上更新
        latelyNumbersImage.setVisibility(LatelyNumbersUtil.isHavePhone() ? View.VISIBLE : View.GONE);
        // Password login is the starting mode.
        switchLoginType(false);
    }

    @Override
    protected void initData() {
        loginUtil = new LoginUtil(this);
        addPresenter(loginPresenter = new LoginPresenter(this, LoginModel.newInstance()));
        // The SMS presenter also gets the get-code button, so it can act on that view itself.
        addPresenter(smsCodePresenter = new SmsCodePresenter(this, LoginModel.newInstance(), getSmsCodeText));
        addPresenter(thirdPartLoginPresenter = new ThirdPartLoginPresenter(this, LoginModel.newInstance()));
        addPresenter(getProjectDetailPresenter = new GetProjectDetailPresenter(this, ProjectModel.newInstance()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_login_password:
                switchLoginType(false);
                break;
            case R.id.tv_login_sms:
                switchLoginType(true);
                break;
            case R.id.iv_lately_numbers:
                LatelyNumbersUtil.showPhoneNumbers(this, mobileEdit);
                break;
            case R.id.tv_get_sms_code:
                getSmsCode();
                break;
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.tv_wei_xin_login:
                weiXinLogin();
                break;
            case R.id.tv_ali_pay_login:
                // 先向服务端取授权信息串，showAliPayInfoStr 中再发起授权
                thirdPartLoginPresenter.getAliPayInfoStr();
                break;
        }
    }

    private void switchLoginType(boolean smsCode) {
        // Only the visible input group is read by doLogin, so the flag and the visibility must
        // change together.
        isSmsCodeLogin = smsCode;
        passwordLayout.setVisibility(smsCode ? View.GONE : View.VISIBLE);
        smsCodeLayout.setVisibility(smsCode ? View.VISIBLE : View.GONE);
        int checked = ContextCompat.getColor(this, R.color.color_blue_0090FF);
        int normal = ContextCompat.getColor(this, R.color.color_grey_666666);
        // The active tab is drawn in the blue colour and the other in grey.
        passwordLoginText.setTextColor(smsCode ? normal : checked);
        smsLoginText.setTextColor(smsCode ? checked : normal);
    }

    /**
     * 校验手机号，不通过时提示并返回 null
     */
    private String checkMobile() {
        // The number is trimmed before both checks. Empty and malformed numbers get separate
        // messages, and both return null so callers stop.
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
        // Sends an 8-character random string with the MD5 of mobile+rand. For example, mobile
        // "13800000000" with rand "a1B2c3D4" hashes the string "13800000000a1B2c3D4".
        String rand = RandomUtils.randomCharAndNum(8);
        String md5Str = MD5Utils.getMD5Str(mobile + rand);
        smsCodePresenter.getSmsCode(rand, md5Str, mobile, SMS_CODE_TYPE_LOGIN);
    }

    private void doLogin() {
        String mobile = checkMobile();
        if (mobile == null) {
            return;
        }
        LoginInfoEntity entity = new LoginInfoEntity();
        entity.setLoginName(mobile);
        // In SMS mode the code travels in the password field, and the type field (2 or 1) tells
        // them apart.
        if (isSmsCodeLogin) {
            String smsCode = smsCodeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(smsCode)) {
                showError("请填写短信验证码");
                return;
            }
            entity.setPassword(smsCode);
            entity.setType(LOGIN_TYPE_SMS_CODE);
        } else {
            String password = passwordEdit.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                showError("请填写密码");
                return;
            }
            entity.setPassword(password);
            entity.setType(LOGIN_TYPE_PASSWORD);
        }
        // Set only after every check has passed, right before the request, so the number matches
        // the attempt that succeeds.
        currentAccount = mobile;
        loginPresenter.doLogin(entity);
    }

    @Override
    public void dealLoginResult(LoginInfo info) {
        handleLoginInfo(info);
    }

    /**
     * 新用户（服务端 20026）：验证码登录时带着手机号和验证码去选择身份完善信息；密码登录时改用验证码登录。
     */
    @Override
    public void doFreshmanLogin() {
        // Reads the edits again instead of currentAccount, so RegisterRoleActivity gets the exact
        // number and code that were typed.
        if (isSmsCodeLogin) {
            Intent intent = new Intent(this, RegisterRoleActivity.class);
            intent.putExtra("MobileFromLogin", mobileEdit.getText().toString().trim());
            intent.putExtra("SmsCodeFromLogin", smsCodeEdit.getText().toString().trim());
            startActivity(intent);
            finish();
        } else {
            switchLoginType(true);
            showError("首次登录请使用验证码登录");
        }
    }

    /**
     * 还没有身份（type 0）的用户直接交给 LoginUtil 去选择身份；其余先取当前项目信息。
     */
    private void handleLoginInfo(LoginInfo info) {
        loginInfo = info;
        // Type 0 skips the project lookup, and showProjectDetail is then never called for that
        // login.
        if (info.getType() == 0) {
            loginUtil.loginSuccess(info, currentAccount);
        } else {
            // The token from this login is passed straight to the request.
            getProjectDetailPresenter.getProjectDetail(info.getUserAccount(), info.getToken(), "", 2);
        }
    }

    @Override
    public void showProjectDetail(ProjectDetail detail) {
        if (detail != null && detail.user != null && detail.project != null) {
            // 保存当前登录的项目信息
            UserManager.getInstance().saveLoginInfo(detail);
        }
        // Runs even when the detail or its user or project is null, so login still finishes, just
        // without the project being saved.
        loginUtil.loginSuccess(loginInfo, currentAccount);
    }

    private void weiXinLogin() {
        ThirdPartyLoginHelper.weiXinAuth(this, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The WeChat unionid becomes the third-party id.
                thirdPartId = map.get("unionid");
                bindType = BindPhoneActivity.BIND_WEI_XIN;
                thirdPartLoginPresenter.thirdPartLogin(thirdPartId, bindType);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Code 2008 gets the not-installed message; any other code shows the throwable's
                // message.
                if (i == 2008) {
                    ToastUtils.showShort("未安装微信！");
                } else {
                    ToastUtils.showShort(throwable.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtils.showShort("取消微信登录");
            }
        });
    }

    @Override
    public void showAliPayInfoStr(String infoStr) {
        ThirdPartyLoginHelper.aliPayAuth(this, infoStr, new ThirdPartyLoginHelper.AuthListener() {
            @Override
            public boolean onAuthFailed(ThirdPartyLoginHelper.AuthResult resultInfo) {
                return false;
            }

            @Override
            public void onAuthSuccess(ThirdPartyLoginHelper.AuthResult resultInfo) {
                // The Alipay user id becomes the third-party id.
                thirdPartId = resultInfo.getUserId();
                bindType = BindPhoneActivity.BIND_ALI_PAY;
                thirdPartLoginPresenter.thirdPartLogin(thirdPartId, bindType);
            }
        });
    }

    @Override
    public void thirdPartLoginSuccess(LoginInfo info) {
        // 第三方登录没有手机号，不记入最近登录的号码
        currentAccount = "";
        handleLoginInfo(info);
    }

    /**
     * 第三方账号还没有绑定手机号，去绑定
     */
    @Override
    public void thirdPartUnbind() {
        // The activity closes, so the bind flow does not return to this screen.
        BindPhoneActivity.startActivity(this, thirdPartId, bindType);
        finish();
    }

    /**
     * Contract callbacks this screen leaves empty.
     */
    @Override
    public void bindSuccess() {
    }

    @Override
    public void bindSuccess(LoginInfo info) {
    }

    @Override
    public void unBindSuccess() {
    }

    @Override
    public void showBindInfo(ThirdPartBindInfo info) {
    }
}
