/*
 * Resets a forgotten password with a phone number, an SMS code and a new password entered twice.
 * initUI makes the verify item's title request a code and masks both password inputs. The code
 * request validates the phone and sends a salted MD5 to the SMS presenter, while the login button
 * gathers all four inputs into a PasswordInfoEntity for the password presenter. dealResult closes
 * the screen once the presenter reports back. encodeParams is a static helper that builds an
 * image-code URL from request parameters.
 */
package com.zallalia.qxn.wisdomsitepro.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cdsp.android.http.RequestParams;
import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.DeviceUtils;
import cdsp.android.util.MD5Utils;
import cdsp.android.util.RandomUtils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.http.HostConfig;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.PasswordContract;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.SmsCodeContract;
import com.zallalia.qxn.wisdomsitepro.http.data.entity.PasswordInfoEntity;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;
import com.zallalia.qxn.wisdomsitepro.http.presenter.login.PasswordPresenter;
import com.zallalia.qxn.wisdomsitepro.http.presenter.login.SmsCodePresenter;
import com.zallalia.qxn.wisdomsitepro.utils.RegexUtil;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public class ForgetPasswordActivity extends BaseActivity implements PasswordContract.View, SmsCodeContract.View {
    /**
     * Package-private view fields assigned and cleared by ForgetPasswordActivity_ViewBinding.
     */
    InputItemView inputPhoneNumber;
    InputItemView inputGetVerify;
    InputItemView inputSetPassword;
    InputItemView inputConfirmPassword;
    Button btnLogin;

    ImageView tvBack;
    TextView tvTitle;

    private PasswordPresenter passwordPresenter;
    private SmsCodePresenter smsCodePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("忘记密码");
        RequestParams params = new RequestParams();
        params.put("deviceId", DeviceUtils.getDeviceId(this));
        // The verify item's title acts as the get-code button; the same title view is passed to
        // smsCodePresenter in initData.
        inputGetVerify.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSmsCode();
            }
        });
        // 显示为*
        PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
        inputSetPassword.getContentText().setTransformationMethod(passwordTransformationMethod);
        // One shared transformation instance masks both password fields.
        inputConfirmPassword.getContentText().setTransformationMethod(passwordTransformationMethod);

    }

    /**
     * Empty and malformed numbers share one message. The salt and hash follow the same scheme as
     * BindPhoneActivity: an 8-character salt appended to the mobile before hashing, with 4 as the
     * last argument.
     */
    private void getSmsCode() {
        String mobile = inputPhoneNumber.getContent();
        if (TextUtils.isEmpty(mobile) || !RegexUtil.isMobileExact(mobile)) {
            showError("请填写正确的手机号码");
            return;
        }
        String rand = RandomUtils.randomCharAndNum(8);
        String md5Str = MD5Utils.getMD5Str(mobile + rand);
        smsCodePresenter.getSmsCode(rand, md5Str, mobile, 4);
    }


    /**
     * Produces host + "/user/imgCode.do?appId=" + the fixed id, then device as the URL-encoded
     * toString of the given params and params as the URL-encoded toString of a new empty
     * RequestParams. If encoding throws, the trace is printed and the partly built URL is
     * returned.
     */
    public static String encodeParams(RequestParams mExtraParams) {
        StringBuilder sb = new StringBuilder();
        sb.append(HostConfig.getHost());
        sb.append("/user/imgCode.do?appId=");
        sb.append("ididid");
        try {
            sb.append("&device=");
            sb.append(java.net.URLEncoder.encode(mExtraParams.toString(), "UTF-8"));
            sb.append("&params=");
            sb.append(java.net.URLEncoder.encode(new RequestParams().toString(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    @Override
    protected void initData() {
        // Both presenters use this activity as their view and are registered through addPresenter.
        passwordPresenter = new PasswordPresenter(this, LoginModel.newInstance());
        smsCodePresenter = new SmsCodePresenter(this, LoginModel.newInstance(), inputGetVerify.getmTitleText());
        addPresenter(passwordPresenter);
        addPresenter(smsCodePresenter);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back only finishes here, unlike BindPhoneActivity, which also reopens LoginActivity.
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login:
                doForgetPassword();
                break;
        }
    }

    /**
     * Only emptiness is checked; the two passwords go into the entity as entered, and the mobile
     * is passed beside it.
     */
    private void doForgetPassword() {
        String mobile = inputPhoneNumber.getContent();
        String smsCode = inputGetVerify.getContent();
        String newPassword = inputSetPassword.getContent();
        String confirmPwd = inputConfirmPassword.getContent();
        if (TextUtils.isEmpty(mobile)
                || TextUtils.isEmpty(smsCode)
                || TextUtils.isEmpty(newPassword)
                || TextUtils.isEmpty(confirmPwd)) {
            showError("请填写完整信息");
            return;
        }
        PasswordInfoEntity entity = new PasswordInfoEntity();
        entity.setSmsCode(smsCode);
        entity.setNewPwd(newPassword);
        entity.setConfirmPwd(confirmPwd);
        passwordPresenter.forgetPassword(entity,mobile);
    }


    @Override
    public void dealResult() {
        finish();
    }
}
